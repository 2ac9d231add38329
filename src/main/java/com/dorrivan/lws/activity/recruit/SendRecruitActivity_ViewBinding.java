/*
 * Connects SendRecruitActivity's view fields to views in its layout and sends clicks on nine views
 * to the activity's single onClick. The constructor looks up each id under the source view,
 * assigns twelve activity fields and keeps every clickable view in a field of its own. unbind
 * later nulls the activity's fields and removes each listener. The binding holds target until
 * unbind, and unbind can run only once.
 */
package com.dorrivan.lws.activity.recruit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * Binds the activity's fields to views from its layout and sends clicks on nine views to onClick.
 */
public class SendRecruitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind is detected.
   */
  public SendRecruitActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, because only linBack and
   * tvAddress are also activity fields and unbind must reach all nine to clear their listeners.
   */
  public View linBackView;

  public View linFirstView;

  public View tvSendImmediatelyView;

  public View linGenderView;

  public View linAgeView;

  public View tvAddressView;

  public View ivLocationView;

  public View tvReduceView;

  public View tvPlusView;

  @UiThread
  public SendRecruitActivity_ViewBinding(SendRecruitActivity target) {
    // The Activity form binds against the window's decor view, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendRecruitActivity_ViewBinding(final SendRecruitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent;
    // the description names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Every listener is ButterKnife's DebouncingOnClickListener, which drops a click that follows
    // another too quickly. It passes the clicked View, so onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_recruit_content, "field 'linContent'", LinearLayout.class);
    // findRequiredViewAsType also checks the class, so this view must be a TextureMapView in the
    // layout.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);
    // clBottom is bound as a plain View, so there is no type check.
    target.clBottom = Utils.findRequiredView(source, R.id.cl_bottom, "field 'clBottom'");
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLowestPay = Utils.findRequiredViewAsType(source, R.id.et_lowest_pay, "field 'etLowestPay'", EditText.class);
    // This view and the ones below have only a click binding and no activity field.
    view = Utils.findRequiredView(source, R.id.lin_first, "method 'onClick'");
    linFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_immediately, "method 'onClick'");
    tvSendImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_gender, "method 'onClick'");
    linGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_age, "method 'onClick'");
    linAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onClick'");
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onClick'");
    tvPlusView = view;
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
    SendRecruitActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the activity.
    this.target = null;

    target.linBack = null;
    target.tvTitle = null;
    target.linContent = null;
    target.mapView = null;
    target.clBottom = null;
    target.tvJobs = null;
    target.tvGender = null;
    target.tvAge = null;
    target.etAddressDetail = null;
    target.etNum = null;
    target.tvAddress = null;
    target.etLowestPay = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the activity too.
    linBackView.setOnClickListener(null);
    linBackView = null;
    linFirstView.setOnClickListener(null);
    linFirstView = null;
    tvSendImmediatelyView.setOnClickListener(null);
    tvSendImmediatelyView = null;
    linGenderView.setOnClickListener(null);
    linGenderView = null;
    linAgeView.setOnClickListener(null);
    linAgeView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
  }
}
