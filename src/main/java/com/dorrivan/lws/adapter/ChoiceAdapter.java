package com.dorrivan.lws.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.WoCaItemModel;

import java.util.List;

/**
 * Shows a list of items by name only, with each row's text set from the item's name.
 */
public class ChoiceAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {
    public ChoiceAdapter(int layoutResId, @Nullable List<WoCaItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WoCaItemModel item) {
        helper.setText(R.id.tv_name, item.getName());
    }

    @Override
    public void setNewData(@Nullable List<WoCaItemModel> data) {

        // Passes the list through unchanged; the override adds no behavior to the base adapter.
        super.setNewData(data);
    }
}
