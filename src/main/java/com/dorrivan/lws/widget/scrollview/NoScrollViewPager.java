/*
 * A ViewPager whose swiping can be switched off. While scrollable is false, both interception and
 * touch handling return false without reaching ViewPager, so swipes are neither taken from
 * children nor turned into page changes. setScrollable can toggle it at any time.
 */
package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * <pre>
 *
 *  作用: 可控制滚动的ViewPager
 *
 * </pre>
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to true, so the pager behaves as a plain ViewPager until this is turned off.
     */
    public boolean scrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
