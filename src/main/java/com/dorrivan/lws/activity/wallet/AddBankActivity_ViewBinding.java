/*
 * Connects AddBankActivity to its layout. The constructor stores the back button, title and
 * card-number field on the activity. It attaches click listeners that forward the back button and
 * the add button to onClickView. unbind clears the activity's view fields and removes both
 * listeners, and it throws if run twice.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class AddBankActivity_ViewBinding implements Unbinder {
    public AddBankActivity target;

    public View linBackView;
    /**
     * Held only so unbind can detach its listener; the activity has no field for the add button.
     */
    public View tvAddBankView;

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
        // Required view: the binding fails at construction if tv_add_bank is absent.
        view = Utils.findRequiredView(source, R.id.tv_add_bank, "method 'onClickView'");
        tvAddBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankActivity target = this.target;
        // Guards against a second unbind; target is nulled before the fields so the binder cannot
        // be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.edtCardNo = null;

        // Each listener held a reference to the activity, so removing them releases it from the
        // views.
        linBackView.setOnClickListener(null);
        linBackView = null;
        tvAddBankView.setOnClickListener(null);
        tvAddBankView = null;
    }
}
