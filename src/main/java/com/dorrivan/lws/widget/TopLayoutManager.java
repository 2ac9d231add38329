/*
 * Makes smoothScrollToPosition on a RecyclerView end with the target item's start edge aligned to
 * the start of the list, instead of the nearest-edge fit LinearSmoothScroller uses by default.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动顶部类
 */
public class TopLayoutManager extends LinearLayoutManager {

    public TopLayoutManager(Context context) {
        super(context);
    }

    public TopLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public TopLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state,
                                       final int position) {
        // A new scroller is built for every call, using the RecyclerView's context.
        LinearSmoothScroller linearSmoothScroller =
                new TopSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public static class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Ignores snapPreference and always returns the shift that moves the view's start onto
            // the box start; a view starting at 300 in a box starting at 0 gives -300.
            return (boxStart - viewStart);
        }
    }

}
