/*
 * Binds search results as a name and an image per row. Images are loaded by Glide into iv_child,
 * with no placeholder or transform, using the Context passed to the constructor.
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

public class SearchItemAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {

    public Context context;
    public SearchItemAdapter(int layoutResId, @Nullable List<WoCaItemModel> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WoCaItemModel item) {
        helper.setText(R.id.tv_child_name,item.getName());

        ImageView imageView = helper.getView(R.id.iv_child);
        // Glide cancels any earlier load on this recycled view before starting this one.
        Glide.with(context).load(item.getImage()).into(imageView);

    }
}
