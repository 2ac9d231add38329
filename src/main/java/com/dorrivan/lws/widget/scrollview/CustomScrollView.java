/*
 * A ScrollView that lets its single child be dragged past the top or bottom edge and springs it
 * back on release. It also polls the scroll position after release to report scrolling to a
 * listener. onFinishInflate captures the first child. onTouchEvent feeds each event to
 * dragContent, which saves the child's rest bounds in contentRect on the first move at an edge,
 * shifts the child on later moves and restores it on ACTION_UP. After ACTION_UP, the handler
 * re-posts itself every SCROLL_DELAY ms for as long as scrollY keeps changing.
 */
package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import app.common.widget.scroll.listener.ScrollChangeListener;

public class CustomScrollView extends ScrollView {

    public static final int MSG_CHECK_SCROLL = 111;
    /**
     * Finger movement is divided by this, so a 40px drag shifts the child by 10px.
     */
    public static final int DRAG_RATIO = 4;
    public static final int SCROLL_DELAY = 20;

    public View content;//唯一的子布局
    public float lastTouchY;//上次手指触摸位置
    public int lastScrollY = 0;//上一次滚动高度，和真正滚动的高度比较再判断是否滚动停止
    public Rect contentRect = new Rect();//记录子布局位置

    public ScrollChangeListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void restoreContent() {
        // The animation runs from the child's current offset from its rest top back to zero, while
        // the layout call below snaps the child back at once; the animation covers that jump on
        // screen.
        TranslateAnimation anim = new TranslateAnimation(0, 0, content.getTop() - contentRect.top, 0);
        anim.setDuration(200);
        content.startAnimation(anim);

        content.layout(contentRect.left, contentRect.top,
                contentRect.right, contentRect.bottom);
        // Emptying the rect makes isContentMoved false and lets the next drag at an edge record a
        // fresh rest position.
        contentRect.setEmpty();
    }

    public void dragContent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float preY = lastTouchY;//上次触摸位置
                float nowY = ev.getY();
                // The cast applies before the division, so a 7.9px move becomes 7 / 4 = 1, and any
                // move under 4px gives 0.
                int delta = (int) (preY - nowY) / DRAG_RATIO;//滑动距离
                lastTouchY = nowY;//更新触摸位置
                //到达边界时才可拖动
                if (isAtEdge()) {
                    //contentRect为空时才记录当前位置
                    if (contentRect.isEmpty()) {
                        // The first move at an edge only records the rest bounds; the child starts
                        // to shift on the next move.
                        contentRect.set(content.getLeft(), content.getTop(),
                                content.getRight(), content.getBottom());
                    } else {
                        //对view进行偏移
                        int top = content.getTop() - delta;//top减去滑动距离
                        int right = content.getRight();
                        // Top and bottom both move by delta, so the child keeps its height; a
                        // finger moving down gives a negative delta and pushes the child down.
                        content.layout(content.getLeft(), top, right, content.getBottom() - delta);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                //若移动了进行动画复原，并且将contentRect设为空
                if (isContentMoved()) {
                    restoreContent();
                }
                break;
        }
    }

    public boolean isContentMoved() {
        return !contentRect.isEmpty();
    }

    /**
     * 是否到达边界
     */
    public boolean isAtEdge() {
        //判断子控件是否抵达顶部或底部
        int scrollHeight = content.getMeasuredHeight() - getHeight();//总滚动高度-自身高度得到，可移动的高度
        int scrollY = getScrollY();//滚动位置
        // Example: with a 1500px child in a 1000px view, scrollHeight is 500, so the edge is
        // reached at scrollY 0 or 500. If the child is shorter than the view, only 0 can match.
        return scrollY == 0 || scrollY == scrollHeight;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // content stays null when there is no child, and dragContent would dereference it, so only
        // plain scrolling happens.
        if (content == null) {
            return super.onTouchEvent(ev);
        } else {
            dragContent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // Starts the polling loop at release so that fling movement after the finger lifts
                // is still reported.
                scrollHandler.sendEmptyMessage(MSG_CHECK_SCROLL);
            }
            return super.onTouchEvent(ev);
        }
    }

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_SCROLL) {
                int scrollY = getScrollY();
                // Polling stops once two checks in a row see the same scrollY. lastScrollY
                // persists across gestures, so a release that does not change the position sends
                // no callback. The listener gets null as the view and only scrollY; the other
                // values are 0.
                if (lastScrollY != scrollY) {
                    lastScrollY = scrollY;
                    if (scrollListener != null) {
                        scrollListener.onScrollChange(null, 0, scrollY, 0, 0);
                    }
                    scrollHandler.sendEmptyMessageDelayed(MSG_CHECK_SCROLL, SCROLL_DELAY);//SCROLL_DELAY毫秒后检测是否滑动停止
                }
            }
        }
    };
}
