/*
 * Binds each sub-item to a row that shows only its name. No images or click handlers are set here.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.WoCaSubItemModel;

import java.util.List;

public class WorkChildAdapter extends BaseQuickAdapter<WoCaSubItemModel, BaseViewHolder> {

    public Context context;

    public WorkChildAdapter(int layoutResId, @Nullable List<WoCaSubItemModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WoCaSubItemModel item) {
        helper.setText(R.id.tv_name, item.getName());
    }

}
