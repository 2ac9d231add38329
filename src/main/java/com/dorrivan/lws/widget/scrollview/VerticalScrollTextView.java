/*
 * A TextSwitcher that shows the strings of textList one at a time, each entering from below and
 * leaving upward. setTextStillTime builds scrollHandler. Its MSG_NEXT messages advance
 * currentIndex and schedule the next step after the still time. startScroll and stopScroll post
 * MSG_START or MSG_STOP to it, and window attach and detach resume or clear its queue. setAnimTime
 * makes this view the switcher's factory, so style set through setTextStyle and setMaxLines only
 * reaches TextViews made after that call. A click reports the shown entry's position to the
 * OnItemClickListener.
 */
package com.dorrivan.lws.widget.scrollview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one entry of textList at a time, with each change driven by messages on this view's
 * scrollHandler.
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public Context context;
    public ArrayList<String> textList;

    public float textSize = 15;
    public int padding = 5;
    public int textColor = Color.BLACK;
    public int maxLines = 1;
    /**
     * Starting at -1 lets the first MSG_NEXT raise it to 0 and show the first entry. It only ever
     * grows, and every read takes it modulo the list size: index 7 with 3 entries shows entry 1.
     */
    public int currentIndex = -1;

    /**
     * Static, so it holds the handler from the last setTextStillTime call, until that view
     * leaves the window. Each view drives its own scrollHandler. startScroll and stopScroll
     * need setTextStillTime to have run first, or scrollHandler is null.
     */
    public static Handler handler;
    private Handler scrollHandler;
    /**
     * Records whether startScroll or stopScroll ran last, so onAttachedToWindow knows whether to
     * resume.
     */
    private boolean scrolling;
    public VerticalScrollTextView.OnItemClickListener itemClickListener;

    public final static int MSG_NEXT = 0;
    public final static int MSG_STOP = 1;
    public final static int MSG_START = 2;

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textList = new ArrayList<String>();
    }

    /**
     * for textStyle
     *
     * @param textSize
     * @param padding
     * @param color
     */
    public void setTextStyle(float textSize, int padding, int color) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = color;
    }

    public void startScroll() {
        scrolling = true;
        // MSG_START clears any pending MSG_NEXT before posting one, so calling this twice does not
        // double the rate.
        scrollHandler.sendEmptyMessage(MSG_START);
    }

    public void stopScroll() {
        scrolling = false;
        scrollHandler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching drops every queued message, and scrolling stays true across it, so this
        // restarts a view that was scrolling when it left the window.
        if (scrollHandler != null && scrolling) {
            scrollHandler.sendEmptyMessage(MSG_START);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
            // The static field is cleared only while it still holds this view's handler, so
            // another view's handler stays in place.
            if (handler == scrollHandler) {
                handler = null;
            }
        }
    }

    @Override
    public View makeView() {

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);//居中显示
        textView.setMaxLines(maxLines);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxEms(10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setClickable(true);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With -1, nothing has been shown since the list was set, so a click before the
                // first MSG_NEXT is ignored. The reported position is taken modulo the size,
                // matching the entry on screen.
                if (itemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                    itemClickListener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return textView;
    }

    /**
     * for Animation Duration
     *
     * @param duration
     */
    public void setAnimTime(long duration) {
        // setFactory builds the switcher's two TextViews at once through makeView, so textSize,
        // padding, textColor and maxLines must be set before this call.
        setFactory(this);
        // The duration also serves as the slide distance in pixels. With 300, text enters from 300
        // px below and leaves 300 px upward, each over 300 ms.
        Animation inAnim = new TranslateAnimation(0, 0, duration, 0);
        inAnim.setDuration(duration);
        inAnim.setInterpolator(new AccelerateInterpolator());
        Animation outAnim = new TranslateAnimation(0, 0, 0, -duration);
        outAnim.setDuration(duration);
        outAnim.setInterpolator(new AccelerateInterpolator());
        setInAnimation(inAnim);
        setOutAnimation(outAnim);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setOnItemClickListener(VerticalScrollTextView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setTextList(List<String> textList) {
        this.textList.clear();
        this.textList.addAll(textList);
        // The reset makes the next MSG_NEXT show the new list's first entry.
        this.currentIndex = -1;
    }

    @SuppressLint("HandlerLeak")
    public void setTextStillTime(final long time) {
        scrollHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_NEXT:
                        // With an empty list the loop keeps rescheduling without changing the
                        // text, so filling the list later makes it pick up on the next tick.
                        if (textList.size() > 0) {
                            currentIndex++;
                            setText(textList.get(currentIndex % textList.size()));
                        }
                        // Removing before rescheduling keeps at most one MSG_NEXT pending.
                        removeMessages(MSG_NEXT);
                        sendEmptyMessageDelayed(MSG_NEXT, time);
                        break;
                    case MSG_STOP:
                        removeMessages(MSG_NEXT);
                        break;

                    case MSG_START:
                        removeMessages(MSG_NEXT);
                        // A zero delay shows the next entry at once, then the usual still-time
                        // loop follows.
                        sendEmptyMessageDelayed(MSG_NEXT, 0);
                        break;
                }

            }
        };
        handler = scrollHandler;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
