/*
 * Connects GiftBagActivity's layout to its fields and click handler. The constructor looks up each
 * required view under the source root, assigns the activity fields and gives the back and invite
 * views debounced listeners that forward to onClickView. It keeps those two views so unbind can
 * later detach their listeners, clear the activity fields and drop the target.
 */
package com.dorrivan.lws.activity.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class GiftBagActivity_ViewBinding implements Unbinder {
    public GiftBagActivity target;

    public View linBackView;
    public View inviteView;

    @UiThread
    public GiftBagActivity_ViewBinding(GiftBagActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftBagActivity_ViewBinding(final GiftBagActivity target, View source) {
        this.target = target;

        View view;
        // The description text is used only in the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        // Forwards to onClickView through ButterKnife's debouncing wrapper, which drops a repeat
        // click while one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        target.rcyRecord = Utils.findRequiredViewAsType(source, R.id.rcy_record, "field 'rcyRecord'", RecyclerView.class);
        // The invite view has no field, but it is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickView'");
        inviteView = view;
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
        GiftBagActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.rcyRecord = null;

        // Removing the listeners stops the views from keeping the activity reachable.
        linBackView.setOnClickListener(null);
        linBackView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
