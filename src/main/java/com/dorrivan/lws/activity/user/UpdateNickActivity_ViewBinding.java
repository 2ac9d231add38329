/*
 * Connects UpdateNickActivity to its layout. The constructor finds each required view, stores it
 * in the activity's fields, and attaches click listeners that forward to onClickView. unbind
 * reverses this. It clears the activity's view fields and detaches every listener, and it may run
 * only once per binder.
 */
package com.dorrivan.lws.activity.user;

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

public class UpdateNickActivity_ViewBinding implements Unbinder {
    public UpdateNickActivity target;

    /**
     * Clickable views are kept here so that unbind can remove their listeners, including iv_clear,
     * which has no field on the activity.
     */
    public View linBackView;
    public View tvRightView;
    public View ivClearView;

    @UiThread
    public UpdateNickActivity_ViewBinding(UpdateNickActivity target) {
        // Without an explicit root, views are looked up from the whole window, so this constructor
        // must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateNickActivity_ViewBinding(final UpdateNickActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception carrying this description if the layout lacks the id; castView
        // fails the same way on a wrong view type.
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
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightTitle' and method 'onClickView'");
        target.tvRightTitle = Utils.castView(view, R.id.tv_right, "field 'tvRightTitle'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nick, "field 'edtNickName'", EditText.class);
        // Only a listener is bound for the clear icon; the activity never holds a reference to it.
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClickView'");
        ivClearView = view;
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
        UpdateNickActivity target = this.target;
        // A second unbind call throws instead of silently re-clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.tvRightTitle = null;
        target.edtNickName = null;

        // Listeners are detached so the views no longer reach back into the finished activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
