/*
 * RecyclerView carrying a public passEvents flag that callers set through setPass; beyond the
 * three standard constructors it adds nothing, so scrolling and touch handling are RecyclerView's
 * own.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ChildRecyclerView extends RecyclerView {

    public boolean passEvents;

    public ChildRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPass(boolean pass) {
        passEvents = pass;
    }
}
