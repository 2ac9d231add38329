/*
 * Connects JobMatchingActivity's fields to views looked up by id under a root view, and sends
 * clicks on the back and cancel views to onClickView. Each lookup throws if the view is missing or
 * has the wrong type. The two clickable views are kept here so that unbind can detach their
 * listeners. unbind clears every bound field and works only once.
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

public class JobMatchingActivity_ViewBinding implements Unbinder {
  public JobMatchingActivity target;

  public View linBackView;

  public View tvCancelView;

  @UiThread
  public JobMatchingActivity_ViewBinding(JobMatchingActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobMatchingActivity_ViewBinding(final JobMatchingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception text when the id is not found.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    target.tvLowestPay = Utils.findRequiredViewAsType(source, R.id.tv_lowest_pay, "field 'tvLowestPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvMatchTips = Utils.findRequiredViewAsType(source, R.id.tv_match_tips, "field 'tvMatchTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobMatchingActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.include = null;
    target.tvCenterTitle = null;
    target.tvJobs = null;
    target.tvLowestPay = null;
    target.tvCancel = null;
    target.tvMatchTips = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
