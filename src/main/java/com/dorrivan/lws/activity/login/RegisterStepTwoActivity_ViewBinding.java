/*
 * Connects RegisterStepTwoActivity's seven view fields and its onClickView handler to a layout.
 * The constructor resolves each id and assigns the fields. It gives tv_getcode, tv_next and
 * iv_back a debouncing listener that forwards to onClickView, and keeps those three views so the
 * listeners can be detached later. unbind nulls the fields, removes those listeners and can
 * succeed only once.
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

public class RegisterStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  public RegisterStepTwoActivity target;

  public View viewGetCode;

  public View viewNext;

  public View viewBack;

  @UiThread
  public RegisterStepTwoActivity_ViewBinding(RegisterStepTwoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStepTwoActivity_ViewBinding(final RegisterStepTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_getcode serves as both field and click target, so it is looked up once and reused for the
    // cast and the listener; tv_next below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetCode' and method 'onClickView'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // A missing id here throws during binding, so the layout must define every field id, not just
    // the clickable ones.
    target.edtVolicode = Utils.findRequiredViewAsType(source, R.id.et_volicode, "field 'edtVolicode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickView'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.imgVolide = Utils.findRequiredViewAsType(source, R.id.iv_volide, "field 'imgVolide'", ImageView.class);
    target.vwVolide = Utils.findRequiredView(source, R.id.vw_volide, "field 'vwVolide'");
    target.linDisplayPhone = Utils.findRequiredViewAsType(source, R.id.lin_phone_display, "field 'linDisplayPhone'", LinearLayout.class);
    // iv_back is click-only and has no activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    viewBack = view;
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
    RegisterStepTwoActivity target = this.target;
    // Throws on a second call instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvGetCode = null;
    target.edtVolicode = null;
    target.tvNext = null;
    target.imgVolide = null;
    target.vwVolide = null;
    target.linDisplayPhone = null;

    // Detaching the listeners drops the views' references back to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
