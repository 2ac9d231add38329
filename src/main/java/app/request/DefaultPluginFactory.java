/*
 * Default PluginFactory. It supplies fixed lists of JS API classes and task classes, a
 * DefaultSessionLogger, a DefaultRpcProxy, and a WebViewAdapter backed by a WVUCWebView. Each
 * create method and each class getter builds a new object or array on every call. The adapter is
 * an anonymous class that forwards each call to the one web view it captured, so each adapter
 * belongs to exactly one view.
 */
package app.request;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.alibaba.security.realidentity.build.Ub;

import web.client.ChromeClient;
import web.client.ViewClient;

public class DefaultPluginFactory implements PluginFactory {

    @Override
    public Class<? extends BaseJsApi>[] getRequestClasses() {
        // Twelve classes, returned in this order as Class objects rather than instances; the raw
        // Class array goes to the generic return type without a compile-time element check.
        return new Class[]{FaceJsApi.class,
                OcrJsApi.class,
                CertJsApi.class,
                ConfigJsApi.class,
                DeviceJsApi.class,
                AuthJsApi.class,
                ProfileJsApi.class,
                ReportJsApi.class,
                Ub.class,
                PhotoJsApi.class,
                OptionService.class,
                FinishApi.class,};
    }

    @Override
    public SessionLogger createSession() {
        return new DefaultSessionLogger();
    }

    @Override
    public RpcProxyBase createProxy() {
        return new DefaultRpcProxy();
    }

    @Override
    public Class<? extends BaseTask>[] getHandlerClasses() {
        // Five task classes in a fixed order; as with the request classes, the raw array is not
        // checked against BaseTask when compiled.
        return new Class[]{LoginTask.class,
                VerifySession.class,
                ScanTask.class,
                PrefetchTask.class,
                VerifyResult.class,
        };
    }

    @Override
    public WebViewAdapter createWebViewAdapter(Context context) {
        // Created once for each adapter; every method below acts on this same view, and destroy
        // does not clear the reference.
        final WVUCWebView webView = new WVUCWebView(context);
        return new WebViewAdapter() {
            @Override
            public void setChromeClient(ChromeClient chromeClient) {
                webView.setWebChromeClient(chromeClient);
            }

            @Override
            public void setWebClient(ViewClient webClient) {
                webView.setWebViewClient(webClient);
            }

            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void evaluateJavascript(String js, ValueCallback<String> callback) {
                webView.evaluateJavascript(js, callback);
            }

            @Override
            public void setSettingsFlag(boolean cacheable) {
                // Returns early when settings are unavailable. cacheable true selects
                // LOAD_DEFAULT, and false selects LOAD_NO_CACHE, which skips the cache and loads
                // from the network.
                if (webView.getSettings() == null) {
                    return;
                }
                webView.getSettings().setCacheMode(cacheable ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
            }

            @Override
            public boolean canGoBack() {
                return webView.canGoBack();
            }

            @Override
            public void destroy() {
                // Calls the view's coreDestroy rather than the standard destroy method.
                webView.coreDestroy();
            }

            @Override
            public void setUserAgent(String defaultUserAgent) {
                webView.setUserAgentString(defaultUserAgent);
            }

            @Override
            public String getUserAgent() {
                return webView.getUserAgentString();
            }

            @Override
            public WVUCWebView getWebView() {
                return webView;
            }

            @Override
            public void goBack() {
                // Maps to the view's back method; canGoBack reports whether there is history to
                // return to.
                webView.back();
            }

            @Override
            public void showLoading() {
                webView.showLoadingView();
            }
        };
    }
}
