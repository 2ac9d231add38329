/*
 * Connects WelfareFragment to its inflated layout. The constructor looks up each required id in
 * source, assigns the fragment's view fields, and gives nine views a debouncing click listener
 * that forwards to onClickView. unbind undoes this work: it nulls the fragment's fields, detaches
 * those listeners and drops its own references. Because target is cleared on the first unbind, a
 * second call throws IllegalStateException.
 */
package com.dorrivan.lws.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.RunningTextView;
import com.dorrivan.lws.widget.scrollview.ObservableScrollView;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  public WelfareFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can detach its listener. Some of
   * them, such as iv_0, have no field in the fragment.
   */
  public View viewIvSign;

  public View viewBtnDeposit;

  public View viewIv0;

  public View viewLinPlanA;

  public View viewLinPlanB;

  public View viewLinPlanC;

  public View viewIv2;

  public View viewRlGiftBg;

  public View viewIvCoupon;

  @UiThread
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", RunningTextView.class);
    // iv_sign is both a field and a click source, so it is found once, cast for the field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onClickView'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    viewIvSign = view;
    // The debouncing listener filters rapid repeat clicks before onClickView runs its own throttle
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.iv_monday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'iv_monday'", LinearLayout.class);
    target.iv_tuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'iv_tuesday'", LinearLayout.class);
    target.iv_wednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'iv_wednesday'", LinearLayout.class);
    target.iv_thursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'iv_thursday'", LinearLayout.class);
    target.iv_friday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'iv_friday'", LinearLayout.class);
    target.iv_saturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'iv_saturday'", LinearLayout.class);
    target.iv_sunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'iv_sunday'", LinearLayout.class);
    target.slvContent = Utils.findRequiredViewAsType(source, R.id.slv_content, "field 'slvContent'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_deposit, "field 'btnDeposit' and method 'onClickView'");
    target.btnDeposit = Utils.castView(view, R.id.btn_deposit, "field 'btnDeposit'", Button.class);
    viewBtnDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // viewTop and linIncome are plain Views, so they need no cast.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.linIncome = Utils.findRequiredView(source, R.id.lin_income, "field 'linIncome'");
    // The ids from here on are bound only for clicks: the view is stored just so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_0, "method 'onClickView'");
    viewIv0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_plan_a, "method 'onClickView'");
    viewLinPlanA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_plan_b, "method 'onClickView'");
    viewLinPlanB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_plan_c, "method 'onClickView'");
    viewLinPlanC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "method 'onClickView'");
    viewIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gift_bg, "method 'onClickView'");
    viewRlGiftBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon, "method 'onClickView'");
    viewIvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * This must run at most once, and WelfareFragment.onDestroyView calls it.
   */
  @Override
  @CallSuper
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.refreshLayout = null;
    target.tvBalance = null;
    target.ivSign = null;
    target.tvCount = null;
    target.tvIncome = null;
    target.iv_monday = null;
    target.iv_tuesday = null;
    target.iv_wednesday = null;
    target.iv_thursday = null;
    target.iv_friday = null;
    target.iv_saturday = null;
    target.iv_sunday = null;
    target.slvContent = null;
    target.btnDeposit = null;
    target.viewTop = null;
    target.linIncome = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the fragment.
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewBtnDeposit.setOnClickListener(null);
    viewBtnDeposit = null;
    viewIv0.setOnClickListener(null);
    viewIv0 = null;
    viewLinPlanA.setOnClickListener(null);
    viewLinPlanA = null;
    viewLinPlanB.setOnClickListener(null);
    viewLinPlanB = null;
    viewLinPlanC.setOnClickListener(null);
    viewLinPlanC = null;
    viewIv2.setOnClickListener(null);
    viewIv2 = null;
    viewRlGiftBg.setOnClickListener(null);
    viewRlGiftBg = null;
    viewIvCoupon.setOnClickListener(null);
    viewIvCoupon = null;
  }
}
