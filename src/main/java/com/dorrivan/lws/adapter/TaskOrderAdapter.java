/*
 * Binds task orders to rows. A row without an order number shows only the bottom text; any other
 * row shows the content block with the type name, the formatted start time and the type logo. In
 * view mode 1 the apply button is hidden and a status label is shown instead. The Glide options, a
 * placeholder plus rounded corners, are built once in the constructor and reused for every row.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.TaskOrderModel;

import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class TaskOrderAdapter extends BaseQuickAdapter<TaskOrderModel, BaseViewHolder> {

    /**
     * Set by the caller; only the value 1 changes the row layout here.
     */
    public int viewMode;
    public Context context;
    public final RequestOptions requestOptions;

    public TaskOrderAdapter(int layoutResId, @Nullable List<TaskOrderModel> data, Context context,int mode) {
        super(layoutResId, data);
        this.context = context;
        this.viewMode = mode;
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.add_picture);
        // Every logo gets a corner radius of 20 pixels after loading.
        requestOptions = options.transform(new RoundedCorners(20));
    }

    @Override
    public void convert(BaseViewHolder holder, TaskOrderModel item) {
        // An empty or null order number marks a row that carries only the bottom text, so the
        // content views are hidden.
        if (TextUtils.isEmpty(item.getOrderNo())) {
            holder.getView(R.id.lin_content).setVisibility(View.GONE);
            holder.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.lin_content).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_bottom).setVisibility(View.GONE);
            holder.setText(R.id.tv_title, item.getTypeName());
            holder.setText(R.id.tv_datetime, AppUtils.formatDateTime(item.getDateBegin()));
            // Registering these ids lets the base adapter's item-child click listener receive taps
            // on the check-info and apply views.
            holder.addOnClickListener(R.id.tv_check_info);
            holder.addOnClickListener(R.id.tv_apply);
            ImageView logoImage = holder.getView(R.id.iv_logo);
            TextView applyText = holder.getView(R.id.tv_apply);
            TextView stateText = holder.getView(R.id.tv_state);
            if (1 == viewMode) {
                applyText.setVisibility(View.GONE);
                // A status code with no case below leaves the label's text as it was before.
                stateText.setVisibility(View.VISIBLE);
                /**
                 * 10：等待报价
                 * 11：已报价
                 * 20：工作中
                 * 21：已完成
                 * 30：已结算
                 * 40：已取消
                 */
                switch (item.getStatus()) {
                    case 10:
                        stateText.setText("等待报价");
                        break;
                    case 11:
                        stateText.setText("已报价");
                        break;
                    case 12:
                        stateText.setText("等待对方支付");
                        break;
                    case 13:
                        stateText.setText("对方已支付");
                        break;
                    case 20:
                        stateText.setText("工作中");
                        break;
                    case 21:
                        stateText.setText("已完成");
                        break;
                    case 30:
                        stateText.setText("已结算");
                        break;
                    case 40:
                        stateText.setText("已取消");
                        break;
                }
            }
            // The logo loads for every row that has an order number, in any mode.
            Glide.with(context).load(item.getTypeImage()).apply(requestOptions).into(logoImage);
        }
    }
}
