/*
 * Connects ForgetPwdActivity's annotated fields to views in its layout and routes clicks from four
 * of them to its onClick. The constructor looks up each view by id and stores it on the target. It
 * also keeps the clickable views in its own fields so unbind can later clear the target's fields
 * and remove those listeners. Binding must happen before the activity touches its views, and
 * unbind works only once.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  public ForgetPwdActivity target;

  public View viewGetCode;

  public View viewRevealPwd;

  public View viewBack;

  public View viewNext;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtVoliCode = Utils.findRequiredViewAsType(source, R.id.et_volicode, "field 'edtVoliCode'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reveal_pwd_iv, "field 'ivRevealPwd' and method 'onClick'");
    target.ivRevealPwd = Utils.castView(view, R.id.reveal_pwd_iv, "field 'ivRevealPwd'", ImageView.class);
    viewRevealPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    target.imgVolide = Utils.findRequiredViewAsType(source, R.id.iv_volide, "field 'imgVolide'", ImageView.class);
    target.vwPhone = Utils.findRequiredView(source, R.id.vw_phone, "field 'vwPhone'");
    target.vwPwd = Utils.findRequiredView(source, R.id.vw_pwd, "field 'vwPwd'");
    target.vwVolide = Utils.findRequiredView(source, R.id.vw_volide, "field 'vwVolide'");
    // The back and next buttons have no field on the activity, so they are looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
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
    ForgetPwdActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvGetCode = null;
    target.edtVoliCode = null;
    target.edtPwd = null;
    target.ivRevealPwd = null;
    target.ivPhone = null;
    target.ivPwd = null;
    target.imgVolide = null;
    target.vwPhone = null;
    target.vwPwd = null;
    target.vwVolide = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the forwarding callbacks.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRevealPwd.setOnClickListener(null);
    viewRevealPwd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
