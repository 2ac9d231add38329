/*
 * Connects PersonInfoActivity's annotated fields and click handler to the views of its layout, and
 * can undo that again. The constructor looks up each view by id and throws if one is absent. It
 * assigns the fields and routes clicks on five views to onClickView through debouncing listeners,
 * keeping those views so unbind can detach them. unbind clears the fields and listeners, and it
 * can run only once.
 */
package com.dorrivan.lws.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  public PersonInfoActivity target;

  public View viewLinBack;

  public View viewAccountWechat;

  public View viewHead;

  public View viewNickName;

  public View viewMaxCode;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches from the window's decor view, so it only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener ignores rapid repeat clicks before onClickView's own throttle check
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tvPromoCode'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.mine_hread, "field 'ivHead'", ImageView.class);
    target.tvWeChatState = Utils.findRequiredViewAsType(source, R.id.tv_account_wechat, "field 'tvWeChatState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rey_account_wechat, "field 'rlyWeChat' and method 'onClickView'");
    target.rlyWeChat = Utils.castView(view, R.id.rey_account_wechat, "field 'rlyWeChat'", RelativeLayout.class);
    viewAccountWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // rey_head, rey_nick_name and rey_max_code have no field, only the click; each view is still
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rey_head, "method 'onClickView'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_nick_name, "method 'onClickView'");
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_max_code, "method 'onClickView'");
    viewMaxCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * target is cleared on the first call, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.tvNickName = null;
    target.tvAccount = null;
    target.tvPromoCode = null;
    target.ivHead = null;
    target.tvWeChatState = null;
    target.rlyWeChat = null;

    // Detaching the listeners drops the references the views held to the activity through the
    // anonymous listeners.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewAccountWechat.setOnClickListener(null);
    viewAccountWechat = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewMaxCode.setOnClickListener(null);
    viewMaxCode = null;
  }
}
