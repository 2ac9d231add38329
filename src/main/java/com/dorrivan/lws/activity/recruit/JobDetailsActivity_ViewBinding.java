/*
 * Connects the activity's layout views to its fields and routes clicks on five views to
 * onClickView, then undoes this in unbind. Each required view is looked up by id under a source
 * view and cast to the field's type; Butter Knife fails with a message naming the field when the
 * view is missing or has the wrong type. The clickable views are also kept in the view* fields so
 * unbind can clear their listeners. Each click passes through a debouncing listener before
 * reaching the activity, which applies its own throttle check as well.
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

public class JobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public JobDetailsActivity target;

  /**
   * The clickable views are stored only so that unbind can remove their listeners.
   */
  public View viewLinBack;

  public View viewTvRight;

  public View viewTvContract;

  public View viewTvCancel;

  public View viewIvLocation;

  @UiThread
  public JobDetailsActivity_ViewBinding(JobDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobDetailsActivity_ViewBinding(final JobDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method because this view feeds a field and a
    // click binding.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // Forwards the click to onClickView, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightTitle' and method 'onClickView'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right, "field 'tvRightTitle'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The map view is bound like any other field; the activity forwards its lifecycle calls.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvEnroll = Utils.findRequiredViewAsType(source, R.id.tv_enroll, "field 'tvEnroll'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClickView'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    viewTvContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tvApplyOrder = Utils.findRequiredViewAsType(source, R.id.tv_apply_order, "field 'tvApplyOrder'", TextView.class);
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", RelativeLayout.class);
    // iv_location has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClickView'");
    viewIvLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobDetailsActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before releasing the views, so later calls hit the guard above.
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to its views.
    target.linBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.mapView = null;
    target.tvSalary = null;
    target.tvAge = null;
    target.tvGender = null;
    target.tvNum = null;
    target.tvEnroll = null;
    target.tvApply = null;
    target.tvTypeName = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.tvMsg = null;
    target.tvContract = null;
    target.tvCancel = null;
    target.tvApplyOrder = null;
    target.rlBottomMenu = null;

    // Removes each click listener so the stored views no longer call back into the activity, then
    // drops the reference.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvContract.setOnClickListener(null);
    viewTvContract = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvLocation.setOnClickListener(null);
    viewIvLocation = null;
  }
}
