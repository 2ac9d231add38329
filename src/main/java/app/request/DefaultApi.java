/*
 * Concrete RequestBase subclass that adds no members of its own.
 */
package app.request;

public class DefaultApi extends RequestBase {
}
