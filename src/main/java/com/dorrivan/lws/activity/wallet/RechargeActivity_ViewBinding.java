/*
 * Binds RechargeActivity's views in the ButterKnife style. It finds the required views under the
 * given root and assigns the five fields, and it sends clicks on back and recharge to onClick
 * through debouncing listeners. It keeps the two clickable views so that unbind can remove their
 * listeners; unbind clears every reference and throws if called twice.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View linBackView;

  private View rechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Binding against the decor view needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // lin_back is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMoneyNum = Utils.findRequiredViewAsType(source, R.id.et_money_num, "field 'etMoneyNum'", EditText.class);
    target.cbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.etMoneyNum = null;
    target.cbWechat = null;
    target.cbAli = null;

    // Removing the listeners drops their references to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
