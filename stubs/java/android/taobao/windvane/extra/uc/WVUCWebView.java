// Stand-in for WindVane's WVUCWebView (android.taobao.windvane.extra.uc), the vendor web view that
// the real-person verification SDK ships on the UC core; no registry serves it. It is the UC
// WebView stand-in (the platform WebView) with the few WindVane methods this app calls.
package android.taobao.windvane.extra.uc;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.uc.webview.export.WebView;

public class WVUCWebView extends WebView {
    private ProgressBar loadingView;

    private final Runnable hideWhenLoaded = new Runnable() {
        @Override
        public void run() {
            if (getProgress() >= 100) {
                hideLoadingView();
            } else {
                postDelayed(this, 100);
            }
        }
    };

    public WVUCWebView(Context context) {
        super(context);
    }

    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    /** Goes back one page in the history. */
    public void back() {
        goBack();
    }

    /** Shows a spinner over the page until the current page has loaded. */
    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        loadingView.setVisibility(VISIBLE);
        removeCallbacks(hideWhenLoaded);
        post(hideWhenLoaded);
    }

    public void hideLoadingView() {
        removeCallbacks(hideWhenLoaded);
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /** Stops loading and frees the web core. */
    public void coreDestroy() {
        removeCallbacks(hideWhenLoaded);
        stopLoading();
        destroy();
    }
}
