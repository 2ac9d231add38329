/*
 * TextView that always reports itself focused, so marquee scrolling, which TextView runs only for
 * focused or selected views, can run without real focus; touch dispatch goes straight to the
 * superclass.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


    //让系统认为在获取焦点
    @Override
    public boolean isFocused() {
        return true;
    }
}
