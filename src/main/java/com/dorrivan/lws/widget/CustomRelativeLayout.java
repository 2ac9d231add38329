/*
 * RelativeLayout that turns an upward drag into an onDragUp callback, using its last child as a
 * hint view. onFinishInflate stores that child; handleTouch, which callers feed with touch events,
 * shows the hint while the drag has risen more than 400 px, hides it on release, and notifies the
 * listener when the release point is over 400 px above the press.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.Logger;

public class CustomRelativeLayout extends RelativeLayout {
    public OnDragUpListener listener;

    public interface OnDragUpListener {
        void onDragUp();
    }

    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void handleTouch(MotionEvent event) {
        // With no child there is no hint view, so every event is ignored.
        if (tailView == null) return;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downY = (int) event.getY();
                Logger.logInfo("TEEMO", "yDown = " + downY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int yMove = (int) event.getY();
                if (downY - yMove > 400) {
                    tailView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                upY = (int) event.getY();
                Logger.logInfo("TEEMO", "yUp = " + upY);
                tailView.setVisibility(View.GONE);
                long currentTriggerTime = System.currentTimeMillis();
                if (downY - upY > 400) {
                    // Triggers are at least 5000 ms apart; lastTriggerTime starting at 0 lets the
                    // first through. Example: press at y 900, release at 450 gives 450 > 400.
                    if (listener != null && currentTriggerTime - lastTriggerTime > 5000) {
                        lastTriggerTime = currentTriggerTime;
                        listener.onDragUp();
                    }
                }

                break;
            }
        }
    }


    public int upY;
    public int downY;
    public View tailView;
    public long lastTriggerTime = 0;

    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            tailView = getChildAt(getChildCount() - 1);
        }
        super.onFinishInflate();
    }

    public void setCallListener(OnDragUpListener listener) {
        this.listener = listener;
    }
}
