/*
 * Holds the SDK and engine version strings as public constants.
 */
package face.detect.config;

public class VersionInfo {

    public final static String SDK_VERSION = "4.5.0";

    public final static String ENGINE_VERSION = "3.3.0";

}
