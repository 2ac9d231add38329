package web.client;

import android.webkit.WebViewClient;

/**
 * View client of the verify SDK's web view.
 */
public class ViewClient extends WebViewClient {
}
