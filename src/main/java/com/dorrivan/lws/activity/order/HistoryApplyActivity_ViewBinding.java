/*
 * Binds HistoryApplyActivity's pager field to the view with id view_page under the given root and
 * clears it again on unbind. The lookup throws if that view is missing or is not a
 * NoScrollViewPager.
 */
package com.dorrivan.lws.activity.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

public class HistoryApplyActivity_ViewBinding implements Unbinder {
  public HistoryApplyActivity target;

  @UiThread
  public HistoryApplyActivity_ViewBinding(HistoryApplyActivity target) {
    // The decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryApplyActivity_ViewBinding(HistoryApplyActivity target, View source) {
    this.target = target;

    target.viewPagerContain = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPagerContain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryApplyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerContain = null;
  }
}
