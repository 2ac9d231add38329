/*
 * Lists bank cards in swipeable rows. Tapping a row's unbind area reports that card's id through
 * BankUnbindListener. Tapping the card body goes through the adapter's child-click mechanism.
 */
package com.dorrivan.lws.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.BankModel;
import com.dorrivan.lws.widget.SlideLayout;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankModel, BaseViewHolder> {


    public interface BankUnbindListener {
        void onUnbind(String id);
    }

    /**
     * Set through setUnbindListener; the unbind click handler calls it directly.
     */
    public BankUnbindListener unbindListener;

    public BankCardAdapter(int layoutResId, @Nullable List<BankModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BankModel item) {
        // The row's root view is cast to SlideLayout, so the item layout must have one at its
        // root. Closing it keeps a recycled row that was swiped open from showing a new card
        // already open.
        SlideLayout slideLayout = (SlideLayout) helper.getConvertView();
        slideLayout.close();
        LinearLayout linearLayout = helper.getView(R.id.lin_bank_unbind);
        helper.setText(R.id.tv_bank_name, item.getBankName());
        // Only the number from the model is shown after the fixed masked prefix.
        helper.setText(R.id.tv_bank_no, "**** **** ****" + item.getBankNumber());
        // A fresh listener is set on each bind so it captures this item's id and replaces the one
        // left on a recycled row.
        linearLayout.setOnClickListener(view -> {
            unbindListener.onUnbind(item.getBankId());
        });
        helper.addOnClickListener(R.id.lin_bank_card);
    }

    public void setUnbindListener(BankUnbindListener unbindListener) {
        this.unbindListener = unbindListener;
    }
}
