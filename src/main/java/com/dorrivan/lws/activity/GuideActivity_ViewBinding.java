/*
 * Butter Knife binder that assigns GuideActivity's pager, dot container and start button, and
 * sends start-button clicks through a debouncing listener to the no-argument onClick. unbind nulls
 * those fields and removes the listener. It throws if it is called again.
 */
package com.dorrivan.lws.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View startView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.linDote = Utils.findRequiredViewAsType(source, R.id.lin_dot, "field 'linDote'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    startView = view;
    // The view argument is not passed on, because the activity's onClick takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws instead of reaching a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.linDote = null;
    target.btnStart = null;

    // The listener captures target, so it is removed before the view is dropped.
    startView.setOnClickListener(null);
    startView = null;
  }
}
