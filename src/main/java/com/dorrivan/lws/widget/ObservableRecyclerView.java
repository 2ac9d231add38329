/*
 * RecyclerView that forwards each onScrollChanged call to one ScrollChangeListener, passing itself
 * with the new and old scroll offsets.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.common.widget.scroll.listener.ScrollChangeListener;

public class ObservableRecyclerView extends RecyclerView {
    public ScrollChangeListener scrollListener;

    public ObservableRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reading the field once into a local makes the null check and the call use the same
        // listener.
        ScrollChangeListener listener = scrollListener;
        if (listener != null) {
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    /**
     * Takes a ScrollChangeListener, not View.OnScrollChangeListener, so it overloads rather than
     * overrides the platform setter; a new listener replaces the old and null turns forwarding
     * off.
     */
    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

}
