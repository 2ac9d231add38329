/*
 * Connects the views of the order-in-progress layout to fields on OrderRunningActivity and sends
 * taps on eleven of them to its single onClick(View) handler through debounced listeners. The
 * constructor looks up each view by resource ID under a root view, casts it to the field's type
 * and stores it on the activity. Clickable views are also kept in this object's own fields.
 * unbind() later nulls every activity field it set and detaches each listener, so it must run
 * once, after the constructor. All eleven listeners call the same method, so the view passed in is
 * the only way to tell them apart.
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

public class OrderRunningActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets this to null, and that null is how a second
     * unbind() is detected.
     */
    public OrderRunningActivity target;

    /**
     * These View references exist only so unbind() can remove the click listeners. Four of them
     * (cancel order, location, close, restart) have no matching activity field.
     */
    public View linBackView;
    public View ivCallPhoneView;
    public View ivRemindView;
    public View tvCancelView;
    public View tvNextOneView;
    public View tvAgreeView;
    public View tvCallPhoneView;
    public View tvCancelOrderView;
    public View ivLocationView;
    public View ivCloseView;
    public View tvRestartView;

    @UiThread
    public OrderRunningActivity_ViewBinding(OrderRunningActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRunningActivity_ViewBinding(final OrderRunningActivity target, View source) {
        this.target = target;

        // This variable is reused for each clickable lookup: the raw View is found, cast for the
        // activity field, and kept for listener removal.
        View view;
        // findRequiredView throws an exception carrying the quoted description when the ID is
        // absent under source, so a layout missing any of these IDs stops the whole binding.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // next main-thread pass, which keeps a double tap from running onClick twice. The enabled
        // flag is shared by all such listeners, so a tap on a second button in the same pass is
        // dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType finds and casts in one step. A view of another class raises an
        // exception naming the field here, rather than failing later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);
        target.workerHead = Utils.findRequiredViewAsType(source, R.id.worker_head, "field 'workerHead'", CircleImageView.class);
        target.tvWaitingTips = Utils.findRequiredViewAsType(source, R.id.tv_waiting_tips, "field 'tvWaitingTips'", TextView.class);
        // Resource IDs and field names differ here and in several places below (worker_name to
        // tvWorkerName, tv_time_create to tvCreateTime, lin_second to rlContent, rcy_work_order to
        // recyOrderView), so search by both when renaming either side.
        target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'tvWorkerName'", TextView.class);
        target.ivRun = Utils.findRequiredViewAsType(source, R.id.iv_run, "field 'ivRun'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onClick'");
        target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
        ivCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remind, "field 'ivRemind' and method 'onClick'");
        target.ivRemind = Utils.castView(view, R.id.iv_remind, "field 'ivRemind'", ImageView.class);
        ivRemindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The five step icons and the four ling views after them are bound in order from one
        // upward. The ling fields take a plain View with no cast, so any view class in the layout
        // fits.
        target.ivTepOne = Utils.findRequiredViewAsType(source, R.id.iv_tep_one, "field 'ivTepOne'", ImageView.class);
        target.ivTepTwo = Utils.findRequiredViewAsType(source, R.id.iv_tep_two, "field 'ivTepTwo'", ImageView.class);
        target.ivTepThree = Utils.findRequiredViewAsType(source, R.id.iv_tep_three, "field 'ivTepThree'", ImageView.class);
        target.ivTepFour = Utils.findRequiredViewAsType(source, R.id.iv_tep_four, "field 'ivTepFour'", ImageView.class);
        target.ivTepFive = Utils.findRequiredViewAsType(source, R.id.iv_tep_five, "field 'ivTepFive'", ImageView.class);
        target.lingOne = Utils.findRequiredView(source, R.id.ling_one, "field 'lingOne'");
        target.lingTwo = Utils.findRequiredView(source, R.id.ling_two, "field 'lingTwo'");
        target.lingThree = Utils.findRequiredView(source, R.id.ling_three, "field 'lingThree'");
        target.lingFour = Utils.findRequiredView(source, R.id.ling_four, "field 'lingFour'");
        target.tvAgreePrice = Utils.findRequiredViewAsType(source, R.id.tv_agree_price, "field 'tvAgreePrice'", TextView.class);
        target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
        target.tvWorking = Utils.findRequiredViewAsType(source, R.id.tv_working, "field 'tvWorking'", TextView.class);
        target.tvFinishJob = Utils.findRequiredViewAsType(source, R.id.tv_finish_job, "field 'tvFinishJob'", TextView.class);
        target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next_one, "field 'tvNextOne' and method 'onClick'");
        target.tvNextOne = Utils.castView(view, R.id.tv_next_one, "field 'tvNextOne'", TextView.class);
        tvNextOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        tvAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
        target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        tvCallPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.linFirst = Utils.findRequiredViewAsType(source, R.id.lin_first, "field 'linFirst'", LinearLayout.class);
        // The view with ID lin_second must be a CustomRelativeLayout in the layout, or this cast
        // fails.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.lin_second, "field 'rlContent'", CustomRelativeLayout.class);
        target.linAppointment = Utils.findRequiredViewAsType(source, R.id.lin_appointment, "field 'linAppointment'", LinearLayout.class);
        target.recyOrderView = Utils.findRequiredViewAsType(source, R.id.rcy_work_order, "field 'recyOrderView'", RecyclerView.class);
        target.rlyInfo = Utils.findRequiredViewAsType(source, R.id.rly_info, "field 'rlyInfo'", RelativeLayout.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.linPrice = Utils.findRequiredViewAsType(source, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
        // linButton and linButton2 are bound as plain View without a cast, like the ling views.
        target.linButton = Utils.findRequiredView(source, R.id.lin_button, "field 'linButton'");
        target.linButton2 = Utils.findRequiredView(source, R.id.lin_button2, "field 'linButton2'");
        // From here on, views are bound only for their click listener. The activity gets no field
        // for them, so this object's View field is the only reference unbind() can use.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
        tvCancelOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
        tvRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRunningActivity target = this.target;
        // Calling unbind() a second time throws here, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so the check above fires on a repeat call even
        // if a later step in this method threw.
        this.target = null;

        // Every activity field set in the constructor is nulled, in the same order, so the view
        // tree can be released while the activity object lives on.
        target.linBack = null;
        target.tvTitle = null;
        target.mapView = null;
        target.workerHead = null;
        target.tvWaitingTips = null;
        target.tvWorkerName = null;
        target.ivRun = null;
        target.ivCallPhone = null;
        target.ivRemind = null;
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
        target.tvCancel = null;
        target.tvAddress = null;
        target.tvCreateTime = null;
        target.tvNextOne = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvAgree = null;
        target.tvPrice = null;
        target.tvOffer = null;
        target.tvCallPhone = null;
        target.tvTimer = null;
        target.linFirst = null;
        target.rlContent = null;
        target.linAppointment = null;
        target.recyOrderView = null;
        target.rlyInfo = null;
        target.linBottom = null;
        target.linPrice = null;
        target.linButton = null;
        target.linButton2 = null;

        // Each anonymous listener holds the final target, so without this removal the views would
        // keep the activity reachable.
        linBackView.setOnClickListener(null);
        linBackView = null;
        ivCallPhoneView.setOnClickListener(null);
        ivCallPhoneView = null;
        ivRemindView.setOnClickListener(null);
        ivRemindView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvNextOneView.setOnClickListener(null);
        tvNextOneView = null;
        tvAgreeView.setOnClickListener(null);
        tvAgreeView = null;
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
        tvCancelOrderView.setOnClickListener(null);
        tvCancelOrderView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvRestartView.setOnClickListener(null);
        tvRestartView = null;
    }
}
