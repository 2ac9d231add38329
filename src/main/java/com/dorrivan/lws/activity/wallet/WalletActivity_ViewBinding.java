/*
 * Binds WalletActivity's balance text and recharge row to its fields and routes clicks on five
 * views to the activity's onClickView. Each clicked view is kept in its own field so unbind can
 * remove its listener. unbind nulls the target first, then the activity's fields, then every
 * listener and stored view.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.RunningTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity target;

  public View viewReyRecharge;

  public View viewLinBack;

  public View viewReyDeposit;

  public View viewReyBank;

  public View viewTvDetail;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The balance view is looked up and type-checked as RunningTextView in one step, since it has
    // no click handler.
    target.tvCrash = Utils.findRequiredViewAsType(source, R.id.tv_crash, "field 'tvCrash'", RunningTextView.class);
    // The recharge row is both a field and a click target, so the same lookup fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.rey_recharge, "field 'reyRecharge' and method 'onClickView'");
    target.reyRecharge = Utils.castView(view, R.id.rey_recharge, "field 'reyRecharge'", RelativeLayout.class);
    viewReyRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Back, deposit, bank and detail are only click targets. They have no activity field and are
    // held here solely for unbind.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClickView'");
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_deposit, "method 'onClickView'");
    viewReyDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_bank, "method 'onClickView'");
    viewReyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClickView'");
    viewTvDetail = view;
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
    WalletActivity target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCrash = null;
    target.reyRecharge = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through the click handlers.
    viewReyRecharge.setOnClickListener(null);
    viewReyRecharge = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewReyDeposit.setOnClickListener(null);
    viewReyDeposit = null;
    viewReyBank.setOnClickListener(null);
    viewReyBank = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
  }
}
