/*
 * Cycles job-recruit type names upward through the two text views of a TextSwitcher, swapping to
 * the next entry every stillTime milliseconds on the main-thread handler. The style fields are
 * read only when makeView builds the views, and setAnimTime is what calls setFactory, so
 * setTextStyle has to come before setAnimTime. The usual order is setTextStyle, setAnimTime,
 * setTextList, then startScroll. The runnable and the click handler share currentIndex, so a click
 * reports the entry shown at that moment, taken modulo the list size.
 */
package com.dorrivan.lws.widget.scrollview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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

import com.dorrivan.lws.model.JobRecruitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolls the job-recruit entries upwards one at a time (the type name of each), like
 * VerticalScrollTextView, and reports the index of the entry shown when it is clicked.
 */
public class VerticalMarqueeView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public Context context;
    public ArrayList<JobRecruitModel> textList = new ArrayList<JobRecruitModel>();
    public float textSize = 15;
    public int padding = 5;
    public int textColor = Color.BLACK;
    /**
     * -1 means nothing has been shown yet; the first tick raises it to 0, and clicks are ignored
     * while it is -1.
     */
    public int currentIndex = -1;
    public long stillTime = 3000;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OnItemClickListener itemClickListener;

    /**
     * Repeats itself: each run shows the next entry and posts itself again after stillTime. With 3
     * entries, currentIndex runs 0, 1, 2, 3 and shows entries 0, 1, 2, 0.
     */
    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                currentIndex++;
                setText(textList.get(currentIndex % textList.size()).getTypeName());
            }
            // Dropping any pending post first keeps at most one copy of this runnable queued, even
            // when run is called while a post is waiting.
            handler.removeCallbacks(this);
            // It reschedules even when the list is empty, so entries set later start showing on a
            // later tick without another startScroll.
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalMarqueeView(Context context) {
        this(context, null);
    }

    public VerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setTextStyle(float textSize, int padding, int color) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = color;
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    /** Builds the two text views (with the style set before) and the slide-up animations. */
    public void setAnimTime(long duration) {
        setFactory(this);
        // The same number is used as the duration in milliseconds and as the distance in pixels.
        // With 500, the new text starts 500 px below and the old text ends 500 px above.
        Animation inAnim = new TranslateAnimation(0, 0, duration, 0);
        inAnim.setDuration(duration);
        inAnim.setInterpolator(new AccelerateInterpolator());
        Animation outAnim = new TranslateAnimation(0, 0, 0, -duration);
        outAnim.setDuration(duration);
        outAnim.setInterpolator(new AccelerateInterpolator());
        setInAnimation(inAnim);
        setOutAnimation(outAnim);
    }

    public void setTextList(List<JobRecruitModel> list) {
        textList.clear();
        textList.addAll(list);
        // The timer is not restarted, so the first entry of the new list shows when the current
        // wait ends. Until then, clicks are ignored.
        currentIndex = -1;
    }

    public void startScroll() {
        // Posting without a delay shows an entry on the next main-loop turn, not after stillTime.
        // Removing first keeps repeated starts from stacking.
        handler.removeCallbacks(next);
        handler.post(next);
    }

    public void stopScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-posting runnable, which would otherwise keep running on the main looper
        // after the view leaves the window.
        stopScroll();
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && textList.size() > 0 && currentIndex != -1) {
                    // currentIndex only grows, so the modulo maps it back into the list, the same
                    // way the runnable picks its text.
                    itemClickListener.onItemClick(currentIndex % textList.size());
                }
            }
        });
        return textView;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
