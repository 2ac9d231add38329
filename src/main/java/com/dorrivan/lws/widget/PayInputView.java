/*
 * Draws a fixed-length PIN entry over an EditText: one filled dot per entered character, on top of
 * either a rounded box split into cells or a row of short underlines. onSizeChanged divides the
 * width into maxLength equal cells. onTextChanged tracks the text length and the caret cell, then
 * calls invalidate, and onDraw paints from those shared fields. When the text reaches maxLength,
 * the listener receives either the plain entry or, if a compare string is set, a match or mismatch
 * call.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorrivan.lws.R;

/**
 * des:支付密码输入框
 */
public class PayInputView extends AppCompatEditText {

    public static final int STYLE_BOX = 0;
    public static final int STYLE_UNDERLINE = 1;
    public int dotRadius = 10;
    public int viewHeight, viewWidth;
    public int cellWidth;
    public int textLength = 0;
    /**
     * Number of cells. It also becomes the LengthFilter limit and divides the width for every cell
     * size, so it must be positive.
     */
    public int maxLength = 6;
    public int textColor = Color.BLACK;
    public int underlineColor = Color.GRAY;
    public int borderColor = Color.GRAY;
    public int dividerWidth = 2;
    public int frameColor = Color.GRAY;
    public int focusColor = Color.BLUE;//选中框颜色

    public Context context;

    public RectF bounds = new RectF();

    public RectF cellRect = new RectF();

    public float halfCellWidth;
    public float cellCenterX;
    public float centerY;

    public int drawStyle = STYLE_BOX;
    public int cornerRadius = 0;
    //密码比较监听接口
    public PasswordCompareListener callback;
    public String comparePassword = null;//密码比较比较的字符串

    /**
     * 密码比较监听接口
     */
    public interface PasswordCompareListener {
        void onPasswordEntered(String gesturePwd);//输入达到最大长度回调

        /**
         * 第二次密码不一致回调
         *
         * @param first  设置的第一次密码
         * @param second 本次输入的密码
         */
        void onPasswordMismatch(String first, String second);

        /**
         * 第二次密码一致回调
         *
         * @param gesturePwd 第二次密码
         */
        void onPasswordMatch(String gesturePwd);
    }

    public void clearText() {
        setText("");
    }

    public String getPasswordString() {
        // Trimmed form of the text. The compare and all three callbacks use this form, so leading
        // or trailing spaces never count.
        return getText().toString().trim();
    }

    /**
     * Turns on compare mode: with a non-empty setPassword, a full-length entry is checked against
     * it instead of being reported through onPasswordEntered.
     */
    public void setPasswordCompare(String setPassword, PasswordCompareListener callback) {
        this.comparePassword = setPassword;
        this.callback = callback;
    }

    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }

    /**
     * Sets only the listener; the compare string is left unchanged.
     */
    public void setComparePassword(PasswordCompareListener callback) {
        this.callback = callback;
    }


    public PayInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // readAttributes must run before initPaints because the paints copy the colours and
        // divider width once; later changes to those fields do not reach the existing paints.
        readAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        // Applied after readAttributes so that a maxLength from XML becomes the input cap; the
        // filter rejects characters beyond it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        // Attributes are read by styleable index, and each field keeps its default when its
        // attribute is absent.
        maxLength = ta.getInt(4, maxLength);
        textColor = ta.getColor(5, textColor);
        underlineColor = ta.getColor(0, underlineColor);
        dotRadius = ta.getDimensionPixelOffset(6, dotRadius);
        dividerWidth = ta.getDimensionPixelSize(2, dividerWidth);
        frameColor = ta.getColor(1, frameColor);
        drawStyle = ta.getInt(7, drawStyle);
        cornerRadius = ta.getDimensionPixelOffset(8, cornerRadius);
        focusColor = ta.getColor(3, focusColor);
        ta.recycle();
    }

    private Paint createPaint(int width, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    public Paint dotPaint;
    public Paint underlinePaint;
    public Paint borderPaint;
    public Paint dividerPaint;

    private void initPaints() {
        dotPaint = createPaint(5, Paint.Style.FILL, textColor);
        underlinePaint = createPaint(2, Paint.Style.FILL, underlineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, frameColor);
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, frameColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the characters of the text are never painted; only the
        // frame, the focus cell and the dots are.
        switch (drawStyle) {
            case STYLE_BOX:
                drawBoxes(canvas);
                // The focused cell is highlighted only in box style.
                drawFocusedCell(canvas, cursorPos);
                break;
            case STYLE_UNDERLINE:
                drawUnderlines(canvas);
                break;
        }
        // Dots are drawn in both styles, one per character, filling cells from the left.
        drawDots(canvas);
    }

    public int underlineWidth;

    private void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {

            // For w=600 and maxLength=6, halfCellWidth is 50 and underlineWidth is 75, so cell 2
            // is centred at 250 and its line runs from 213 to 287 along the bottom edge.
            cellCenterX = halfCellWidth + i * 2 * halfCellWidth;
            canvas.drawLine(cellCenterX - underlineWidth / 2, viewHeight, cellCenterX + underlineWidth / 2, viewHeight, underlinePaint);
        }
    }

    private void drawFocusedCell(Canvas canvas, int cursorPos) {
        // Once the last cell is filled, cursorPos equals maxLength (for example 6 of 6), so no
        // cell is highlighted.
        if (cursorPos > maxLength - 1)
            return;
        cellRect.set(cursorPos * cellWidth, 0, (cursorPos + 1) * cellWidth, viewHeight);
        canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, focusColor));
    }

    private void drawDots(Canvas canvas) {
        for (int i = 0; i < textLength; i++) {
            cellCenterX = halfCellWidth + i * 2 * halfCellWidth;
            canvas.drawCircle(cellCenterX, centerY, dotRadius, dotPaint);
        }
    }

    private void drawBoxes(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        // maxLength-1 vertical lines at the inner cell boundaries split the single outer frame
        // into cells.
        for (int i = 0; i < maxLength - 1; i++) {
            canvas.drawLine((i + 1) * cellWidth, 0, (i + 1) * cellWidth, viewHeight, dividerPaint);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret is always moved to the end, so characters can only be appended or
        // deleted at the end; ranged selections are left alone.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Integer division: for w=605 and maxLength=6, cellWidth is 100 and halfCellWidth is 50,
        // so the 5 leftover pixels stay unused at the right edge.
        cellWidth = w / maxLength;
        halfCellWidth = w / maxLength / 2;
        centerY = h / 2;
        // Dividing by maxLength+2 makes each underline shorter than its cell, which leaves gaps
        // between neighbours.
        underlineWidth = w / (maxLength + 2);
        bounds.set(0, 0, w, h);
    }

    public int cursorPos = 0;

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        // cursorPos is the end of the changed range. Typing the third character gives start 2 and
        // count 1, so cell index 3 is highlighted next.
        cursorPos = start + count;
        textLength = text.toString().length();
        // Callbacks fire only when the length equals maxLength exactly; shorter entries, or a null
        // listener, only cause a redraw.
        if (textLength == maxLength && callback != null) {
            //不是密码校验模式
            if (TextUtils.isEmpty(comparePassword)) {
                callback.onPasswordEntered(getPasswordString());
            } else {
                // The trimmed entry must equal the stored compare string character for character
                // to count as a match.
                if (TextUtils.equals(comparePassword, getPasswordString())) {
                    callback.onPasswordMatch(getPasswordString());
                } else {
                    callback.onPasswordMismatch(comparePassword, getPasswordString());
                }
            }
        }
        invalidate();
    }
}
