/*
 * Binds RecommendActivity's back button, title and code field from its layout, and routes clicks
 * on the back button and tv_next to onClick through debouncing listeners. Every lookup throws if
 * its id is missing from the layout. unbind clears the three fields and detaches both listeners,
 * and a second unbind throws.
 */
package com.dorrivan.lws.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  public RecommendActivity target;

  public View viewLinBack;

  public View viewNext;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtCode'", EditText.class);
    // tv_next has no field, only the click handler, so its view is kept here solely to let unbind
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a second call finds null and throws IllegalStateException.
    RecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.edtCode = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
