/*
 * Connects JobSelectionActivity's four fields to views found by id and sends clicks on back,
 * "tv_sure" and "rl_first" to onClickView. Each lookup throws if the view is missing or has the
 * wrong type. The last two views have no field in the activity and are held only here, so unbind
 * can detach their listeners. unbind clears every bound field and can run just once.
 */
package com.dorrivan.lws.activity.recruit;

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

public class JobSelectionActivity_ViewBinding implements Unbinder {
  public JobSelectionActivity target;

  public View linBackView;

  public View confirmView;

  public View firstView;

  @UiThread
  public JobSelectionActivity_ViewBinding(JobSelectionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSelectionActivity_ViewBinding(final JobSelectionActivity target, View source) {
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
    target.etLowestPay = Utils.findRequiredViewAsType(source, R.id.et_lowest_pay, "field 'etLowestPay'", EditText.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    // This view is looked up only for its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_first, "method 'onClickView'");
    firstView = view;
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
    JobSelectionActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.etLowestPay = null;
    target.tvJobs = null;

    // All three listeners are removed, so the views no longer hold the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    firstView.setOnClickListener(null);
    firstView = null;
  }
}
