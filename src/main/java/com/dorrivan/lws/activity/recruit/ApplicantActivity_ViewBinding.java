/*
 * Binds ApplicantActivity's seven view fields from a root view and routes clicks on lin_back,
 * tv_match, tv_apply and tv_refuse to its onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and detaches the
 * four listeners once; a second call throws.
 */
package com.dorrivan.lws.activity.recruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

public class ApplicantActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set to null on unbind so that a repeated unbind can be detected.
     */
    public ApplicantActivity target;
    @UiThread
    public ApplicantActivity_ViewBinding(ApplicantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicantActivity_ViewBinding(ApplicantActivity target, View source) {
        this.target = target;

        // Each clickable view is looked up once, then cast for the field, stored for unbind, and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        this.linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick also does its own double-click check through ThrottleUtils, on top of
                // this debounce.
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // statusBar is kept as a plain View, so it needs no cast.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onClick'");
        target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
        // The view reference is kept so that its listener can be removed after target.tvMatch has
        // been set to null.
        this.tvMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        this.tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
        target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
        this.tvRefuseView = view; view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The pager is only stored here. ApplicantActivity later sets its adapter and turns off
        // swiping.
        target.viewPagerContain = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPagerContain'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicantActivity target = this.target;
        // If the bindings were already cleared, the call fails here before anything else changes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvTitle = null;
        target.statusBar = null;
        target.tvMatch = null;
        target.tvApply = null;
        target.tvRefuse = null;
        target.viewPagerContain = null;

        // Detaching each listener drops the anonymous class that points back to the activity.
        this.linBackView.setOnClickListener(null);
        this.linBackView = null;
        this.tvMatchView.setOnClickListener(null);
        this.tvMatchView = null;
        this.tvApplyView.setOnClickListener(null);
        this.tvApplyView = null;
        this.tvRefuseView.setOnClickListener(null);
        this.tvRefuseView = null;
    }


    /**
     * These are the four clickable views, kept only so unbind can reach them.
     */
    public View linBackView;
    public View tvMatchView;
    public View tvApplyView;
    public View tvRefuseView;

}
