/*
 * Finds the order-details screen's views under a root view, stores them in the activity's fields,
 * and sends clicks on four of them to the activity's onClick. Each click goes through a debouncing
 * listener. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content must already be set or the required lookups fail. unbind undoes this once: it
 * clears the activity's fields, removes the four click listeners and drops its own references. A
 * second unbind throws.
 */
package com.dorrivan.lws.activity.order;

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
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;

/**
 * 订单详情界面的视图绑定
 */
public class TaskOrderInfoActivity_ViewBinding implements Unbinder {

    /**
     * The activity being filled. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    public TaskOrderInfoActivity target;

    @UiThread
    public TaskOrderInfoActivity_ViewBinding(TaskOrderInfoActivity target) {
        // The decor view is the root of the whole window, so any view in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskOrderInfoActivity_ViewBinding(TaskOrderInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and the library puts it in the
        // failure message when the id is missing or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        // The raw view is kept here so that unbind can still remove its listener after
        // target.linBack has been cleared.
        linBackView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTimeAppointment = Utils.findRequiredViewAsType(source, R.id.tv_time_appointment, "field 'tvTimeAppointment'", TextView.class);
        target.tvTimeCreate = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tvTimeCreate'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);

        // The order list and the content container are bound as fields only and get no click
        // handling.
        target.recyOrderView = Utils.findRequiredViewAsType(source, R.id.rcy_work_order, "field 'recyOrderView'", RecyclerView.class);
        target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);

        // tv_back, tv_apply and iv_location have no field in the activity; they are looked up only
        // to attach clicks, so this class keeps the only reference to them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskOrderInfoActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call hits the check above even though the
        // steps below run to completion.
        this.target = null;

        target.linBack = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvTimeAppointment = null;
        target.tvTimeCreate = null;
        target.tvOrderNumber = null;
        target.tvContent = null;
        target.mapView = null;
        target.recyOrderView = null;
        target.linContent = null;

        // Removing the listeners breaks the link from each view to the anonymous listener, which
        // holds the activity.
        linBackView.setOnClickListener(null);
        linBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
    }


    /**
     * These hold the clickable views, which unbind needs in order to detach their listeners.
     */
    public View linBackView;
    public View tvBackView;
    public View tvApplyView;
    public View ivLocationView;
}
