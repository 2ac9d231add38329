package app.common.widget.scroll.listener;

import android.view.View;

/**
 * Scroll position updates from the app's observable scroll views (ObservableScrollView,
 * CustomScrollView, ObservableRecyclerView).
 */
public interface ScrollChangeListener {
    void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
