/*
 * HTTP verbs an Api annotation can name; POST is its default.
 */
package app.net.type;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
