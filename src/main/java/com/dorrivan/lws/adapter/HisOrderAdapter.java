/*
 * Renders past-order rows. An entry with an empty order number becomes a footer row. Any other
 * entry shows its number, type name, start time, price, type image and a status cell chosen from
 * the status code. Settled orders that have been evaluated swap the status text for five stars.
 * Each bind first resets the star row, the status visibility and the grey color, because rows are
 * recycled.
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
import com.dorrivan.lws.model.TaskOrderModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.util.AppUtils;

import java.util.List;

public class HisOrderAdapter extends BaseQuickAdapter<TaskOrderModel, BaseViewHolder> {
    public final RequestOptions options;

    public HisOrderAdapter(int layoutResId, @Nullable List<TaskOrderModel> data) {
        super(layoutResId, data);
        RequestOptions placeholderOptions = new RequestOptions().placeholder(R.mipmap.add_picture);
        // Placeholder and 20-pixel rounded corners are fixed once and reused for every image load.
        options = placeholderOptions.transform(new RoundedCorners(20));
    }

    @Override
    public void convert(BaseViewHolder helper, TaskOrderModel item) {
        // An empty order number marks a footer row, so only the bottom text is shown.
        if (TextUtils.isEmpty(item.getOrderNo())) {
            helper.getView(R.id.lin_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.lin_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom).setVisibility(View.GONE);
            // The star row is hidden and the status shown before the switch, since a recycled row
            // may still show stars from a settled order.
            helper.getView(R.id.lin_level).setVisibility(View.GONE);
            TextView tvStatus = helper.getView(R.id.tv_status);
            tvStatus.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_num, "编号:" + item.getOrderNo());
            helper.setText(R.id.tv_title, item.getTypeName());
            helper.setText(R.id.tv_datetime, AppUtils.formatDateTime(item.getDateBegin()));
            // The price always gets a plus sign.
            helper.setText(R.id.tv_price, "+" + AppUtils.formatAmount(item.getPrice()));

            // 图片
            ImageView imageView = helper.getView(R.id.publish_img);
            Glide.with(mContext).load(item.getTypeImage()).apply(options).into(imageView);

            // Grey is the default; only statuses 0, 10, 12 and unevaluated 30 set another color
            // below.
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.textColorGrey));
            //订单状态  0:匹配中,10:等待报价,11:已报价,12:等待支付,13:已支付,20:工作中,21:完成,30:已结算,40:已取消
            switch (item.getStatus()) {
                // Codes that match no case keep the grey color set above.
                case 0:
                    tvStatus.setText("匹配中");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.black));
                    break;
                case 10:
                    tvStatus.setText("等待报价");
                    tvStatus.setTextColor(Color.parseColor("#518BEB"));
                    break;
                case 11:
                    tvStatus.setText("已报价");
                    break;
                case 12:
                    tvStatus.setText("等待支付");
                    tvStatus.setTextColor(Color.parseColor("#518BEB"));
                    break;
                case 13:
                    tvStatus.setText("已支付");
                    break;
                case 20:
                    tvStatus.setText("工作中");
                    break;
                case 21:
                    tvStatus.setText("工作已完成");
                    break;
                case 30:
                    // An isEvaluate of 0 shows plain settled text; any other value shows the star
                    // rating instead.
                    if (item.getIsEvaluate() == 0) {
                        tvStatus.setText("已结算");
                        tvStatus.setTextColor(mContext.getResources().getColor(R.color.black));
                    } else {
                        helper.getView(R.id.lin_level).setVisibility(View.VISIBLE);
                        tvStatus.setVisibility(View.GONE);
                        // Star i is lit when score is at least i, so star 0 is lit for any
                        // non-negative score. For example, a score of 3 lights stars 0 to 3 (four
                        // stars), and a score of 4 lights all five.
                        int score = item.getEvaluateScores();
                        ((ImageView) helper.getView(R.id.iv_start0)).setImageResource(score >= 0 ? R.mipmap.stara : R.mipmap.starb);
                        ((ImageView) helper.getView(R.id.iv_start1)).setImageResource(score >= 1 ? R.mipmap.stara : R.mipmap.starb);
                        ((ImageView) helper.getView(R.id.iv_start2)).setImageResource(score >= 2 ? R.mipmap.stara : R.mipmap.starb);
                        ((ImageView) helper.getView(R.id.iv_start3)).setImageResource(score >= 3 ? R.mipmap.stara : R.mipmap.starb);
                        ((ImageView) helper.getView(R.id.iv_start4)).setImageResource(score >= 4 ? R.mipmap.stara : R.mipmap.starb);
                    }
                    break;
                // Cancelled orders keep the default grey color.
                case 40:
                    tvStatus.setText("已取消");
                    break;
            }
        }

    }
}
