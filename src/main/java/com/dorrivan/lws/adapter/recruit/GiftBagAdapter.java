/*
 * Lists invite records, each showing the phone and the content read as a number, formatted by
 * AppUtils.formatAmount and followed by 元.
 */
package com.dorrivan.lws.adapter.recruit;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.AgentInviteRecordModel;

import app.util.AppUtils;

import java.util.List;

public class GiftBagAdapter extends BaseQuickAdapter<AgentInviteRecordModel, BaseViewHolder> {


    public GiftBagAdapter(int layoutResId, @Nullable List<AgentInviteRecordModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgentInviteRecordModel item) {
        helper.setText(R.id.tv_phone,item.getPhone());
        // content must be numeric text: Double.parseDouble throws NumberFormatException otherwise
        // and NullPointerException on null. For example "12.5" becomes formatAmount(12.5) + "元".
        helper.setText(R.id.tv_content, AppUtils.formatAmount(Double.parseDouble(item.getContent()))+"元");
    }
}
