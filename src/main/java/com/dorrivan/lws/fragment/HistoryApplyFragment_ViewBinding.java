/*
 * Binds HistoryApplyFragment's view fields by id and sends clicks on four header views to its
 * onClickView. ButterKnife.bind in onCreateView creates it, and the fragment calls unbind from
 * onDestroyView. The constructor keeps the clickable views so that unbind can detach their
 * listeners after clearing the fragment's fields.
 */
package com.dorrivan.lws.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

public class HistoryApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind fail.
   */
  public HistoryApplyFragment target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners.
   */
  public View linBackView;

  public View instantView;

  public View taskApplyView;

  public View recruitApplyView;

  @UiThread
  public HistoryApplyFragment_ViewBinding(final HistoryApplyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_instant, "field 'tvInstant' and method 'onClickView'");
    target.tvInstant = Utils.castView(view, R.id.tv_instant, "field 'tvInstant'", TextView.class);
    instantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_apply, "field 'tvTaskApply' and method 'onClickView'");
    target.tvTaskApply = Utils.castView(view, R.id.tv_task_apply, "field 'tvTaskApply'", TextView.class);
    taskApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recruit_apply, "field 'tvRecruitApply' and method 'onClickView'");
    target.tvRecruitApply = Utils.castView(view, R.id.tv_recruit_apply, "field 'tvRecruitApply'", TextView.class);
    recruitApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The underline indicators are plain Views, so no cast is needed.
    target.viewInstant = Utils.findRequiredView(source, R.id.view_instant, "field 'viewInstant'");
    target.viewTask = Utils.findRequiredView(source, R.id.view_task, "field 'viewTask'");
    target.viewRecruit = Utils.findRequiredView(source, R.id.view_recruit, "field 'viewRecruit'");
    target.viewPagerContain = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPagerContain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryApplyFragment target = this.target;
    // A second call throws, which is why the fragment nulls its Unbinder after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of a destroyed hierarchy.
    target.linBack = null;
    target.tvCenterTitle = null;
    target.tvInstant = null;
    target.tvTaskApply = null;
    target.tvRecruitApply = null;
    target.viewInstant = null;
    target.viewTask = null;
    target.viewRecruit = null;
    target.viewPagerContain = null;

    // Removing each listener breaks the reference from the view to the fragment through the
    // anonymous class.
    linBackView.setOnClickListener(null);
    linBackView = null;
    instantView.setOnClickListener(null);
    instantView = null;
    taskApplyView.setOnClickListener(null);
    taskApplyView = null;
    recruitApplyView.setOnClickListener(null);
    recruitApplyView = null;
  }
}
