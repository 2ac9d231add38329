package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.GeneralOrderModel;

import d.b.a.b_2;
import d.b.a.p.r.d.e0;
import d.b.a.t.h_2;

import java.util.List;

public class RecruitCategoryAdapter extends BaseQuickAdapter<GeneralOrderModel, BaseViewHolder> {

    /**
     * Built once in the constructor from e0(20) and shared by every row.
     */
    public h_2 requestOptions;
    public Context context;

    public RecruitCategoryAdapter(int layoutResId, @Nullable List<GeneralOrderModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        h_2 options = new h_2().A(R.mipmap.icon_default);
        requestOptions = h_2.V0(new e0(20));
    }

    @Override
    public void A(BaseViewHolder helper, GeneralOrderModel item) {

        helper.N(R.id.tv_category_name,item.getName());
        ImageView productionImage = helper.k(R.id.iv_production);
        // Uses the context given to the constructor, not the row's view context.
        b_2.D(context).q(item.getImage()).a(requestOptions).l1(productionImage);
    }
}
