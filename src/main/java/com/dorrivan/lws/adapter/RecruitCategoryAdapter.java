/*
 * Shows recruiting categories as a name plus a rounded image. The options built in the constructor
 * supply a placeholder and rounding for every Glide load. Glide is tied to the Context passed to
 * the constructor.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.GeneralOrderModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RecruitCategoryAdapter extends BaseQuickAdapter<GeneralOrderModel, BaseViewHolder> {

    /**
     * Built once in the constructor from RoundedCorners(20) and shared by every row.
     */
    public RequestOptions requestOptions;
    public Context context;

    public RecruitCategoryAdapter(int layoutResId, @Nullable List<GeneralOrderModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // icon_default stays visible in the image view until the image finishes loading.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_default);
        requestOptions = options.transform(new RoundedCorners(20));
    }

    @Override
    public void convert(BaseViewHolder helper, GeneralOrderModel item) {

        helper.setText(R.id.tv_category_name,item.getName());
        ImageView productionImage = helper.getView(R.id.iv_production);
        // Reusing the shared options gives every row the same placeholder and corner radius.
        Glide.with(context).load(item.getImage()).apply(requestOptions).into(productionImage);
    }
}
