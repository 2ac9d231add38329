/*
 * Binds SearchActivity's search view and routes clicks on the cancel and delete views to its
 * onClickView, then releases all of them in unbind. The two clickable views are kept in fields so
 * that unbind can detach their listeners. Both listeners are debouncing, so rapid repeat taps are
 * filtered out before onClickView runs.
 */
package com.dorrivan.lws.activity.skill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View deleteView;

  public View cancelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'mSearchView'", SearchView.class);
    // Both click views are located with findRequiredView, which throws if the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClickView'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;

    // The listeners are removed before the references are dropped, so the views can no longer call
    // back into the released activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
