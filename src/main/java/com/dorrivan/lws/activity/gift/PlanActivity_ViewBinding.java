/*
 * Butter Knife binding for PlanActivity: the constructor looks up each view by id, casts it into
 * the activity's fields, and routes clicks on the back, get-code and submit views to onClickView.
 * unbind reverses this once by nulling the fields and detaching the three click listeners.
 */
package com.dorrivan.lws.activity.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * The three click views are kept so unbind can detach their listeners; submit has no field on
   * the activity.
   */
  private View viewLinBack;

  private View viewTvGetCode;

  private View viewTvSubmit;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener drops rapid repeat clicks, so one burst calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.edtVoliCode = Utils.findRequiredViewAsType(source, R.id.et_volicode, "field 'edtVoliCode'", EditText.class);
    target.spProvince = Utils.findRequiredViewAsType(source, R.id.sp_province, "field 'spProvince'", Spinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'spCity'", Spinner.class);
    target.linFirst = Utils.findRequiredViewAsType(source, R.id.lin_first, "field 'linFirst'", LinearLayout.class);
    // Looked up only to attach the click handler; the view is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClickView'");
    viewTvSubmit = view;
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
    PlanActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.tvGetCode = null;
    target.etName = null;
    target.etPhone = null;
    target.edtVoliCode = null;
    target.spProvince = null;
    target.spCity = null;
    target.linFirst = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
