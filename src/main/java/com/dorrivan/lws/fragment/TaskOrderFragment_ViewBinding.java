/*
 * Assigns the swipe-refresh layout and the observable recycler view to TaskOrderFragment's fields.
 * Binding fails if either id is absent from the layout or belongs to a view of another class.
 * unbind nulls both fields and this.target, so it can run only once, and a repeat call throws
 * IllegalStateException.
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

public class TaskOrderFragment_ViewBinding implements Unbinder {
  public TaskOrderFragment target;

  @UiThread
  public TaskOrderFragment_ViewBinding(TaskOrderFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rcyOrderApply = Utils.findRequiredViewAsType(source, R.id.rcy_order_apply, "field 'rcyOrderApply'", ObservableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcyOrderApply = null;
  }
}
