/*
 * Shows a plain list of strings, one per row, each written straight into tv_name with no
 * formatting. The constructor also keeps the passed Context in a public field.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;

import java.util.List;

public class PayChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Context context;

    public PayChildAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context =context;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
    }
}
