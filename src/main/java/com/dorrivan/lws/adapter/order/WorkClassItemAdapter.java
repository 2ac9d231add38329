/*
 * Binds one cell of a second-level category grid: the fragment receives the cell's root view
 * through markSelectedView, then the child name is set and the image is loaded with Glide.
 */
package com.dorrivan.lws.adapter.order;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.fragment.SendOrderFragmentNew;
import com.dorrivan.lws.model.WoCaItemModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 描述：订单二级分类适配器
 */

public class WorkClassItemAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {

    public SendOrderFragmentNew fragment;

    public WorkClassItemAdapter(int layoutResId, @Nullable List<WoCaItemModel> data, SendOrderFragmentNew fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    public void convert(BaseViewHolder helper, final WoCaItemModel item) {
        // Runs on every bind, recycled cells included, and before the text is set, so the fragment
        // gets each cell view every time it shows a new item.
        fragment.markSelectedView(item, helper.getConvertView());
        //二级分类标题
        helper.setText(R.id.tv_child_name, item.getName());
        ImageView img = helper.getView(R.id.iv_child);
        Glide.with(mContext).load(item.getImage()).into(img);
    }
}
