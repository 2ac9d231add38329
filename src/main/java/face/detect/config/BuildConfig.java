package face.detect.config;

final public class BuildConfig {
    final public static boolean DEBUG = false;
    final public static String JNI_PACKAGE = "com.alibaba.security.biometrics.jni";
    final public static String BUILD_TYPE = "release";
    final public static String FLAVOR = "cloud";
    final public static int BLOCK_SIZE = 16;
    final public static String API_VERSION = "3.0";
}
