/*
 * Connects a MainActivity to its layout. A view pager, a map view, five image and text pairs, a
 * centre image, a background view and a bottom view are looked up by id and stored in the
 * activity's fields. The centre image and five rows all send clicks to onClickView, which receives
 * the clicked view and so must tell them apart by id. unbind clears every field, detaches the six
 * listeners, and can be called only once.
 */
package com.dorrivan.lws.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this.
   */
  public MainActivity target;

  /**
   * There is one field per clickable view, held only so unbind can remove its listener; the five
   * row views have no field on the activity.
   */
  public View viewIvCentre;

  public View viewRelHome;

  public View viewRelWalf;

  public View viewRelGrab;

  public View viewRelMsg;

  public View viewRelMine;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, since those need the found View before any cast.
    View view;
    target.viewPagerContain = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPagerContain'", NoScrollViewPager.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
    target.ivWalf = Utils.findRequiredViewAsType(source, R.id.iv_walf, "field 'ivWalf'", ImageView.class);
    target.ivGrab = Utils.findRequiredViewAsType(source, R.id.iv_grab, "field 'ivGrab'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_centre, "field 'ivCentre' and method 'onClickView'");
    // castView checks that the found view is an ImageView and throws, naming ivCentre, if it is
    // not, so a changed layout type fails at bind time.
    target.ivCentre = Utils.castView(view, R.id.iv_centre, "field 'ivCentre'", ImageView.class);
    viewIvCentre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.texture_map_view, "field 'mapView'", MapView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvWalf = Utils.findRequiredViewAsType(source, R.id.tv_walf, "field 'tvWalf'", TextView.class);
    target.tvGrab = Utils.findRequiredViewAsType(source, R.id.tv_grab, "field 'tvGrab'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // viewBg and linBottom are stored as plain View, so no type check is needed.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.linBottom = Utils.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
    // Each row listener passes the row itself to onClickView, so the id seen there is the row's
    // id.
    view = Utils.findRequiredView(source, R.id.rel_home, "method 'onClickView'");
    viewRelHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_walf, "method 'onClickView'");
    viewRelWalf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_grab, "method 'onClickView'");
    viewRelGrab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_msg, "method 'onClickView'");
    viewRelMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_mine, "method 'onClickView'");
    viewRelMine = view;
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
    MainActivity target = this.target;
    // Stops a second unbind before it reaches the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerContain = null;
    target.ivHome = null;
    target.ivWalf = null;
    target.ivGrab = null;
    target.ivMine = null;
    target.ivMsg = null;
    target.ivCentre = null;
    target.mapView = null;
    target.tvHome = null;
    target.tvWalf = null;
    target.tvGrab = null;
    target.tvMine = null;
    target.tvMsg = null;
    target.viewBg = null;
    target.linBottom = null;

    // Each listener holds the activity as target, so it is removed to stop calls into onClickView
    // after unbinding.
    viewIvCentre.setOnClickListener(null);
    viewIvCentre = null;
    viewRelHome.setOnClickListener(null);
    viewRelHome = null;
    viewRelWalf.setOnClickListener(null);
    viewRelWalf = null;
    viewRelGrab.setOnClickListener(null);
    viewRelGrab = null;
    viewRelMsg.setOnClickListener(null);
    viewRelMsg = null;
    viewRelMine.setOnClickListener(null);
    viewRelMine = null;
  }
}
