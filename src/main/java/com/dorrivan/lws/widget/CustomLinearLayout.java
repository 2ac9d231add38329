/*
 * LinearLayout that watches every touch passing through dispatchTouchEvent and reports at most one
 * vertical swipe per gesture to an OnSwipeListener. Each ACTION_DOWN starts tracking at the touch
 * point; the first ACTION_MOVE that strays more than 35 px from it ends tracking until the next
 * down, firing onSwipeUp or onSwipeDown when it was the vertical distance that passed the limit.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.util.Logger;

public class CustomLinearLayout extends LinearLayout{
    public float downX,downY,moveX,moveY;
    public boolean tracking;
    public OnSwipeListener callback;

    public interface OnSwipeListener{
        void onSwipeUp();

        void onSwipeDown();
    }

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The inspection result is ignored, so children still receive and may consume every event.
        onEventCallBack(event);
        return super.dispatchTouchEvent(event);
    }


    public void onEventCallBack(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                tracking = true;
                downX = event.getX();
                downY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (tracking) {
                    moveX = event.getX();
                    moveY = event.getY();

                    // Horizontal travel over 35 px only stops tracking, with no callback, so later
                    // movement cannot count as a swipe; the vertical check below still runs on
                    // this same event, so a diagonal move past 35 px on both axes fires a vertical
                    // callback.
                    if (moveX - downX > 0 && Math.abs(moveX - downX) > 35) {
                        Logger.logDebug("onTouch", "向左滑动");
                        tracking = false;
                    } else if (moveX - downX < 0 && Math.abs(moveX - downX) > 35) {
                        Logger.logDebug("onTouch", "向右滑动");
                        tracking = false;
                    }
                    if (moveY - downY > 0 && Math.abs(moveY - downY) > 35) {//向下
                        Logger.logDebug("onTouch", "向下滑动");
                        tracking = false;
                        if (callback!=null){
                            callback.onSwipeDown();
                        }
                    } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 35) //向上滑动
                    {
                        Logger.logDebug("onTouch", "向上滑动");
                        tracking = false;
                        if (callback!=null){
                            callback.onSwipeUp();
                        }
                    }
                }
                break;
            }

        }
    }

    public void setCallBackListener(OnSwipeListener listener) {
        this.callback = listener;
    }
}
