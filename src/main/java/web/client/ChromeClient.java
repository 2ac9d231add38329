package web.client;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the verify SDK's web view.
 */
public class ChromeClient extends WebChromeClient {
}
