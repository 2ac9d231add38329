/*
 * Looks up the RecyclerView for SkillFragment's rcySkillCategory field and clears it again on
 * unbind. A missing or differently typed view throws during binding, and a second unbind throws
 * IllegalStateException.
 */
package com.dorrivan.lws.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class SkillFragment_ViewBinding implements Unbinder {
  public SkillFragment target;

  @UiThread
  public SkillFragment_ViewBinding(SkillFragment target, View source) {
    this.target = target;

    target.rcySkillCategory = Utils.findRequiredViewAsType(source, R.id.rcy_skill_category, "field 'rcySkillCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcySkillCategory = null;
  }
}
