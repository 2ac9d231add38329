/*
 * Binds RegisterActivity's views. Nine lookups fill the activity's password, confirmation and
 * invite inputs, their icons and their underline views. The back and register views get debouncing
 * listeners that call onViewClicked, and they are kept here because the activity has no field for
 * them. unbind, allowed once, nulls the activity's fields and then detaches those two listeners.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View backView;

  public View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the layout must already be set. A missing or
    // mistyped id makes the required lookup throw IllegalStateException naming the quoted field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edtPwd'", EditText.class);
    target.edrPwdSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'edrPwdSure'", EditText.class);
    target.edtInvateCode = Utils.findRequiredViewAsType(source, R.id.et_invate_code, "field 'edtInvateCode'", EditText.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    target.ivPwdSure = Utils.findRequiredViewAsType(source, R.id.iv_pwd1, "field 'ivPwdSure'", ImageView.class);
    target.imgInvate = Utils.findRequiredViewAsType(source, R.id.iv_invate, "field 'imgInvate'", ImageView.class);
    target.vwPwd = Utils.findRequiredView(source, R.id.vw_pwd, "field 'vwPwd'");
    target.vwPwdSure = Utils.findRequiredView(source, R.id.vw_pwd1, "field 'vwPwdSure'");
    target.vwInvate = Utils.findRequiredView(source, R.id.vw_invate, "field 'vwInvate'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The listener captures target, so unbind removes it to stop the view from keeping the
    // activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second call fail the null check rather than run the
    // teardown twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edrPwdSure = null;
    target.edtInvateCode = null;
    target.ivPwd = null;
    target.ivPwdSure = null;
    target.imgInvate = null;
    target.vwPwd = null;
    target.vwPwdSure = null;
    target.vwInvate = null;

    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
