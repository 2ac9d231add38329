/*
 * Connects a HelpActivity to its layout by id. The back row, title and question list become
 * fields. The back, hotline and customer rows each send clicks to the one onClickView, which tells
 * them apart by view id. unbind runs once, clearing the fields and detaching all three listeners.
 */
package com.dorrivan.lws.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  /**
   * These three click views are held only so unbind can remove their listeners; the hotline and
   * customer rows have no field on the activity.
   */
  public View viewLinBack;

  public View viewReyHotline;

  public View viewReyCustomer;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Binding against the decor view means ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    target.rcyQuestion = Utils.findRequiredViewAsType(source, R.id.rcy_question, "field 'rcyQuestion'", RecyclerView.class);
    // findRequiredView throws, naming onClickView, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rey_hotline, "method 'onClickView'");
    viewReyHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rey_customer, "method 'onClickView'");
    viewReyCustomer = view;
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
    HelpActivity target = this.target;
    // A second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.rcyQuestion = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewReyHotline.setOnClickListener(null);
    viewReyHotline = null;
    viewReyCustomer.setOnClickListener(null);
    viewReyCustomer = null;
  }
}
