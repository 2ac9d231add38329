/*
 * Binds the settlement screen's views from a root view into the activity's fields and sends clicks
 * on the back bar, history link and evaluate link to the activity's onClickView(View). The
 * one-argument constructor uses the window's decor view as that root. unbind reverses the binding
 * by clearing the fields and detaching the three click listeners, and it throws if called a second
 * time.
 */
package com.dorrivan.lws.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  public SettlementActivity target;

  /**
   * The three clickable views are kept in fields only so that unbind can remove their listeners.
   */
  public View linBackView;

  public View evaluateView;

  public View historyView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debounced listener drops rapid repeat clicks and forwards the rest to the activity,
    // passing the clicked view so one handler can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // findRequiredViewAsType both locates the view and checks that it is a TextView, failing with
    // the given description if either step fails.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSerialNum = Utils.findRequiredViewAsType(source, R.id.tv_serial_num, "field 'tvSerialNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    // The id tv_look_histroy is spelled as it appears in the layout resources.
    view = Utils.findRequiredView(source, R.id.tv_look_histroy, "field 'tvHistory' and method 'onClickView'");
    target.tvHistory = Utils.castView(view, R.id.tv_look_histroy, "field 'tvHistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'tvTransaction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate' and method 'onClickView'");
    target.tvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    evaluateView = view;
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
    SettlementActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the listener fields already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy.
    target.linBack = null;
    target.tvCenterTitle = null;
    target.tvCash = null;
    target.tvNumber = null;
    target.tvSerialNum = null;
    target.tvMoney = null;
    target.tvFinishDate = null;
    target.tvPayDate = null;
    target.tvHistory = null;
    target.tvSuccess = null;
    target.tvTransaction = null;
    target.tvEvaluate = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
