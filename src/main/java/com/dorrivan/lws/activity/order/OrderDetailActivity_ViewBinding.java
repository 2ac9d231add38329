/*
 * Wires OrderDetailActivity's order screen to its layout. The constructor finds each required view
 * under the given root, checks it against the expected widget type and assigns it to the
 * activity's matching field. For ten of these views it installs a debouncing click listener that
 * forwards to the activity's onClickView. The ten clickable views are also held in this object's
 * own fields; location and close are held only here, because the activity gets no field for them.
 * unbind undoes all of this once: it clears the activity's view fields, detaches each listener and
 * drops the held views.
 */
package com.dorrivan.lws.activity.order;

import android.view.View;
import android.widget.ImageView;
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
import com.dorrivan.lws.widget.CustomRelativeLayout;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  public OrderDetailActivity target;

  /**
   * Each View field from here on holds one clickable view, so unbind can remove its listener later
   * without looking it up again.
   */
  public View linBackView;

  public View rightTitleView;

  public View contractView;

  public View cancelOrderView;

  public View quotePriceView;

  public View remindView;

  public View repeatPriceView;

  public View moreView;

  /**
   * The location and close views are bound only for clicks, so these fields are their only
   * reference.
   */
  public View locationView;

  public View closeView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Roots the lookups at the decor view, so the content view must be set before the binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // Every required lookup below throws IllegalStateException if its id is missing from source,
    // and the description string names the field or method in that message.
    this.target = target;

    // One temporary is reused for each clickable view, so each lookup is done only once before the
    // view is cast and stored.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
    // castView reuses the view already found instead of searching again; it throws if the view is
    // not a LinearLayout.
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier click's
    // re-enable is still pending on the main thread, so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, and the clicked view is passed on, so
        // onClickView can tell the ten sources apart.
        target.onClickView(v);
      }
    });
    // The id tv_title goes to tvCenterTitle, while the activity's tvTitle is bound to tv_theme a
    // few lines below, so the field names do not follow the ids.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightTitle' and method 'onClickView'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right, "field 'tvRightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The map view is found and type-checked like any other widget.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTitle'", TextView.class);
    target.tvPublishName = Utils.findRequiredViewAsType(source, R.id.tv_publish_name, "field 'tvPublishName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAppointmentDate = Utils.findRequiredViewAsType(source, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
    // The id tv_detail goes to the field tvDesc.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDesc'", TextView.class);
    target.recyOrderView = Utils.findRequiredViewAsType(source, R.id.rcy_work_order, "field 'recyOrderView'", RecyclerView.class);
    target.recyCommentView = Utils.findRequiredViewAsType(source, R.id.rcy_comments, "field 'recyCommentView'", RecyclerView.class);
    target.rlAppointment = Utils.findRequiredViewAsType(source, R.id.rl_appointment, "field 'rlAppointment'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.linEvalu = Utils.findRequiredViewAsType(source, R.id.lin_evalu, "field 'linEvalu'", LinearLayout.class);
    target.linEvaluContent = Utils.findRequiredViewAsType(source, R.id.lin_evalu_content, "field 'linEvaluContent'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDiffPrice = Utils.findRequiredViewAsType(source, R.id.tv_diff_price, "field 'tvDiffPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClickView'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClickView'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.linDescrible = Utils.findRequiredViewAsType(source, R.id.lin_describle, "field 'linDescrible'", LinearLayout.class);
    // The id lin_content must hold a CustomRelativeLayout in the layout, or castView throws even
    // though the name suggests a LinearLayout.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'rlContent'", CustomRelativeLayout.class);
    target.rlyBottom = Utils.findRequiredViewAsType(source, R.id.rly_bottom, "field 'rlyBottom'", RelativeLayout.class);
    target.rlyDiffPrice = Utils.findRequiredViewAsType(source, R.id.rly_diff_price, "field 'rlyDiffPrice'", RelativeLayout.class);
    target.linOrderDetail = Utils.findRequiredViewAsType(source, R.id.lin_order_detail, "field 'linOrderDetail'", LinearLayout.class);
    target.tvEvaluContent = Utils.findRequiredViewAsType(source, R.id.tv_evalu_content, "field 'tvEvaluContent'", TextView.class);
    // The head image must be a CircleImageView from the hdodenhof library.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'ivHead'", CircleImageView.class);
    target.tvQuoteState = Utils.findRequiredViewAsType(source, R.id.tv_quote_state, "field 'tvQuoteState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quote_price, "field 'tvQuotePrice' and method 'onClickView'");
    target.tvQuotePrice = Utils.castView(view, R.id.tv_quote_price, "field 'tvQuotePrice'", TextView.class);
    quotePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onClickView'");
    target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // The five ivStart images are bound one id at a time, with no array, so code that uses them
    // addresses each field by name.
    target.ivStart0 = Utils.findRequiredViewAsType(source, R.id.iv_start0, "field 'ivStart0'", ImageView.class);
    target.ivStart1 = Utils.findRequiredViewAsType(source, R.id.iv_start1, "field 'ivStart1'", ImageView.class);
    target.ivStart2 = Utils.findRequiredViewAsType(source, R.id.iv_start2, "field 'ivStart2'", ImageView.class);
    target.ivStart3 = Utils.findRequiredViewAsType(source, R.id.iv_start3, "field 'ivStart3'", ImageView.class);
    target.ivStart4 = Utils.findRequiredViewAsType(source, R.id.iv_start4, "field 'ivStart4'", ImageView.class);
    target.ivTepOne = Utils.findRequiredViewAsType(source, R.id.iv_tep_one, "field 'ivTepOne'", ImageView.class);
    target.ivTepTwo = Utils.findRequiredViewAsType(source, R.id.iv_tep_two, "field 'ivTepTwo'", ImageView.class);
    target.ivTepThree = Utils.findRequiredViewAsType(source, R.id.iv_tep_three, "field 'ivTepThree'", ImageView.class);
    target.ivTepFour = Utils.findRequiredViewAsType(source, R.id.iv_tep_four, "field 'ivTepFour'", ImageView.class);
    target.ivTepFive = Utils.findRequiredViewAsType(source, R.id.iv_tep_five, "field 'ivTepFive'", ImageView.class);
    // lingOne to lingFour are plain Views like viewLine, so their ids accept any widget type.
    target.lingOne = Utils.findRequiredView(source, R.id.ling_one, "field 'lingOne'");
    target.lingTwo = Utils.findRequiredView(source, R.id.ling_two, "field 'lingTwo'");
    target.lingThree = Utils.findRequiredView(source, R.id.ling_three, "field 'lingThree'");
    target.lingFour = Utils.findRequiredView(source, R.id.ling_four, "field 'lingFour'");
    target.tvAgreePrice = Utils.findRequiredViewAsType(source, R.id.tv_agree_price, "field 'tvAgreePrice'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
    target.tvFinishJob = Utils.findRequiredViewAsType(source, R.id.tv_finish_job, "field 'tvFinishJob'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_repeat_price, "field 'rlyRepeatPrice' and method 'onClickView'");
    // A whole RelativeLayout takes clicks here, not only a text or image view.
    target.rlyRepeatPrice = Utils.castView(view, R.id.rly_repeat_price, "field 'rlyRepeatPrice'", RelativeLayout.class);
    repeatPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.rlyPrice = Utils.findRequiredViewAsType(source, R.id.rly_price, "field 'rlyPrice'", RelativeLayout.class);
    target.rlyInfo = Utils.findRequiredViewAsType(source, R.id.rly_info, "field 'rlyInfo'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickView'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Only a click method is bound, so the view is not cast and may be any View type in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClickView'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The close view is bound the same way as the location view: listener only, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
    closeView = view;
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
    // Copying target to a local lets the field be cleared before the activity's fields are reset.
    OrderDetailActivity target = this.target;
    // Any second call lands here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, every one of these activity fields reads null, so activity code that runs
    // later must not assume they are still set.
    target.linBack = null;
    target.tvCenterTitle = null;
    target.tvRightTitle = null;
    target.mapView = null;
    target.tvTitle = null;
    target.tvPublishName = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.tvAppointmentDate = null;
    target.tvDesc = null;
    target.recyOrderView = null;
    target.recyCommentView = null;
    target.rlAppointment = null;
    target.viewLine = null;
    target.linEvalu = null;
    target.linEvaluContent = null;
    target.tvPrice = null;
    target.tvDiffPrice = null;
    target.tvContract = null;
    target.tvCancelOrder = null;
    target.linDescrible = null;
    target.rlContent = null;
    target.rlyBottom = null;
    target.rlyDiffPrice = null;
    target.linOrderDetail = null;
    target.tvEvaluContent = null;
    target.ivHead = null;
    target.tvQuoteState = null;
    target.tvQuotePrice = null;
    target.ivRemind = null;
    target.tvTimer = null;
    target.ivStart0 = null;
    target.ivStart1 = null;
    target.ivStart2 = null;
    target.ivStart3 = null;
    target.ivStart4 = null;
    target.ivTepOne = null;
    target.ivTepTwo = null;
    target.ivTepThree = null;
    target.ivTepFour = null;
    target.ivTepFive = null;
    target.lingOne = null;
    target.lingTwo = null;
    target.lingThree = null;
    target.lingFour = null;
    target.tvAgreePrice = null;
    target.tvPayment = null;
    target.tvWorking = null;
    target.tvFinishJob = null;
    target.tvSettled = null;
    target.rlyRepeatPrice = null;
    target.rlyPrice = null;
    target.rlyInfo = null;
    target.tvInfo = null;
    target.tvMore = null;

    // Each listener captures the activity, so clearing it breaks the link from the view to the
    // activity before this object drops its own reference.
    linBackView.setOnClickListener(null);
    linBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    quotePriceView.setOnClickListener(null);
    quotePriceView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    repeatPriceView.setOnClickListener(null);
    repeatPriceView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    // The location and close views have no activity field, so detaching their listeners and
    // clearing these fields is all that is needed to release them.
    locationView.setOnClickListener(null);
    locationView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
