/*
 * Shows a single-choice list of categories and tracks the selection by id and name instead of by
 * position. The first row bound while nothing is selected becomes the selection, once. After that,
 * each bind of a row matching the stored id and name highlights it again. Each highlight reports
 * its adapter position to the OnSelectListener and records the row's TextView.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.WoCaItemModel;

import java.util.List;

public class WorkCategoryAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {

    /**
     * Cleared after the automatic first selection, so that selection happens only once.
     */
    public boolean pendingSelect = true;
    public Context context;
    public int selectedPosition;
    public String selectedId, selectedName;
    public TextView selectedView;
    public OnSelectListener onSelectListener;

    public WorkCategoryAdapter(int layoutResId, @Nullable List<WoCaItemModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WoCaItemModel item) {

        // Each row is first reset to the unselected colours, so a recycled view does not keep an
        // earlier highlight.
        helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.textColor3));
        helper.setBackgroundColor(R.id.tv_name, context.getResources().getColor(R.color.white));

        // Runs for the first row bound while no id is stored and the automatic selection is still
        // pending.
        if (null == selectedId && pendingSelect) {
            selectedPosition = helper.getAdapterPosition();
            if (null != onSelectListener)
                onSelectListener.onSelect(selectedPosition);
            setSelected(selectedPosition, item.getId(), item.getName());
            pendingSelect = false;
            TextView tv = helper.getView(R.id.tv_name);
            setSelectedView(tv);
            // The tag stores the selected position on the view itself.
            tv.setTag(selectedPosition);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.red4));
            helper.setBackgroundColor(R.id.tv_name, context.getResources().getColor(R.color.bgColor3));
        } else if (item.getId().equals(selectedId) && item.getName().equals(selectedName)) {
            selectedPosition = helper.getAdapterPosition();
            setSelected(selectedPosition, item.getId(), item.getName());
            if (null != onSelectListener)
                onSelectListener.onSelect(selectedPosition);
            TextView tv = helper.getView(R.id.tv_name);
            setSelectedView(tv);
            tv.setTag(selectedPosition);
            helper.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.red4));
            helper.setBackgroundColor(R.id.tv_name, context.getResources().getColor(R.color.bgColor3));
        }

        helper.setText(R.id.tv_name, item.getName());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public TextView getSelectedView() {
        return selectedView;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Stores only the id and name; convert sets selectedPosition on its own.
     */
    public void setSelected(int position, String id, String name) {
        this.selectedId = id;
        this.selectedName = name;
    }

    public void setSelectedView(TextView selectedView) {
        this.selectedView = selectedView;
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
