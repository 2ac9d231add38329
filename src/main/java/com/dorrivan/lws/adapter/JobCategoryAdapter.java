/*
 * Binds category names into rows. On each bind it clears a boolean tag on the name view and
 * registers that view for child clicks, so taps reach the adapter's child-click listener, which
 * can read the tag.
 */
package com.dorrivan.lws.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.GeneralOrderModel;

import java.util.List;

public class JobCategoryAdapter extends BaseQuickAdapter<GeneralOrderModel, BaseViewHolder> {
    public JobCategoryAdapter(int layoutResId, @Nullable List<GeneralOrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GeneralOrderModel item) {

       helper.setText(R.id.tv_name,item.getName());
       // Reset to false on every bind so a recycled view does not carry a selection flag over from
       // another row.
       helper.setTag(R.id.tv_name,false);
       helper.addOnClickListener(R.id.tv_name);
    }
}
