/*
 * Binds each category item's name into tv_name of a row inflated from the layout passed in. The
 * Context given to the constructor is kept in a public field.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.GeneralOrderModel;

import java.util.List;

public class JobCategoryItemAdapter extends BaseQuickAdapter<GeneralOrderModel, BaseViewHolder> {

    public Context context;

    public JobCategoryItemAdapter(int layoutResId, @Nullable List<GeneralOrderModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, GeneralOrderModel item) {

        // Only the name is bound; nothing else from the model reaches the row.
        helper.setText(R.id.tv_name, item.getName());
    }
}
