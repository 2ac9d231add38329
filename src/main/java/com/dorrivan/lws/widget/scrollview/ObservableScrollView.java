/*
 * A ScrollView that forwards each scroll position change, with itself as the source view, to one
 * optional ScrollChangeListener.
 */
package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.common.widget.scroll.listener.ScrollChangeListener;

public class ObservableScrollView extends ScrollView {

    public ScrollChangeListener listener=null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null){
            listener.onScrollChange(this,l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener){
        this.listener = listener;
    }
}
