/*
 * Vertical index strip that draws the 26 letters evenly over its height and maps the touch
 * position to a letter. Touch down or move selects the letter under the finger, tells the listener
 * and shows the letter in an optional overlay TextView. Any other action clears the selection and
 * hides the overlay. The selected index, choose, is shared by touch handling and drawing, which
 * draws it darker.
 */
package com.dorrivan.cityselect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Vertical A–Z index bar: touching a letter reports it and shows it in the overlay view. */
public class SideLetterBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is selected; values 0 to 25 index LETTERS.
     */
    private int choose = -1;
    private TextView overlay;
    private OnLetterChangedListener onLetterChangedListener;

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
        if (overlay != null) {
            overlay.setVisibility(GONE);
        }
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.onLetterChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is twice the 12sp text size wide and one rounded-up line per letter tall.
        // For example, a spacing of 16.4px gives 17 × 26 = 442px. resolveSize lets the parent's
        // measure spec override both values.
        int width = (int) (paint.getTextSize() * 2);
        int height = (int) Math.ceil(paint.getFontSpacing()) * LETTERS.length;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#5c5c5c") : Color.parseColor("#8c8c8c"));
            // Centers each glyph in its slot. ascent is negative, so subtracting half of descent
            // plus ascent moves the baseline below the slot's middle.
            float y = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Row from the touch height: with height 520 and y 130, the result is 6.5, truncated to 6,
        // which is "G". A y at or below the bottom gives 26 or more, and the range check ignores
        // it; a y just above the top truncates to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onLetterChangedListener != null) {
                        onLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (overlay != null) {
                        overlay.setText(LETTERS[index]);
                        overlay.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                // Returning true keeps later move and up events coming to this view.
                return true;
            default:
                choose = -1;
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
