package app.webview.view;

/**
 * Web core type named by the bridge contracts; they declare no members on it.
 */
public interface DownloadListener {
}
