/*
 * Finds the four views TaskOrderActivity binds and stores them in its fields, then wires the back
 * bar to the activity's no-argument onClickView through a debounced listener. unbind clears those
 * fields and detaches the listener, and it throws if the bindings were already cleared.
 */
package com.dorrivan.lws.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.ObservableRecyclerView;

public class TaskOrderActivity_ViewBinding implements Unbinder {
  public TaskOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View linBackView;

  @UiThread
  public TaskOrderActivity_ViewBinding(TaskOrderActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskOrderActivity_ViewBinding(final TaskOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view argument, because the back bar is its only source.
        target.onClickView();
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    // The list must be an ObservableRecyclerView, since the activity attaches a scroll-change
    // listener specific to that widget.
    target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_history_order, "field 'rcyOrder'", ObservableRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskOrderActivity target = this.target;
    // A second unbind fails here instead of hitting the already-nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.rcyOrder = null;
    target.refreshLayout = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
