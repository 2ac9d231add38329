/*
 * Connects SearchPOIActivity's view fields and back-button click to views found in a source view,
 * and undoes this in unbind. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a layout missing one of these ids fails at bind time with a message
 * naming the field.
 */
package com.dorrivan.lws.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class SearchPOIActivity_ViewBinding implements Unbinder {
  public SearchPOIActivity target;

  public View linBackView;

  @UiThread
  public SearchPOIActivity_ViewBinding(SearchPOIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPOIActivity_ViewBinding(final SearchPOIActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_recycle_container, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.menu_find_poi_search, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Back clicks go through a debouncing listener before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPOIActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchView = null;
    target.linBack = null;

    // Removes the listener so the view no longer refers back to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
