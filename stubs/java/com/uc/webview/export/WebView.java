// Stand-in for the UC web core (com.uc.webview.export), which ships as native libraries that no
// registry serves: the platform WebView under the UC class name.
package com.uc.webview.export;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
