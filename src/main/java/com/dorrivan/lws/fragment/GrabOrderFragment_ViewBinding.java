/*
 * Binds the fragment's layout views into its public fields and routes taps from six views to
 * onClickView through debouncing listeners. The constructor must receive the root of the inflated
 * layout. Each required lookup fails when its id is missing, and the quoted text names the field
 * or method for that error. unbind reverses everything once, clearing the fragment's fields and
 * detaching every listener.
 */
package com.dorrivan.lws.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.MarqueeTextView;
import com.skyfishjy.library.RippleBackground;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class GrabOrderFragment_ViewBinding implements Unbinder {

    public GrabOrderFragment target;

    /**
     * Kept only so unbind can detach the click listeners; iv_location and iv_close have no
     * fragment field and exist only here.
     */
    public View linBackView;
    public View tvRightView;
    public View tvTakeOrderView;
    public View ivOpenView;
    public View locationView;
    public View closeView;

    @UiThread
    public GrabOrderFragment_ViewBinding(GrabOrderFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; the description text appears in that
        // error.
        View linBack = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        // castView checks that the found view is a LinearLayout before it is stored.
        target.linBack = Utils.castView(linBack, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = linBack;
        // A debouncing listener suppresses rapid repeat clicks before they reach onClickView.
        linBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        // Views without a click handler are looked up and type-checked in one call.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);

        View tvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRightTitle' and method 'onClickView'");
        target.tvRightTitle = Utils.castView(tvRight, R.id.tv_right, "field 'tvRightTitle'", TextView.class);
        tvRightView = tvRight;
        tvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.rippRoundStart = Utils.findRequiredViewAsType(source, R.id.rip_round, "field 'rippRoundStart'", RippleBackground.class);
        target.rippRoundStop = Utils.findRequiredViewAsType(source, R.id.rip_round1, "field 'rippRoundStop'", RippleBackground.class);

        View tvTakeOrder = Utils.findRequiredView(source, R.id.tv_take_order, "field 'tvTakeOrder' and method 'onClickView'");
        target.tvTakeOrder = Utils.castView(tvTakeOrder, R.id.tv_take_order, "field 'tvTakeOrder'", TextView.class);
        tvTakeOrderView = tvTakeOrder;
        tvTakeOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.rlyInfo = Utils.findRequiredViewAsType(source, R.id.rly_info, "field 'rlyInfo'", RelativeLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.linMarquee = Utils.findRequiredViewAsType(source, R.id.lin_marquee, "field 'linMarquee'", LinearLayout.class);
        target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);

        View ivOpen = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClickView'");
        target.ivOpen = Utils.castView(ivOpen, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        ivOpenView = ivOpen;
        ivOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        // No fragment field exists for this view; onClickView tells it apart by its id.
        locationView = Utils.findRequiredView(source, R.id.iv_location, "method 'onClickView'");
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickView'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GrabOrderFragment frag = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (frag == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so any later call is rejected by the check above.
            this.target = null;
            // Once the fields are null, fragment code touching these views after unbinding would
            // throw NullPointerException.
            frag.linBack = null;
            frag.tvLeft = null;
            frag.tvRightTitle = null;
            frag.rippRoundStart = null;
            frag.rippRoundStop = null;
            frag.tvTakeOrder = null;
            frag.mMapView = null;
            frag.rlyInfo = null;
            frag.tvInfo = null;
            frag.linMarquee = null;
            frag.tvMarquee = null;
            frag.ivOpen = null;

            // Detaching listeners stops the views from calling into the fragment after unbinding.
            linBackView.setOnClickListener(null);
            linBackView = null;

            tvRightView.setOnClickListener(null);
            tvRightView = null;

            tvTakeOrderView.setOnClickListener(null);
            tvTakeOrderView = null;

            ivOpenView.setOnClickListener(null);
            ivOpenView = null;

            locationView.setOnClickListener(null);
            locationView = null;

            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
