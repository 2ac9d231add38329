/*
 * Connects RegisterStepOneActivity's view fields and its onClickView handler to the views of a
 * layout. The constructor looks up each required id and assigns it to the activity field. For
 * clickable ids it also installs a debouncing listener that forwards to onClickView, and it keeps
 * that view so unbind can detach it later. unbind reverses all of this: it nulls the activity
 * fields, removes the listeners and drops its own references, and it can run only once per
 * binding.
 */
package com.dorrivan.lws.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class RegisterStepOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  public RegisterStepOneActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners installed on them.
   */
  public View viewBack;

  public View viewAgree;

  public View viewAgreement;

  public View viewWechatLogin;

  public View viewPrivacy;

  public View viewNext;

  public View viewLoginPwd;

  @UiThread
  public RegisterStepOneActivity_ViewBinding(RegisterStepOneActivity target) {
    // Using the window's decor view as the root lets the lookups find any id in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStepOneActivity_ViewBinding(final RegisterStepOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field, when the id is absent, so the layout must contain
    // every id bound here.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.vwPhone = Utils.findRequiredView(source, R.id.vw_phone, "field 'vwPhone'");
    // iv_agree is both a field and a click target, so it is found once, cast for the field, then
    // kept and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivCheck' and method 'onClickView'");
    target.ivCheck = Utils.castView(view, R.id.iv_agree, "field 'ivCheck'", ImageView.class);
    viewAgree = view;
    // The debouncing listener filters repeat clicks on its own, in addition to the ThrottleUtils
    // check inside onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPWD' and method 'onClickView'");
    target.tvLoginPWD = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPWD'", TextView.class);
    viewLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Ids bound only for clicks are kept here for unbind but never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClickView'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClickView'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClickView'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wechat_login, "method 'onClickView'");
    viewWechatLogin = view;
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
    RegisterStepOneActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.ivPhone = null;
    target.vwPhone = null;
    target.ivCheck = null;
    target.tvLoginPWD = null;

    // Removing each listener drops the view's reference back to the activity through the
    // forwarding callback.
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewLoginPwd.setOnClickListener(null);
    viewLoginPwd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
  }
}
