// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: the SDK's H5 verification activity. It does the host's
// part only: it registers DefaultPluginFactory's JS APIs with ServiceRegistry, opens the page its
// Intent names (EXTRA_URL) in the factory's web view, and hands each bridge call of the page to
// ServiceRegistry.dispatch, answering into the page through the call's callback. What the page shows
// and the result it finishes with come from the page's server.
package com.alibaba.security.realidentity.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;
import app.request.DefaultPluginFactory;
import app.request.ServiceRegistry;
import app.request.WebViewAdapter;

public class RPWebViewActivity extends Activity {
    /** The Intent extra naming the page to open. */
    public static final String EXTRA_URL = "url";
    /**
     * The name the page's script calls the bridge by: rpBridge.call(topic, data, callbackId). Each
     * answer comes back as window.rpBridgeCallback(callbackId, result): the call's JSON answer, or
     * null once the call is complete.
     */
    public static final String BRIDGE = "rpBridge";

    public WebViewAdapter webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefaultPluginFactory factory = new DefaultPluginFactory();
        ServiceRegistry.clear();
        ServiceRegistry.register(factory.getRequestClasses());
        webView = factory.createWebViewAdapter(this);
        webView.getWebView().getSettings().setJavaScriptEnabled(true);
        webView.getWebView().addJavascriptInterface(new Bridge(), BRIDGE);
        setContentView(webView.getWebView());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /** The page's entry into the bridge; a call comes on the web view's thread and runs on the main one. */
    public class Bridge {
        @JavascriptInterface
        public void call(final String topic, final String data, final String callbackId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Answer answer = new Answer(callbackId);
                    if (!ServiceRegistry.dispatch(RPWebViewActivity.this, topic, data, answer)) {
                        JsParams refused = new JsParams();
                        refused.put("errorMsg", "NO_HANDLER");
                        answer.respond(refused);
                    }
                }
            });
        }
    }

    /** Answers one call of the page. */
    private class Answer implements JsBridgeCallback {
        private final String callbackId;

        Answer(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void respond(JsParams params) {
            answer(params.toString());
        }

        @Override
        public void complete() {
            answer("null");
        }

        private void answer(String result) {
            webView.evaluateJavascript("window.rpBridgeCallback(" + JSONObject.quote(callbackId) + ", " + result + ")", null);
        }
    }
}
