/*
 * Binds RegisterByWeChatActivity's ten fields from its layout and attaches debouncing click
 * listeners to the back, get-code and register views, all of which forward to onClickView. Those
 * three views are both activity fields and references kept here, because unbind nulls the activity
 * fields before it removes the listeners. unbind may run once per binding; a second call throws.
 */
package com.dorrivan.lws.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class RegisterByWeChatActivity_ViewBinding implements Unbinder {
  public RegisterByWeChatActivity target;

  public View backView;

  public View getCodeView;

  public View registerView;

  @UiThread
  public RegisterByWeChatActivity_ViewBinding(RegisterByWeChatActivity target) {
    // Uses the decor view as the search root, so the content view must already be set. Any missing
    // or mistyped id throws IllegalStateException with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterByWeChatActivity_ViewBinding(final RegisterByWeChatActivity target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both linBack and backView, so they name the same view; castView checks that
    // it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    backView = view;
    // The anonymous listener captures target, so unbind removes it and the view no longer
    // references the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
    target.vwPhone = Utils.findRequiredView(source, R.id.vw_phone, "field 'vwPhone'");
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.edtVolicode = Utils.findRequiredViewAsType(source, R.id.et_volicode, "field 'edtVolicode'", EditText.class);
    target.vwVolide = Utils.findRequiredView(source, R.id.vw_volide, "field 'vwVolide'");
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvNext' and method 'onClickView'");
    target.tvNext = Utils.castView(view, R.id.tv_register, "field 'tvNext'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgVolide = Utils.findRequiredViewAsType(source, R.id.iv_volide, "field 'imgVolide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first turns a repeated unbind into the IllegalStateException below
    // instead of a second teardown.
    RegisterByWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.edtPhone = null;
    target.vwPhone = null;
    target.ivPhone = null;
    target.tvGetCode = null;
    target.edtVolicode = null;
    target.vwVolide = null;
    target.tvNext = null;
    target.imgVolide = null;

    backView.setOnClickListener(null);
    backView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
