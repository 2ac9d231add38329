/*
 * Binds RecruitDetailsActivity's views by resource id and routes four views' clicks to its
 * onClick. The constructor looks up each view under the source root, assigns it to the matching
 * activity field and attaches debounced click listeners. It keeps each clickable view so that
 * unbind can remove the listeners. unbind then nulls every bound field and reference and may run
 * only once.
 */
package com.dorrivan.lws.activity.recruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

public class RecruitDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public RecruitDetailsActivity target;

  /**
   * This and the next three fields hold the views that have click listeners, so unbind can detach
   * them without looking them up again.
   */
  public View linBackView;

  public View tvCancelView;

  public View tvViewWorkersView;

  public View ivLocationView;

  @UiThread
  public RecruitDetailsActivity_ViewBinding(RecruitDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitDetailsActivity_ViewBinding(final RecruitDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Each listener forwards to the activity's single onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_workers, "field 'tvViewWorkers' and method 'onClick'");
    target.tvViewWorkers = Utils.castView(view, R.id.tv_view_workers, "field 'tvViewWorkers'", TextView.class);
    tvViewWorkersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    target.linButton = Utils.findRequiredView(source, R.id.lin_button, "field 'linButton'");
    // The location icon has no field in the activity; only its click is bound here.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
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
    RecruitDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.linBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.tvTypeName = null;
    target.tvSalary = null;
    target.tvNum = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvTips = null;
    target.tvCancel = null;
    target.tvViewWorkers = null;
    target.rlBottomMenu = null;
    target.linButton = null;

    // Clearing the listeners drops their references to the activity, which each anonymous listener
    // holds through target.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvViewWorkersView.setOnClickListener(null);
    tvViewWorkersView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
