package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A panel that is dragged between two places: OPENED, lowered to half the layout's height so what
 * lies behind shows, and CLOSED, up at the top, where its ContentScrollView scrolls. While OPENED
 * the content view leaves touches to this layout, which moves the panel instead.
 */
public class ScrollLayout extends FrameLayout {

    public enum ScrollStatus {
        OPENED, CLOSED
    }

    public ContentScrollView associatedScrollView;
    public ScrollStatus currentStatus = ScrollStatus.CLOSED;
    private final Scroller scroller;
    private final int touchSlop;
    private float downY;
    private float lastY;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAssociatedScrollView(ContentScrollView scrollView) {
        this.associatedScrollView = scrollView;
    }

    public ScrollStatus getCurrentStatus() {
        return currentStatus;
    }

    /** The scroll position of the OPENED panel: content moved down by half the height. */
    private int openedScrollY() {
        return -getHeight() / 2;
    }

    public void scrollToOpen() {
        currentStatus = ScrollStatus.OPENED;
        scroller.startScroll(0, getScrollY(), 0, openedScrollY() - getScrollY());
        invalidate();
    }

    public void scrollToClose() {
        currentStatus = ScrollStatus.CLOSED;
        scroller.startScroll(0, getScrollY(), 0, -getScrollY());
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) <= touchSlop) {
                    break;
                }
                // Closed, the panel only follows a pull down that starts with its content at the top.
                boolean contentAtTop = associatedScrollView == null || associatedScrollView.getScrollY() == 0;
                if (currentStatus == ScrollStatus.OPENED || (dy > 0 && contentAtTop)) {
                    lastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int y = (int) (getScrollY() + lastY - ev.getY());
                scrollTo(0, Math.max(openedScrollY(), Math.min(0, y)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getScrollY() < openedScrollY() / 2) {
                    scrollToOpen();
                } else {
                    scrollToClose();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }
}
