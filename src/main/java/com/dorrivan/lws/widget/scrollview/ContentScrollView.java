/*
 * A ScrollView that registers itself with its nearest ScrollLayout ancestor when attached to a
 * window. It reports each scroll change to an optional listener. It refuses touch events while its
 * direct parent ScrollLayout reports the OPENED status.
 */
package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

public class ContentScrollView extends ScrollView {

    /**
     * Public, and also assigned through setOnScrollChangeListener; while null, scroll changes are
     * not reported.
     */
    public OnScrollChangeListener listener;

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Climbs the parent chain and stops at the first ScrollLayout found, so only the nearest
        // one is told about this view; if there is none, nothing is registered.
        while (parent != null) {
            if (parent instanceof ScrollLayout) {
                ((ScrollLayout) parent).setAssociatedScrollView(this);
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // Only the direct parent is checked here, unlike the ancestor search in
        // onAttachedToWindow; returning false skips ScrollView's own scrolling and reports the
        // event as unhandled.
        if (parent instanceof ScrollLayout
                && ((ScrollLayout) parent).getCurrentStatus() == ScrollLayout.ScrollStatus.OPENED) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollChangeListener {
        void onScrolled(int x, int y, int ox, int oy);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        this.listener = l;
    }
}
