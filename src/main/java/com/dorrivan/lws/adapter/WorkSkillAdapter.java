/*
 * Binds each sub-item to a row showing its name and an image loaded by Glide. It is the same row
 * binding as WorkCategoryItemAdapter, but for WoCaSubItemModel data.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.WoCaSubItemModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class WorkSkillAdapter extends BaseQuickAdapter<WoCaSubItemModel, BaseViewHolder> {

    public Context context;

    public WorkSkillAdapter(int layoutResId, @Nullable List<WoCaSubItemModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, WoCaSubItemModel item) {
        helper.setText(R.id.tv_child_name, item.getName());
        ImageView childImage = helper.getView(R.id.iv_child);
        // The image request is tied to the context passed to the constructor.
        Glide.with(context).load(item.getImage()).into(childImage);
    }
}
