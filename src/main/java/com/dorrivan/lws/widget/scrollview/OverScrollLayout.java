/*
 * A LinearLayout that wraps a RecyclerView as its first child and lets the list be pulled past the
 * top or bottom of its items, then springs it back. onLayout stores the list's laid-out bounds in
 * originalRect. dispatchTouchEvent checks each drag against isAtTop and isAtBottom. At an edge, it
 * cancels the child's touch and shifts the list by 0.3 of the drag; otherwise it passes the event
 * on. resetPosition animates the list back to originalRect. The first child must be a RecyclerView
 * with a LinearLayoutManager and an adapter, or the casts and calls fail.
 */
package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *
 *  作用: 可以让滑动到顶部或底部的滑动事件回弹
 *
 * </pre>
 */
public class OverScrollLayout extends LinearLayout {

    public static final int DRAG_DURATION = 400;
    public static final float DRAG_FACTOR = 0.3f;
    public Rect originalRect = new Rect();//记录原始位置
    public float lastTouchY;
    /**
     * isOverScrolled is true while the list sits away from originalRect. passTouch records whether
     * the last down or move went to the child, so that ACTION_UP goes to the same place.
     */
    public boolean isOverScrolled = false;
    public boolean passTouch = false;

    public OnOverScrollListener overScrollListener;
    public RecyclerView recyclerView;

    public OverScrollLayout(Context context) {
        this(context, null);
    }

    public OverScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //列表是否已滚动到顶部
    private boolean isAtTop() {
        int firstPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // The list is not at the top when the first visible position is not 0, unless the adapter
        // is empty. Otherwise the first child's top must not be above the list's top edge; with no
        // children, relTop stays 0 and counts as the top.
        if (firstPos != 0
                && recyclerView.getAdapter().getItemCount() != 0) {
            return false;
        }
        View firstView = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        int relTop = 0;
        if (firstView != null) {
            relTop = firstView.getTop();
        }
        return relTop >= 0;
    }

    //列表是否已滚动到底部
    private boolean isAtBottom() {
        int count = recyclerView.getAdapter().getItemCount();
        int lastPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        // Example: with 20 items and position 17 as the last visible one, the list cannot be at
        // the bottom.
        if (lastPos < (count - 1)) {
            return false;
        }

        // Converts the adapter position to a child index, so first visible 15 and last visible 19
        // give child 4, clamped to the last existing child.
        int lastItem = Math.min(lastPos - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), recyclerView.getChildCount() - 1);
        View lastVisibleChild = recyclerView.getChildAt(lastItem);
        if (lastVisibleChild != null) {
            // The child's bottom is relative to the list, so it is compared with the list's
            // height.
            if (lastVisibleChild.getBottom() <= recyclerView.getBottom() - recyclerView.getTop()) {
                return true;
            }
        }
        return false;
    }

    //取消子控件的触控事件
    private void cancelTouch(MotionEvent e) {
        //MotionEvent.ACTION_CANCEL会导致child从父控件接受到一次ACTION_CANCEL的事件
        e.setAction(MotionEvent.ACTION_CANCEL);
        // Calls the parent dispatch directly so that the child receives the cancel without passing
        // through this class's own over-scroll logic.
        super.dispatchTouchEvent(e);
    }

    private void resetPosition() {
        // Like restoreContent in the scroll view: the animation starts from the current offset,
        // while the layout call returns the list to its stored bounds at once.
        TranslateAnimation anim = new TranslateAnimation(0, 0, recyclerView.getTop() -
                originalRect.top, 0);
        anim.setDuration(DRAG_DURATION);
        recyclerView.startAnimation(anim);
        recyclerView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        isOverScrolled = false;
    }

    /**
     * Touches at or beyond the stored top or bottom y are swallowed whole, and they undo any
     * pending over-scroll.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        //超出原始位置点击事件直接消费并复原
        if (e.getY() >= originalRect.bottom
                || e.getY() <= originalRect.top) {
            if (isOverScrolled) {
                resetPosition();
            }
            return true;
        }

        boolean consumed = false;//事件是否被消费
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getY();//按下时记录触摸位置
            // ACTION_DOWN falls through. Its dragOffset is 0, so neither edge test passes and the
            // down event always goes to the child.
            case MotionEvent.ACTION_MOVE:
                // lastTouchY is only updated in the pass-through branch, so while over-scrolled
                // this is the total drag since the edge was reached. A 100px pull down gives an
                // offset of 30 and lays the list 30px lower.
                int dragOffset = (int) (e.getY() - lastTouchY);
                //向下，并且到顶
                //向上，并且到底
                boolean atTop = dragOffset > 0 && isAtTop();
                boolean atBottom = dragOffset < 0 && isAtBottom();
                if (atTop || atBottom) {
                    cancelTouch(e);//事件发生在手指按下的view上
                    // The offset is applied to originalRect, not to the current position, so
                    // repeated moves do not add up.
                    int offset = (int) (dragOffset * DRAG_FACTOR);//计算当前偏移
                    recyclerView.layout(originalRect.left,
                            originalRect.top + offset,
                            originalRect.right,
                            originalRect.bottom + offset);
                    if (overScrollListener != null) {
                        overScrollListener.onOverScroll();
                    }
                    isOverScrolled = true;
                    consumed = true;//事件被消费
                    passTouch = false;
                } else {
                    //上下没到顶,记录上次触摸点，分配给子控件事件
                    lastTouchY = e.getY();
                    isOverScrolled = false;
                    passTouch = true;
                    consumed = super.dispatchTouchEvent(e);//分配
                }
                break;
            case MotionEvent.ACTION_UP:
                //松手后复原
                if (isOverScrolled) {
                    //松手后从当前位置形成一个动画偏移，过渡到原始位置
                    resetPosition();
                }
                //事件曾分配给子控件时继续分配，否则视为已消费
                if (passTouch) {
                    // ACTION_UP reaches the child only when the last move was passed through;
                    // otherwise the child has already been cancelled.
                    consumed = super.dispatchTouchEvent(e);
                } else {
                    consumed = true;
                }
                break;
            // Any other action value is consumed here and never reaches the child.
            default:
                consumed = true;
                break;
        }
        return consumed;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast fails if the first child is not a RecyclerView.
        recyclerView = (RecyclerView) getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-recorded after each layout, so the reset target and the touch bounds follow size
        // changes.
        originalRect.set(recyclerView.getLeft(), recyclerView.getTop(), recyclerView.getRight(),
                recyclerView.getBottom());//记录RecyclerView的左，上，右，下位置
    }

    public void setScrollListener(OnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    public interface OnOverScrollListener {
        void onOverScroll();
    }
}
