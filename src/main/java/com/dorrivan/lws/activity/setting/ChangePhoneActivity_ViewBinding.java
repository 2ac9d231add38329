/*
 * Wires ChangePhoneActivity's bound fields and click handler to the inflated view tree, and
 * removes that wiring again. The constructor looks up each id under source and fails if a view is
 * absent or of the wrong type. It assigns the activity's fields and gives the back, get-code and
 * confirm views a DebouncingOnClickListener that forwards the clicked view to onClickView. The
 * three clickable views are kept in fields so that unbind can detach their listeners after nulling
 * the activity's view fields.
 */
package com.dorrivan.lws.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as cleared.
     */
    public ChangePhoneActivity target;
    public View viewTvGetCode;
    public View viewLinBack;
    public View viewTvSure;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
        // For an activity, the window's decor view is the search root, so ids anywhere in the
        // content layout resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.edtOldPhone = Utils.findRequiredViewAsType(source, R.id.edt_old_phone, "field 'edtOldPhone'", EditText.class);
        target.ivOldPhone = Utils.findRequiredViewAsType(source, R.id.iv_old_phone, "field 'ivOldPhone'", ImageView.class);
        target.vwOldPhone = Utils.findRequiredView(source, R.id.vw_old_phone, "field 'vwOldPhone'");
        // tv_get_code is both a field and a click target. It is found once as a plain View, then
        // cast and stored, and that same View gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.vwPhone = Utils.findRequiredView(source, R.id.vw_phone, "field 'vwPhone'");
        target.ivVolide = Utils.findRequiredViewAsType(source, R.id.iv_volide, "field 'ivVolide'", ImageView.class);
        target.edtVolide = Utils.findRequiredViewAsType(source, R.id.edt_volicode, "field 'edtVolide'", EditText.class);
        target.vwVolide = Utils.findRequiredView(source, R.id.vw_volide, "field 'vwVolide'");
        // lin_back and tv_sure only take clicks and no activity field holds them, so these binder
        // fields are the only references unbind has.
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClickView'");
        viewLinBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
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
        ChangePhoneActivity target = this.target;
        // A second unbind throws instead of running again over fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtOldPhone = null;
        target.ivOldPhone = null;
        target.vwOldPhone = null;
        target.tvGetCode = null;
        target.edtPhone = null;
        target.ivPhone = null;
        target.vwPhone = null;
        target.ivVolide = null;
        target.edtVolide = null;
        target.vwVolide = null;

        // Listeners are removed so these views stop calling into the released activity.
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
