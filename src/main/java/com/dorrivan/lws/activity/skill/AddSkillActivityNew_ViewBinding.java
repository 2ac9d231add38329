/*
 * Binds the pager view of AddSkillActivityNew to its field, and clears that field again on unbind.
 */
package com.dorrivan.lws.activity.skill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

public class AddSkillActivityNew_ViewBinding implements Unbinder {
  public AddSkillActivityNew target;

  @UiThread
  public AddSkillActivityNew_ViewBinding(AddSkillActivityNew target) {
    // The one-argument form searches the activity's whole window decor view for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSkillActivityNew_ViewBinding(AddSkillActivityNew target, View source) {
    this.target = target;

    // The lookup throws when the layout has no view_page, or when that view is not a
    // NoScrollViewPager.
    target.viewPagerContain = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPagerContain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSkillActivityNew target = this.target;
    // A second unbind call is rejected, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerContain = null;
  }
}
