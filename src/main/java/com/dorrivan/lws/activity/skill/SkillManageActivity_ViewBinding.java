/*
 * Binds SkillManageActivity's title bar, add button, list and empty layout to its fields, and
 * routes clicks on the back, right and add views to onClickView. Each clickable view is found
 * once, cast into its activity field, kept in a field of this class and given a debouncing
 * listener. unbind then uses those kept references to remove the listeners. It nulls the activity
 * fields first, and it throws if the bindings were already cleared.
 */
package com.dorrivan.lws.activity.skill;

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

public class SkillManageActivity_ViewBinding implements Unbinder {
  public SkillManageActivity target;

  public View backView;

  public View addSkillView;

  public View rightView;

  @UiThread
  public SkillManageActivity_ViewBinding(SkillManageActivity target) {
    // Uses the window decor view as the search root, so every bound id must be present somewhere
    // in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillManageActivity_ViewBinding(final SkillManageActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickView'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_skill, "field 'tvSkill' and method 'onClickView'");
    target.tvSkill = Utils.castView(view, R.id.tv_add_skill, "field 'tvSkill'", TextView.class);
    addSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rcySkills = Utils.findRequiredViewAsType(source, R.id.rcy_skill, "field 'rcySkills'", RecyclerView.class);
    // linEmpty is bound as a plain View, so no type cast is checked for it.
    target.linEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'linEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvCenterTitle = null;
    target.tvRight = null;
    target.tvSkill = null;
    target.rcySkills = null;
    target.linEmpty = null;

    // Each kept view has its listener cleared, so it can no longer call onClickView on the
    // released activity.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    addSkillView.setOnClickListener(null);
    addSkillView = null;
  }
}
