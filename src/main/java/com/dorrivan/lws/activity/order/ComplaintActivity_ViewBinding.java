/*
 * Connects the ComplaintActivity fields to the views of its layout, found under a root view. Taps
 * on the back and submit views are routed to onClick, and finished edits to the content field go
 * to editTextDetailChange. unbind clears those fields and detaches the listeners it added, and it
 * can run only once.
 */
package com.dorrivan.lws.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View linBackView;

  private View etContentView;
  private TextWatcher contentWatcher;

  private View submitView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so each listed view must
    // exist.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops clicks that arrive too close together, before the activity's
    // own throttle check ever runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'editTextDetailChange'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
    etContentView = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    contentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(contentWatcher);
    target.tvCountWord = Utils.findRequiredViewAsType(source, R.id.tv_count_word, "field 'tvCountWord'", TextView.class);
    target.tlTags = Utils.findRequiredViewAsType(source, R.id.tl_tags, "field 'tlTags'", TableLayout.class);
    target.rcyPicture = Utils.findRequiredViewAsType(source, R.id.rcy_picture, "field 'rcyPicture'", RecyclerView.class);
    // The submit view is kept only here, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitView = view;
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
    ComplaintActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.tvCountWord = null;
    target.tlTags = null;
    target.rcyPicture = null;

    // Removing the listeners and watcher stops the views from holding references back to the
    // activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    ((TextView) etContentView).removeTextChangedListener(contentWatcher);
    contentWatcher = null;
    etContentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
