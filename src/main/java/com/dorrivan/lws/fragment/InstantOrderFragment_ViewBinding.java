/*
 * Binds InstantOrderFragment's two view fields from the inflated root when it is built, and sets
 * them back to null on unbind.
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

public class InstantOrderFragment_ViewBinding implements Unbinder {
  public InstantOrderFragment target;

  @UiThread
  public InstantOrderFragment_ViewBinding(InstantOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order_apply, "field 'rcyOrder'", ObservableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstantOrderFragment target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcyOrder = null;
  }
}
