/*
 * Shows a web page whose title and address come from the intent extras "title" and "url".
 * initWebView turns on JavaScript, turns off file access and caching, loads the address and
 * installs a WebViewClient. That client hands the two payment URL prefixes to another app with
 * ACTION_VIEW. Once such an app has started, shouldFinish is set, and onStop then finishes this
 * activity. Any other URL clears the flag, and the WebView loads it itself.
 */
package com.dorrivan.lws.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

public class H5Activity extends BaseActivity {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.web_link)
    public WebView webView;

    public String url;
    public String title;
    /**
     * True only after a payment link has opened another app; any other navigation decision sets it
     * back to false.
     */
    public boolean shouldFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Either extra may be absent, which leaves title or url null.
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText(title);

        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript may also open new windows on its own.
        webSettings.setJavaScriptEnabled(true);// 支持JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        // These three settings block the page from reaching local files, including from file URLs.
        webSettings.setAllowFileAccess(false);// 设置不可以访问文件//(不允许网页访问本地文件。)
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);// 设置内置的缩放控件
        // LOAD_NO_CACHE makes every load go to the network instead of a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);// 加载预览的网页
        //当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // These payment schemes are opened by another app via ACTION_VIEW, and the WebView
                // does not load them. If no app handles them, the link is dropped.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startapp?")) {
                    //如果以weixin://开头的连接说明是微信支付连接，以alipays://开头的连接说明是支付宝连接，需要APP打开且改变前端页面
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // shouldFinish keeps its previous value when no app accepts the link.
                        return true;
                    }
                    // Set only after startActivity succeeds, so onStop closes this page once the
                    // payment app takes over.
                    shouldFinish = true;
                    return true;
                }
                shouldFinish = false;
                // Returning the default result lets the WebView load ordinary links itself.
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });
    }

    @OnClick(R.id.lin_back)
    public void onClickView() {
        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop runs when another app covers this one, so after a payment hand-off the user does
        // not come back to this page.
        if (shouldFinish) {
            finish();
        }
    }
}
