/*
 * Swaps an EditText's compound drawables by state: the XML left drawable shows while the field is
 * empty and unfocused, nothing shows while it is empty and focused, and the right drawable shows
 * whenever there is text. Each constructor captures the drawables once into compoundDrawables, and
 * the focus and text callbacks choose among them. A press on the right drawable calls the listener
 * and then clearInput, which drops focus, empties the field and hides the keyboard.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮EditText
 */
public class RightDrawEditText extends AppCompatEditText {

    public Context context;
    /**
     * 右侧点击事件监听接口
     */
    public DrawableClickListener drawableRightClick;
    /**
     * Snapshot of the XML drawables in left, top, right, bottom order; only indexes 0 and 2 are
     * reused.
     */
    public final Drawable[] compoundDrawables;

    public void setDrawableRightClick(DrawableClickListener drawableRightClick) {
        this.drawableRightClick = drawableRightClick;
    }


    public void clearInput() {
        // Focus is cleared before the text, so once focus has left, the empty-text branch of
        // onTextChanged restores the left drawable.
        clearFocus();
        setText(null);
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void clearDrawableRightClick() {
        this.drawableRightClick = null;
    }

    public interface DrawableClickListener {
        void onRightDrawableClick();
    }

    public RightDrawEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        compoundDrawables = getCompoundDrawables();
        // Keeps only the left drawable, which gives the unfocused, empty look at start.
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, null, null);
    }

    public RightDrawEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        compoundDrawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, null, null);
    }

    public RightDrawEditText(Context context) {
        super(context);
        this.context = context;
        compoundDrawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, null, null);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Text takes priority over focus: a non-empty field keeps the right drawable whether focus
        // is gained or lost.
        if (compoundDrawables != null && length() > 0) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, compoundDrawables[2], null);
        } else if (focused) {
            // Focused and empty hides every drawable, but only when a left drawable was captured.
            if (compoundDrawables != null && compoundDrawables[0] != null) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, null, null);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        int length = text.length();
        // compoundDrawables is null if this runs before the constructor body has assigned it, and
        // then nothing is swapped.
        if (compoundDrawables != null) {
            if (length > 0) {
                setCompoundDrawablesWithIntrinsicBounds(null, null, compoundDrawables[2], null);
            } else {
                if (!isFocused()) {
                    setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], null, null, null);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            }
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCompoundDrawables() == null) {
                return super.onTouchEvent(event);
            }
            Drawable rightDrawable = getCompoundDrawables()[2];
            //判断点击位置是否在输入框右侧
            if (rightDrawable != null && (event.getX() >= (getWidth() - rightDrawable.getIntrinsicWidth() - getPaddingRight()))) {
                if (drawableRightClick != null) {
                    drawableRightClick.onRightDrawableClick();
                }
                clearInput();
                // Returning false leaves the press unconsumed after clearing, so the rest of that
                // gesture is not delivered to this view.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
