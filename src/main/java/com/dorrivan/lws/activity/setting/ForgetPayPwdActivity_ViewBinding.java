/*
 * Connects ForgetPayPwdActivity's bound fields and its onClickView handler to the inflated views,
 * and undoes that in unbind. Each required id is looked up under source and must exist with the
 * expected type. The back area, the get-code label and the confirm button each get a
 * DebouncingOnClickListener that forwards the clicked view to onClickView. Those three views are
 * also held here so unbind can remove their listeners after clearing the activity's fields.
 */
package com.dorrivan.lws.activity.setting;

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

public class ForgetPayPwdActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are gone.
     */
    public ForgetPayPwdActivity target;
    public View viewLinBack;
    public View viewTvGetCode;
    public View viewTvSure;

    @UiThread
    public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target) {
        // An activity binds against its window's decor view, the root that contains its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPayPwdActivity_ViewBinding(final ForgetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        // lin_back is both a field and a click target. It is found once, cast to LinearLayout for
        // linBack, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        viewLinBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtPassword'", EditText.class);
        // tv_sure has no activity field, so viewTvSure is the only reference unbind has to it.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickView'");
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPayPwdActivity target = this.target;
        // unbind works only once; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.tvPhone = null;
        target.tvGetCode = null;
        target.edtCode = null;
        target.edtPassword = null;

        // Detaching the listeners stops these views from calling back into the activity after
        // release.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
