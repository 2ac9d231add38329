/*
 * Vertical LinearLayout that lays out text labels in wrapping rows. setLabels inflates one
 * item_textview per label, measures it, and adds it to a horizontal row until the running width
 * would pass the screen width, then adds that row to this view and starts a new one; the last row
 * is added after the loop. Rows are appended to whatever this view already holds.
 */
package com.dorrivan.lws.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivan.lws.R;

import java.util.List;

public class LabelWidgetView extends LinearLayout {
    public Context context;

    public LabelWidgetView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public LabelWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public LabelWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * UNSPECIFIED specs give the label's natural one-line width, free of any parent limit.
     */
    private int measureWidth(View view) {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // Get the width of view
        return view.getMeasuredWidth();
    }

    /**
     * Requires context to be an Activity; any other Context fails the cast.
     */
    private int getScreenWidth() {
        // Initialize a new DisplayMetrics instance
        DisplayMetrics metrics = new DisplayMetrics();

        // Get an instance of WindowManager
        WindowManager windowManager = ((Activity)context).getWindowManager();

        // Get the display metrics for this Activity
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Get the screen width in pixels
        return metrics.widthPixels;
    }


    public void setLabels(List<String> labels) {
        if (labels == null)
            return;

        View view = null;
        TextView textView = null;
        LinearLayout layout = null;
        LinearLayout.LayoutParams lineParams = null;
        LinearLayout.LayoutParams textParams = null;
        int measuredWidth = 0;
        int sumWidth = 0;
        boolean newLine = true;
        // Wrapping is judged against the full screen width in pixels, not this view's own width.
        int screenWidth = getScreenWidth();



        for(int i = 0, len = labels.size(); i < len; i++) {
            // A row and its params are made only after the previous row closed; the params add a
            // 10 px top gap between rows.
            if (newLine) {
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                lineParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lineParams.topMargin = 10;
            }

            view = LayoutInflater.from(context).inflate(R.layout.item_textview, null);
            textView = view.findViewById(R.id.text);
            textView.setText(labels.get(i));

            textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = 30;

            // Counts the measured text width plus its 30 px left margin per label.
            measuredWidth = measureWidth(textView) + 30;

            sumWidth += measuredWidth;

            // A label wider than the screen stays alone on its line instead of wrapping forever
            if (sumWidth > screenWidth && !newLine) {
                // Closing a row re-runs the same label through i--, so it opens the next row with
                // sumWidth reset. Example: screen 1080, widths 400 and 500 total 900, a third of
                // 300 makes 1200, so the row closes and that label starts the next.
                addView(layout, lineParams);
                newLine = true;
                sumWidth = 0;
                i--;
            } else {
                newLine = false;
                layout.addView(view, textParams);
            }
        }

        // layout stays null only when labels is empty, so then no row is added.
        if (layout != null)
            addView(layout, lineParams);
    }
}
