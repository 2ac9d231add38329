/*
 * Holds the default theme name as a shared constant.
 */
package face.camera2;

public class ThemeConstants {
    public static final String DEFAULT_THEME = "default";
}
