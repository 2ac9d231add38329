/*
 * Binds each category item to a row showing its name and an image that Glide loads from the item's
 * image value.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.WoCaItemModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class WorkCategoryItemAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {

    public Context context;

    public WorkCategoryItemAdapter(int layoutResId, @Nullable List<WoCaItemModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WoCaItemModel item) {
        helper.setText(R.id.tv_child_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_child);
        // Glide ties the request to the context passed to the constructor.
        Glide.with(context).load(item.getImage()).into(imageView);
    }
}
