/*
 * Binds DepositActivity's views in the ButterKnife style. The constructor finds each required view
 * under the given root and assigns the five text fields on the activity. It routes clicks on the
 * back, withdraw and bank card views to onClickView through debouncing listeners. It keeps those
 * three clickable views so that unbind can detach their listeners; unbind clears everything and
 * may run only once.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  private View linBackView;

  private View depositView;

  private View bankCardView;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // The one-argument form binds against the whole window's decor view, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    target.tvNotAllow = Utils.findRequiredViewAsType(source, R.id.tv_not_allow, "field 'tvNotAllow'", TextView.class);
    // findRequiredView fails with this description if the layout lacks the id, so every bound id
    // must exist in activity_deposit.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClickView'");
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onClickView'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_bank_card, "method 'onClickView'");
    bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DepositActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.edtAmount = null;
    target.tvBankCard = null;
    target.tvCharge = null;
    target.tvNotAllow = null;

    // Detaching the listeners drops their references to the activity before the views are
    // released.
    linBackView.setOnClickListener(null);
    linBackView = null;
    depositView.setOnClickListener(null);
    depositView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
  }
}
