/*
 * Connects HomeFragment to its inflated layout: the constructor looks up each required view by id,
 * casts it and stores it in the matching fragment field, then routes clicks on the invite image to
 * onClickView through a debouncing listener. unbind reverses this by nulling the same fields and
 * detaching the listener. It can run only once per binding, since a second call finds target
 * already null and throws.
 */
package com.dorrivan.lws.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.MarqueeTextView;
import com.dorrivan.lws.widget.scrollview.CustomScrollView;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;
import com.dorrivan.lws.widget.scrollview.VerticalMarqueeView;
import com.dorrivan.lws.widget.scrollview.VerticalScrollTextView;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public HomeFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  public View inviteView;

  /**
   * Each lookup throws if its id is missing from the layout, quoting the field or method
   * description given alongside it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.bannerBgContainer = Utils.findRequiredViewAsType(source, R.id.banner_bg_container, "field 'bannerBgContainer'", BannerBgContainer.class);
    target.loopLayout = Utils.findRequiredViewAsType(source, R.id.loop_layout, "field 'loopLayout'", LoopLayout.class);
    target.linOrderDeal = Utils.findRequiredViewAsType(source, R.id.lin_order_deal, "field 'linOrderDeal'", LinearLayout.class);
    target.tvOrderDeal = Utils.findRequiredViewAsType(source, R.id.tv_order_deal, "field 'tvOrderDeal'", VerticalScrollTextView.class);
    target.linRecruit = Utils.findRequiredViewAsType(source, R.id.lin_recruit, "field 'linRecruit'", LinearLayout.class);
    target.viewRecruit = Utils.findRequiredViewAsType(source, R.id.view_recruit, "field 'viewRecruit'", VerticalMarqueeView.class);
    target.rcyRecruitOrder = Utils.findRequiredViewAsType(source, R.id.rcy_recruit_order, "field 'rcyRecruitOrder'", RecyclerView.class);
    target.rcySkillCategory = Utils.findRequiredViewAsType(source, R.id.rcy_skill_category, "field 'rcySkillCategory'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_locate, "field 'tvLocation'", MarqueeTextView.class);
    target.customScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scroll_view, "field 'customScrollView'", CustomScrollView.class);
    // viewTopBg is a plain View, so it needs no type cast.
    target.viewTopBg = Utils.findRequiredView(source, R.id.view_top_bg, "field 'viewTopBg'");
    target.viewPagerContain = Utils.findRequiredViewAsType(source, R.id.view_page_skill, "field 'viewPagerContain'", NoScrollViewPager.class);
    target.rlPageSkill = Utils.findRequiredViewAsType(source, R.id.rl_page_skill, "field 'rlPageSkill'", RelativeLayout.class);
    target.tvRecruitTitle = Utils.findRequiredViewAsType(source, R.id.tv_recruit_title, "field 'tvRecruitTitle'", TextView.class);
    inviteView = Utils.findRequiredView(source, R.id.iv_invate, "method 'onClickView'");
    // The debouncing listener suppresses rapid repeat clicks before onClickView applies its own
    // throttle check.
    inviteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind fails here instead of nulling an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerBgContainer = null;
    target.loopLayout = null;
    target.linOrderDeal = null;
    target.tvOrderDeal = null;
    target.linRecruit = null;
    target.viewRecruit = null;
    target.rcyRecruitOrder = null;
    target.rcySkillCategory = null;
    target.tvLocation = null;
    target.customScrollView = null;
    target.viewTopBg = null;
    target.viewPagerContain = null;
    target.rlPageSkill = null;
    target.tvRecruitTitle = null;

    // Removing the listener drops the view's last reference to the fragment through this click
    // callback.
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
