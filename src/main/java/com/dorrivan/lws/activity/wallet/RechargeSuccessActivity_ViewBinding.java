/*
 * Binds the recharge-success screen's views to the activity's fields and sends clicks on the back
 * row and the confirm text to the activity's single onClick method. The constructor looks up each
 * view in the source hierarchy. It keeps the two clickable views in its own fields so that unbind
 * can detach their listeners. unbind clears the target first, so it can succeed only once.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class RechargeSuccessActivity_ViewBinding implements Unbinder {
  public RechargeSuccessActivity target;

  public View viewLinBack;

  public View viewTvSure;

  @UiThread
  public RechargeSuccessActivity_ViewBinding(RechargeSuccessActivity target) {
    // With no explicit root, views are searched for under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeSuccessActivity_ViewBinding(final RechargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The back row is both a field and a click target, so one lookup serves both, and the raw view
    // is kept for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    // The confirm text has no field on the activity; it is stored here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeSuccessActivity target = this.target;
    // Nulling target before clearing anything makes a second unbind call throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.tvFee = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
