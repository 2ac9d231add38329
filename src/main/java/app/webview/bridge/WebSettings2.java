package app.webview.bridge;

/**
 * Web core type named by the bridge contracts; they declare no members on it.
 */
public interface WebSettings2 {
}
