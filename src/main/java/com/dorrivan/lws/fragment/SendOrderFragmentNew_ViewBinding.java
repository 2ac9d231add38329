/*
 * Binds the views of SendOrderFragmentNew's layout to its fields and wires their events. Clicks on
 * six views go to target.onClickView, and each edit of the search box goes to
 * editTextDetailChange. Every view that gets a listener is also kept in a field of its own, so
 * unbind can detach that listener after the target's fields are nulled. The constructor runs on
 * the UI thread. unbind works once, and a second call throws.
 */
package com.dorrivan.lws.fragment;

import android.text.Editable;
import android.text.TextWatcher;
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
import com.dorrivan.lws.widget.RightDrawEditText;

/**
 * A missing view or a view of the wrong class makes Utils throw while binding. The description
 * string passed with each lookup is what names the field or method in that error.
 */
public class SendOrderFragmentNew_ViewBinding implements Unbinder {
  public SendOrderFragmentNew target;

  /**
   * These hold the views that carry listeners, independent of the target, so unbind can still
   * reach them after it clears the target's fields.
   */
  public View viewTvRight2;

  public View viewTvSearchOne;

  public View viewTvSearchTwo;

  public View viewTvSearchThree;

  public View viewEtSearch;

  /**
   * This is the same watcher instance that was added, because removeTextChangedListener only
   * detaches the exact object that was registered.
   */
  public TextWatcher viewEtSearchTextWatcher;

  public View viewLinBack;

  public View viewIvDelete;

  @UiThread
  public SendOrderFragmentNew_ViewBinding(final SendOrderFragmentNew target, View source) {
    this.target = target;

    View view;
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvCenterTitle'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // the field and the method together.
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRightTitle' and method 'onClickView'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right2, "field 'tvRightTitle'", TextView.class);
    viewTvRight2 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so
    // onClickView sees only the first click of a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_one, "field 'tvSearchOne' and method 'onClickView'");
    target.tvSearchOne = Utils.castView(view, R.id.tv_search_one, "field 'tvSearchOne'", TextView.class);
    viewTvSearchOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_two, "field 'tvSearchTwo' and method 'onClickView'");
    target.tvSearchTwo = Utils.castView(view, R.id.tv_search_two, "field 'tvSearchTwo'", TextView.class);
    viewTvSearchTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_three, "field 'tvSearchThree' and method 'onClickView'");
    target.tvSearchThree = Utils.castView(view, R.id.tv_search_three, "field 'tvSearchThree'", TextView.class);
    viewTvSearchThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Only afterTextChanged forwards, so the target gets the whole Editable once per edit. The
    // other two callbacks are left empty.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'editTextDetailChange'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", RightDrawEditText.class);
    viewEtSearch = view;
    viewEtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.editTextDetailChange(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // The history area is bound as a plain View, with no cast, so any view class works for this
    // id.
    target.rlSearchHistory = Utils.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
    target.rcyCategoryParent = Utils.findRequiredViewAsType(source, R.id.rcy_category_one, "field 'rcyCategoryParent'", RecyclerView.class);
    target.rcyCategoryChild = Utils.findRequiredViewAsType(source, R.id.rcy_category_two, "field 'rcyCategoryChild'", RecyclerView.class);
    target.rcySearch = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcySearch'", RecyclerView.class);
    target.rcyChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'rcyChoice'", RecyclerView.class);
    // The delete icon has no field on the target. Its view is kept here only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClickView'");
    viewIvDelete = view;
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
    SendOrderFragmentNew target = this.target;
    // The target is nulled before anything else, so a repeated unbind fails here and does not
    // touch views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.tvTips = null;
    target.tvSearchOne = null;
    target.tvSearchTwo = null;
    target.tvSearchThree = null;
    target.etSearch = null;
    target.linBack = null;
    target.linSearch = null;
    target.linBottom = null;
    target.rlSearchHistory = null;
    target.rcyCategoryParent = null;
    target.rcyCategoryChild = null;
    target.rcySearch = null;
    target.rcyChoice = null;

    viewTvRight2.setOnClickListener(null);
    viewTvRight2 = null;
    viewTvSearchOne.setOnClickListener(null);
    viewTvSearchOne = null;
    viewTvSearchTwo.setOnClickListener(null);
    viewTvSearchTwo = null;
    viewTvSearchThree.setOnClickListener(null);
    viewTvSearchThree = null;
    ((TextView) viewEtSearch).removeTextChangedListener(viewEtSearchTextWatcher);
    viewEtSearchTextWatcher = null;
    viewEtSearch = null;
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
