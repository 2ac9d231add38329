/*
 * Binds MineFragment's views from an inflated layout. The constructor looks up each required view
 * by id, writes typed views into the fragment's fields, and attaches click listeners that forward
 * to the fragment's onClickView, or to onClick for one view. Each view that gets a listener is
 * also kept in a field of this object, so unbind can detach it later. unbind may run only once
 * after construction: it clears the target, nulls every fragment field the constructor set, and
 * removes every listener.
 */
package com.dorrivan.lws.fragment;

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
import com.dorrivan.lws.widget.scrollview.ObservableScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  public MineFragment target;

  /**
   * Each viewX field keeps a view that received a click listener, so unbind can detach it. The
   * twelve from viewIvSetting on have no matching fragment field and are reachable only here.
   */
  public View viewTvClickLogin;

  public View viewReySkill;

  public View viewLinEvaluated;

  public View viewIvSetting;

  public View viewReyWallet;

  public View viewLinPromo;

  public View viewReyInvation;

  public View viewTvSeeAll;

  public View viewReyAuth;

  public View viewReyHelp;

  public View viewIvEdit;

  public View viewLinGoing;

  public View viewLinComplete;

  public View viewLinCancel;

  public View viewReyLoginOut;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener.
    View view;
    // Looks up and casts in one call. The quoted text is used only in the error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    // Looked up untyped first so the same object can be cast into the fragment field and also
    // stored here and given a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_click_login, "field 'tvClickLogin' and method 'onClickView'");
    target.tvClickLogin = Utils.castView(view, R.id.tv_click_login, "field 'tvClickLogin'", TextView.class);
    viewTvClickLogin = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable step it posted
    // for the previous click has run on the main thread. It shares that state across all such
    // listeners, so a fast double tap on two different views fires only once. doClick hands the
    // clicked view to the fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvAmount'", TextView.class);
    target.tvPromo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'tvPromo'", TextView.class);
    target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_day_income, "field 'tvDayIncome'", TextView.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvOrderDeal = Utils.findRequiredViewAsType(source, R.id.tv_title_order, "field 'tvOrderDeal'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.mine_hread, "field 'imgHead'", CircleImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rey_skill, "field 'reySkill' and method 'onClickView'");
    target.reySkill = Utils.castView(view, R.id.rey_skill, "field 'reySkill'", LinearLayout.class);
    viewReySkill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_evaluated, "field 'linEvaluated' and method 'onClickView'");
    target.linEvaluated = Utils.castView(view, R.id.lin_evaluated, "field 'linEvaluated'", LinearLayout.class);
    viewLinEvaluated = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.slvContent = Utils.findRequiredViewAsType(source, R.id.slv_content, "field 'slvContent'", ObservableScrollView.class);
    // Taken as a plain View, so any view type with this id satisfies it.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // From here on the views only get a listener. The description names just the method, and
    // nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClickView'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_wallet, "method 'onClickView'");
    viewReyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_promo, "method 'onClickView'");
    viewLinPromo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_invation, "method 'onClickView'");
    viewReyInvation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_all, "method 'onClickView'");
    viewTvSeeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_auth, "method 'onClickView'");
    viewReyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_help, "method 'onClickView'");
    viewReyHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClickView'");
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_going, "method 'onClickView'");
    viewLinGoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_complete, "method 'onClickView'");
    viewLinComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cancel, "method 'onClickView'");
    viewLinCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // rey_login_out calls onClick with no argument. The other fourteen views pass the clicked view
    // to onClickView.
    view = Utils.findRequiredView(source, R.id.rey_login_out, "method 'onClick'");
    viewReyLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, the binding already
    // counts as cleared.
    this.target = null;

    // Nulls the seventeen fields the constructor assigned, so the fragment no longer references
    // views from this layout.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAuth = null;
    target.tvClickLogin = null;
    target.tvLevel = null;
    target.tvAmount = null;
    target.tvPromo = null;
    target.tvDayIncome = null;
    target.tvYesterdayIncome = null;
    target.tvMonthIncome = null;
    target.tvOrderDeal = null;
    target.imgHead = null;
    target.refreshLayout = null;
    target.reySkill = null;
    target.linEvaluated = null;
    target.slvContent = null;
    target.viewTop = null;

    // Each listener captures the fragment, so removing it cuts the link from the views back to the
    // fragment. The stored view is then nulled as well.
    viewTvClickLogin.setOnClickListener(null);
    viewTvClickLogin = null;
    viewReySkill.setOnClickListener(null);
    viewReySkill = null;
    viewLinEvaluated.setOnClickListener(null);
    viewLinEvaluated = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewReyWallet.setOnClickListener(null);
    viewReyWallet = null;
    viewLinPromo.setOnClickListener(null);
    viewLinPromo = null;
    viewReyInvation.setOnClickListener(null);
    viewReyInvation = null;
    viewTvSeeAll.setOnClickListener(null);
    viewTvSeeAll = null;
    viewReyAuth.setOnClickListener(null);
    viewReyAuth = null;
    viewReyHelp.setOnClickListener(null);
    viewReyHelp = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewLinGoing.setOnClickListener(null);
    viewLinGoing = null;
    viewLinComplete.setOnClickListener(null);
    viewLinComplete = null;
    viewLinCancel.setOnClickListener(null);
    viewLinCancel = null;
    viewReyLoginOut.setOnClickListener(null);
    viewReyLoginOut = null;
  }
}
