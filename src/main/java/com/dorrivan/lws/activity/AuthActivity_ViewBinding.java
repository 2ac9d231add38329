/*
 * Butter Knife binder that connects AuthActivity's layout to its fields and its click handler. The
 * constructor finds each required view by id and fails with the quoted description if the view is
 * missing or has the wrong type. It assigns tvAuthRealName and fryAuth on the target. It then puts
 * a DebouncingOnClickListener on five views, and each one forwards to onClickView. The views are
 * kept so unbind can remove their listeners. Because unbind clears target first, it works only
 * once.
 */
package com.dorrivan.lws.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class AuthActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  public AuthActivity target;

  public View realAuthView;

  public View backView;

  public View drivingAuthView;

  public View licenseAuthView;

  public View businessAuthView;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvAuthRealName = Utils.findRequiredViewAsType(source, R.id.tv_auth_real, "field 'tvAuthRealName'", TextView.class);
    // This one view is both a field and a click target, so one lookup serves both; it is then cast
    // to FrameLayout.
    view = Utils.findRequiredView(source, R.id.fry_real_auth, "field 'fryAuth' and method 'onClickView'");
    target.fryAuth = Utils.castView(view, R.id.fry_real_auth, "field 'fryAuth'", FrameLayout.class);
    realAuthView = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession before
    // onClickView runs, on top of the activity's own ThrottleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fry_driving_auth, "method 'onClickView'");
    drivingAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fry_license_auth, "method 'onClickView'");
    licenseAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fry_business_auth, "method 'onClickView'");
    businessAuthView = view;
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
    AuthActivity target = this.target;
    // A second unbind throws here instead of hitting the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds its views through them.
    target.tvAuthRealName = null;
    target.fryAuth = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    realAuthView.setOnClickListener(null);
    realAuthView = null;
    backView.setOnClickListener(null);
    backView = null;
    drivingAuthView.setOnClickListener(null);
    drivingAuthView = null;
    licenseAuthView.setOnClickListener(null);
    licenseAuthView = null;
    businessAuthView.setOnClickListener(null);
    businessAuthView = null;
  }
}
