/*
 * Connects InviteFriendActivity's layout to its three fields and its click handler. The
 * constructor finds each required view under the source root and assigns linBack, tvCenterTitle
 * and linContain. It attaches debounced listeners forwarding to onClickView on back, save, both
 * WeChat views and the link view, keeping each of those five views in a field. unbind detaches all
 * five listeners, clears the fields and drops the target so it runs only once.
 */
package com.dorrivan.lws.activity.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
    public InviteFriendActivity target;

    public View linBackView;
    public View saveView;
    public View wechatView;
    public View wechatFriendView;
    public View linkView;

    @UiThread
    public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
        // The decor view is the lookup root, so the layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        // linContain is declared as a plain View, so it is assigned without a cast check.
        target.linContain = Utils.findRequiredView(source, R.id.lin_contain, "field 'linContain'");
        // Save and the three share views are bound only to the method; they are kept here so
        // unbind can detach them.
        view = Utils.findRequiredView(source, R.id.lin_save, "method 'onClickView'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_wechat, "method 'onClickView'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_wechat_friend, "method 'onClickView'");
        wechatFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_link, "method 'onClickView'");
        linkView = view;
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
        InviteFriendActivity target = this.target;
        // Calling unbind again throws, since target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.linContain = null;

        // Each of the five stored views loses its listener and reference, so none of them holds
        // the activity any longer.
        linBackView.setOnClickListener(null);
        linBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        wechatFriendView.setOnClickListener(null);
        wechatFriendView = null;
        linkView.setOnClickListener(null);
        linkView = null;
    }
}
