/*
 * Binds PaySettingActivity's views with ButterKnife. It looks up each required view by id, casts
 * it into the activity's public fields, and attaches a click listener on the back layout that
 * calls `onClickView`. `unbind` reverses this, and the back view is kept here so its listener can
 * be removed.
 */
package com.dorrivan.lws.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.PayInputView;

public class PaySettingActivity_ViewBinding implements Unbinder {
    public PaySettingActivity target;

    public View linBackView;

    @UiThread
    public PaySettingActivity_ViewBinding(PaySettingActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PaySettingActivity_ViewBinding(final PaySettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing view makes the lookup throw; the text names the field and method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        // The debouncing listener filters rapid repeat clicks before they reach `onClickView`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView();
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.payOldPwd = Utils.findRequiredViewAsType(source, R.id.pay_old_pass, "field 'payOldPwd'", PayInputView.class);
        target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_new_pass, "field 'payPwd'", PayInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySettingActivity target = this.target;
        // A second call throws because `target` is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.tvDesc = null;
        target.payOldPwd = null;
        target.payPwd = null;

        // Removing the listener drops the last reference from the view back to the activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
