package com.dorrivan.lws.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.GeneralOrderModel;

import java.util.List;

/**
 * Category row. Every holder call targets tv_name; no other view in the row is bound.
 */
public class JobCategoryAdapter extends BaseQuickAdapter<GeneralOrderModel, BaseViewHolder> {
    public JobCategoryAdapter(int layoutResId, @Nullable List<GeneralOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void A(BaseViewHolder helper, GeneralOrderModel item) {

       helper.N(R.id.tv_name,item.getName());
       helper.L(R.id.tv_name,false);
       helper.c(R.id.tv_name);
    }
}
