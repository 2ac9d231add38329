/*
 * Wires LoginActivity's layout to its fields and its click handling. The constructor looks up each
 * required view under a root view, assigns eight of them onto the activity, and sends clicks from
 * nine views to the activity's one onClickView method. References to the clickable views are kept
 * here so that unbind can detach their listeners later. unbind may run only once, and it nulls the
 * activity's view fields so the activity no longer holds the hierarchy.
 */
package com.dorrivan.lws.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as the sign that the bindings
   * were already cleared.
   */
  public LoginActivity target;

  /**
   * Holds the same view object as target.ivCheck, because one lookup feeds both. It is kept
   * separately so unbind can still remove its listener after nulling ivCheck.
   */
  public View agreeView;

  public View loginView;

  public View backView;

  public View agreementView;

  public View privacyView;

  public View forgetPwdView;

  public View smsLoginView;

  public View wechatLoginView;

  public View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated. Otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has the wrong class. A layout mismatch therefore fails here, not later as
    // a NullPointerException.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edtPwd'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivCheck' and method 'onClickView'");
    target.ivCheck = Utils.castView(view, R.id.iv_agree, "field 'ivCheck'", ImageView.class);
    agreeView = view;
    // Each clickable view gets its own debouncing listener that passes the clicked view to
    // onClickView, so the activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.vwPhone = Utils.findRequiredView(source, R.id.vw_phone, "field 'vwPhone'");
    target.vwPwd = Utils.findRequiredView(source, R.id.vw_pwd, "field 'vwPwd'");
    // btn_login and the views after it are bound only for clicks, and the activity has no field
    // for them. The reference saved here is the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickView'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickView'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickView'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onClickView'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sms, "method 'onClickView'");
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wechat_login, "method 'onClickView'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClickView'");
    registerView = view;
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
    // Clears this.target before any teardown, so a second call hits the null check and throws
    // instead of repeating the work.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.ivPhone = null;
    target.ivPwd = null;
    target.ivCheck = null;
    target.ivLogo = null;
    target.vwPhone = null;
    target.vwPwd = null;

    // Each anonymous listener captures target, so it is removed before the reference is dropped.
    // Left attached, it would keep the activity reachable from the view.
    agreeView.setOnClickListener(null);
    agreeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
