/*
 * Vertical picker list that keeps one text row highlighted at its vertical center. setItems copies
 * the data and calls setupLayout, which waits for the first layout to learn the view's height,
 * pads the list with null entries at both ends so the first and last real items can reach the
 * center, then builds SelectAdapter and the scroll and touch listeners. After a user drag settles,
 * or on a row click, centerItem smooth-scrolls the chosen row to the center and records its data
 * index and text, read back through getPosition and getTextStr.
 */
package com.dorrivan.lws.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivan.lws.R;

import app.util.AppUtils;
import app.util.ItemSelector;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AutoRecyclerView extends RecyclerView {
    /**
     * Number of null entries at each end; 0 until the first layout computes it.
     */
    public int padCount = 0;
    public Context context;
    /**
     * Zero-based index into the caller's data, padding excluded, set by centerItem.
     */
    public int position = 0;
    public String textStr;
    /**
     * Set by the touch listener and cleared when an idle state is handled, so only scrolls begun
     * by a touch re-center; the smooth scroll started by centerItem ends idle with this false and
     * does not loop back.
     */
    public boolean touched = false;
    public List<String> items;
    public SelectAdapter adapter;
    /**
     * Reused scratch list of candidate positions and their pixel distance from the center, cleared
     * on each settle.
     */
    public List<ItemSelector.ScoredItem> distances = new ArrayList<>();
    /**
     * Half the view's height in pixels, the y coordinate rows are centered on; set in the
     * global-layout callback.
     */
    public int centerOffset;
    public DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public AutoRecyclerView recycler;
    private OnScrollListener scrollListener;

    public AutoRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        recycler = this;
    }


    /**
     * Mutates items in place: with 5 items and padCount 2 the list holds 9 entries and real items
     * sit at indices 2 to 6, so it must run once per refill done by setItems.
     */
    private void padItems() {
        for (int i = 0; i < padCount; i++) {
            items.add(0, null);
        }
        for (int i = 0; i < padCount; i++) {
            items.add(null);
        }
    }

    private void setupLayout() {
        recycler.setLayoutManager(new LinearLayoutManager(context));

        // Height is 0 before layout, so padding and adapter setup wait for the first global
        // layout; the listener removes itself so this runs once per call.
        recycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    recycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                centerOffset = recycler.getHeight() / 2;

                int itemHeight = AppUtils.dpToPx(context, 43.0F);
                // Rows are taken as 43 dp tall. Example: a 600 px view with 129 px rows gives 600
                // / 129 = 4, then (4 + 1) / 2 = 2 nulls per end.
                padCount = (recycler.getHeight() / itemHeight + 1) / 2;

                padItems();
                initAdapter();
            }
        });

        // Trigger initial update after a short delay
        recycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Selects the first real item; if the adapter or row is not ready yet, centerItem
                // returns without changing anything.
                centerItem(padCount);
            }
        }, 100L);
    }

    private void initAdapter() {
        adapter = new SelectAdapter();
        recycler.setAdapter(adapter);
        // Drops the listener added by an earlier setItems call so repeated calls do not stack
        // listeners.
        recycler.removeOnScrollListener(scrollListener);
        scrollListener = new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View v = recyclerView.getChildAt(i);
                    v.invalidate();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int firstPos = layoutManager.findFirstVisibleItemPosition();
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    Logger.logInfo("ccb", "onScrollStateChanged:首个item: " + firstPos + "  末尾item:" + lastPos);
                    if (touched) {

                        touched = false;
                        // Starts from the middle of the visible range, e.g. first 3 and last 9
                        // give 6, then compares it and its two neighbours by how far their centers
                        // are from centerOffset and keeps the entry ItemSelector.findMinItem
                        // returns.
                        int centerIndex = firstPos + (lastPos - firstPos) / 2;

                        distances.clear();

                        if (centerIndex != 0) {
                            for (int i = centerIndex - 1; i < centerIndex + 2; i++) {
                                View child = recyclerView.getLayoutManager().findViewByPosition(i);
                                int childCenter = child.getTop() + child.getHeight() / 2;
                                distances.add(new ItemSelector.ScoredItem(i, Math.abs(centerOffset - childCenter)));
                            }
                            centerIndex = ItemSelector.findMinItem(distances).index;
                        }

                        centerItem(centerIndex);
                    }
                }
            }
        };
        recycler.addOnScrollListener(scrollListener);

        recycler.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to RecyclerView so dragging still scrolls; the
                // flag only marks that the next idle state came from the user.
                touched = true;
                return false;
            }
        });
    }

    /**
     * Example: centerOffset 300, row top 400, row height 128 gives 400 - 300 + 64 = 164, so the
     * list scrolls 164 px and the row center moves from 464 to 300.
     */
    private void centerItem(int index) {
        if (adapter == null || items == null || items.size() == 0) return;

        // Clamping keeps padding nulls from being selected: with 9 entries and padCount 2, indices
        // are held to 2..6.
        if (index < padCount) index = padCount;
        if (index >= adapter.getItemCount() - padCount - 1) {
            index = adapter.getItemCount() - padCount - 1;
        }

        LinearLayoutManager layoutManger = ((LinearLayoutManager) recycler.getLayoutManager());
        View child = layoutManger.findViewByPosition(index);
        String msg = "滑动后中间View的索引: " + index;
        // A row not laid out yet cannot be measured, so the call is dropped and the previous
        // selection kept.
        if (child == null) return;

        int childCenter = child.getHeight() / 2;
        int childTop = child.getTop();
        int offset = childTop - centerOffset + childCenter;

        Logger.logInfo("ccb", "\n居中位置距离顶部距离: " + centerOffset +
                "\n当前居中控件距离顶部距离: " + childTop +
                "\n当前居中控件的一半高度: " + childCenter +
                "\n滑动后再次移动距离: " + offset);

        recycler.smoothScrollBy(0, offset, interpolator);

        // Selection, position and textStr change at once, before the smooth scroll finishes.
        adapter.setSelectedIndex(index);
        position = index - padCount;
        textStr = items.get(index);
    }

    public int getPosition() {
        return position;
    }

    public String getTextStr() {
        return textStr;
    }

    /**
     * Padding, adapter and initial centering follow asynchronously after the next layout.
     */
    public void setItems(List<String> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        items.addAll(data);
        setupLayout();
    }

    public void setTouch(boolean touched) {
        this.touched = touched;
    }


    /**
     * Binds every entry, padding nulls included, which show as empty text.
     */
    public class SelectAdapter extends RecyclerView.Adapter {
        /**
         * -1 highlights no row until centerItem picks one.
         */
        public int selectedIndex = -1;

        public class ItemHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv);
            }
        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            // Rebinds every row so both the old and new selection change color.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            if (selectedIndex == position) {
                itemHolder.textView.setTextColor(context.getResources().getColor(R.color.textColor3));
            } else {
                itemHolder.textView.setTextColor(context.getResources().getColor(R.color.textColorGrey));
            }

            itemHolder.textView.setText(items.get(position));
            itemHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a padding row is clamped by centerItem to the nearest real item.
                    centerItem(position);
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_auto_select, parent, false));
        }
    }
}
