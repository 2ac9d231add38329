/*
 * Renders bill entries in a list. An entry with a negative type or an empty remark is a filler
 * row: its text fields are hidden, and it shows the bottom text only past position 20. Other
 * entries show the remark, the formatted time and a signed, colored amount chosen by type.
 */
package com.dorrivan.lws.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.BillModel;

import app.util.AppUtils;

import java.util.List;

public class BillsAdapter extends BaseQuickAdapter<BillModel, BaseViewHolder> {
    public BillsAdapter(int layoutResId, @Nullable List<BillModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BillModel item) {
        if (item.getType() < 0 || TextUtils.isEmpty(item.getRemark())) {
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
            helper.getView(R.id.tv_money).setVisibility(View.GONE);
            // Position 21 or later shows the bottom text and position 20 or earlier hides it, so
            // short lists get no footer.
            if (helper.getPosition() > 20) {
                helper.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_bottom).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
            // The bottom text is hidden explicitly because a recycled filler row may have left it
            // visible.
            helper.getView(R.id.tv_bottom).setVisibility(View.GONE);
            helper.setText(R.id.tv_remark, item.getRemark());
            helper.setText(R.id.tv_date, AppUtils.formatDateTimeSeconds(item.getTime()));
            // Types above 3 are shown as red outgoing amounts, and all other types as green
            // incoming ones. For example, type 4 with fee 10 gets a minus sign, while type 1 gets
            // a plus sign.
            helper.setTextColor(R.id.tv_money, Color.parseColor(item.getType() > 3 ? "#F93F39" : "#549B43"));
            helper.setText(R.id.tv_money, (item.getType() > 3 ? "-" : "+") + AppUtils.formatAmount(item.getFee()));
        }
    }
}
