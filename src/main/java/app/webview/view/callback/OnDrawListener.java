package app.webview.view.callback;

/**
 * Web core type named by the bridge contracts; they declare no members on it.
 */
public interface OnDrawListener {
}
