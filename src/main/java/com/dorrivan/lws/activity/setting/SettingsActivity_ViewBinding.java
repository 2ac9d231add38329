/*
 * Binds SettingsActivity's two fields and six clickable views by id with ButterKnife. All six
 * click listeners forward the clicked view to the single `onClick(View)`, which switches on its
 * id. Each clickable view is kept in a field here so that `unbind` can remove its listener and
 * clear the activity's fields.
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

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity target;

    /**
     * These hold the clicked views only so `unbind` can detach their listeners; the activity has
     * no fields for the four row views.
     */
    public View backView;
    public View personView;

    public View accountView;
    public View payView;
    public View msgView;
    public View aboutView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity activity) {
        // The decor view is the root, so every id must be inside the activity's window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // `linBack` is both stored in the activity and wired to click, so the lookup message names
        // the field and the method.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so `onClick` can tell by id which row fired.
                target.onClick(p0);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        // The row views are looked up only to attach clicks; a missing id still throws here.
        view = Utils.findRequiredView(source, R.id.rey_person, "method 'onClick'");
        personView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rey_account, "method 'onClick'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rey_pay, "method 'onClick'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rey_msg, "method 'onClick'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rey_about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared first so that a repeated `unbind` fails at the check above.
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;

        // Each stored view has its listener removed, so no row keeps a reference to the finished
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        personView.setOnClickListener(null);
        personView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        payView.setOnClickListener(null);
        payView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
    }
}
