/*
 * Binds RecruitOrderFragment's refreshLayout and rcyOrderApply from the inflated view, and throws
 * IllegalStateException if either id is missing or has the wrong type. unbind may run once: it
 * clears the target and nulls both fields.
 */
package com.dorrivan.lws.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.ObservableRecyclerView;

public class RecruitOrderFragment_ViewBinding implements Unbinder {
  public RecruitOrderFragment target;

  @UiThread
  public RecruitOrderFragment_ViewBinding(RecruitOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rcyOrderApply = Utils.findRequiredViewAsType(source, R.id.rcy_order_apply, "field 'rcyOrderApply'", ObservableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitOrderFragment target = this.target;
    // The first call left target null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcyOrderApply = null;
  }
}
