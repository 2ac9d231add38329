/*
 * Callback that supplies a session id and converts message strings.
 */
package face.detect.callback;

public interface DetectCallback {
    String getSessionId();

    String convert(String message);
}
