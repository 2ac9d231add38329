/*
 * Binds order history rows. A row with an empty order number shows only the footer view. Any other
 * row fills the content block with the number, type, creation time, price, type image and a status
 * label chosen from the numeric status. Rows are recycled, so each bind resets visibility and
 * label color before the status switch changes them. A settled and rated order swaps the label for
 * a five-star row.
 */
package com.dorrivan.lws.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.HisOrderModel;

import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HistoryOrderAdapter extends BaseQuickAdapter<HisOrderModel, BaseViewHolder> {

    /**
     * Built once in the constructor and reused for each row's image load: placeholder add_picture,
     * corners rounded with radius 20.
     */
    public final RequestOptions requestOptions;

    public HistoryOrderAdapter(int layoutResId, @Nullable List<HisOrderModel> data) {
        super(layoutResId, data);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.add_picture);
        requestOptions = options.transform(new RoundedCorners(20));
    }

    @Override
    public void convert(BaseViewHolder helper, HisOrderModel item) {

        // An empty order number (null or "") marks the trailing footer row. Returning early means
        // no other field of the item is read.
        if (TextUtils.isEmpty(item.getOrderNo())) {
            helper.getView(R.id.lin_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);
            return;
        } else {
            helper.getView(R.id.lin_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom).setVisibility(View.GONE);
        }

        // Reset to the default state first, because a recycled view may still show the star row or
        // the hidden label from a rated order.
        helper.getView(R.id.lin_level).setVisibility(View.GONE);
        TextView viewById = helper.getView(R.id.tv_status);
        viewById.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_num, "编号:" + item.getOrderNo());
        helper.setText(R.id.tv_title, item.getTypeName());
        // gmtCreate holds the timestamp as a numeric string. A null or non-numeric value makes
        // parseLong throw.
        helper.setText(R.id.tv_datetime, AppUtils.formatDateTime(Long.parseLong(item.getGmtCreate())));
        helper.setText(R.id.tv_price, "+" + AppUtils.formatAmount(item.getPrice()));
        ImageView publish_img = helper.getView(R.id.publish_img);
        Glide.with(mContext).load(item.getTypeImage()).apply(requestOptions).into(publish_img);
        // Default grey. It is overwritten below only for status 10 and 12 (blue), 30 when unrated
        // (black) and 40.
        viewById.setTextColor(mContext.getResources().getColor(R.color.text_grey2));
        switch (item.getStatus()) {
            case 10:
                viewById.setText("等待报价");
                viewById.setTextColor(Color.parseColor("#518BEB"));
                break;
            case 11:
                viewById.setText("已报价");
                break;
            case 12:
                viewById.setText("等待支付");
                viewById.setTextColor(Color.parseColor("#518BEB"));
                break;
            case 13:
                viewById.setText("已支付");
                break;
            case 20:
                viewById.setText("工作中");
                break;
            case 21:
                viewById.setText("工作已完成");
                break;
            case 30:
                // isEvaluate 0 means the order is not yet rated, so the settled label shows.
                // Otherwise the label is hidden and the stars are shown.
                if (item.getIsEvaluate() == 0) {
                    viewById.setText("已结算");
                    viewById.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    helper.getView(R.id.lin_level).setVisibility(View.VISIBLE);
                    viewById.setVisibility(View.GONE);
                    // The star at index i (0 to 4) gets stara when this score is at least i,
                    // otherwise starb.
                    int level = item.getEvaluateScores();
                    ((ImageView) helper.getView(R.id.iv_start0)).setImageResource(level >= 0 ? R.mipmap.stara : R.mipmap.starb);
                    ((ImageView) helper.getView(R.id.iv_start1)).setImageResource(level >= 1 ? R.mipmap.stara : R.mipmap.starb);
                    ((ImageView) helper.getView(R.id.iv_start2)).setImageResource(level >= 2 ? R.mipmap.stara : R.mipmap.starb);
                    ((ImageView) helper.getView(R.id.iv_start3)).setImageResource(level >= 3 ? R.mipmap.stara : R.mipmap.starb);
                    ((ImageView) helper.getView(R.id.iv_start4)).setImageResource(level >= 4 ? R.mipmap.stara : R.mipmap.starb);
                }
                break;
            case 40://已取消
                viewById.setText("已取消");
                viewById.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
                break;
            case 0://匹配中
                viewById.setText("匹配中");
                break;
        }
    }
}
