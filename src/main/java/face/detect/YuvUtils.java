/*
 * Declares an empty final class with no fields or methods.
 */
package face.detect;

public final class YuvUtils {
}
