/*
 * Connects the views of the order-sending layout to fields on SendOrderActivity and sends taps on
 * seven views to its onClick(View) through debounced listeners. It also forwards each finished
 * edit of the content EditText to editTextDetailChange. The constructor finds every view under a
 * root, casts it, stores it on the activity, and keeps listener-bearing views in its own fields.
 * unbind() clears the activity fields, removes the listeners and the text watcher, and drops its
 * own references. It may run only once after construction.
 */
package com.dorrivan.lws.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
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

public class SendOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(). A null here makes a repeated unbind() throw.
     */
    public SendOrderActivity target;

    public View linBackView;
    public View tvAppointmentView;
    public View tvAppointmentDateView;
    public View tvClearView;
    public View tvAddressView;
    public View etContentView;
    /**
     * The watcher instance is kept so unbind() can pass the exact same object to
     * removeTextChangedListener. A newly created watcher would not match, and the old one would
     * stay registered.
     */
    public TextWatcher contentWatcher;
    public View tvSendImmediatelyView;
    public View ivLocationView;

    @UiThread
    public SendOrderActivity_ViewBinding(SendOrderActivity target) {
        // Searches from the window's decor view, so the content view must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendOrderActivity_ViewBinding(final SendOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        // Each debounced listener forwards to the same onClick, and it drops a repeat tap that
        // lands before clicks are re-enabled on the next main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // ID rl_bottom_menu binds to linBottomMenu and tv_title to tvCenterTitle. The
        // rl_bottom_menu view must therefore be a LinearLayout despite its ID, or the cast throws.
        target.linBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'linBottomMenu'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onClick'");
        target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        tvAppointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_appointment_date, "field 'tvAppointmentDate' and method 'onClick'");
        target.tvAppointmentDate = Utils.castView(view, R.id.tv_appointment_date, "field 'tvAppointmentDate'", TextView.class);
        tvAppointmentDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_order, "field 'mapView'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
        // The description names editTextDetailChange because this view is required for its text
        // listener as well as its field. A missing ID throws with that text.
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'editTextDetailChange'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
        etContentView = view;
        // Only afterTextChanged forwards, passing the EditText's live Editable after each change,
        // so the activity sees the whole text. For example, after a fifth character is typed it
        // receives the five-character buffer. The other two callbacks are required by the
        // interface and left empty. The view is held as a plain View and cast to TextView to
        // register the watcher.
        contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.editTextDetailChange(editable);
            }
        };
        ((TextView) view).addTextChangedListener(contentWatcher);
        target.tvCountWord = Utils.findRequiredViewAsType(source, R.id.tv_count_word, "field 'tvCountWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_immediately, "field 'tvSendImmediately' and method 'onClick'");
        target.tvSendImmediately = Utils.castView(view, R.id.tv_send_immediately, "field 'tvSendImmediately'", TextView.class);
        tvSendImmediatelyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.glPics = Utils.findRequiredViewAsType(source, R.id.gl_pics, "field 'glPics'", GridLayout.class);
        target.rcyPicture = Utils.findRequiredViewAsType(source, R.id.rcy_picture, "field 'rcyPicture'", RecyclerView.class);
        // linBottom1 is bound as a plain View with no cast.
        target.linBottom1 = Utils.findRequiredView(source, R.id.lin_bottom1, "field 'linBottom1'");
        // The location icon is bound only for its listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        ivLocationView = view;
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
        SendOrderActivity target = this.target;
        // A second unbind() throws here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor is nulled, so the view tree can be released
        // while the activity object lives on.
        target.linBack = null;
        target.linBottomMenu = null;
        target.tvCenterTitle = null;
        target.tvAppointment = null;
        target.tvAppointmentDate = null;
        target.tvClear = null;
        target.mapView = null;
        target.tvAddress = null;
        target.etAddressDetail = null;
        target.etContent = null;
        target.tvCountWord = null;
        target.tvSendImmediately = null;
        target.glPics = null;
        target.rcyPicture = null;
        target.linBottom1 = null;

        // Listeners are detached because each one holds the final target and would keep the
        // activity reachable through its views.
        linBackView.setOnClickListener(null);
        linBackView = null;
        tvAppointmentView.setOnClickListener(null);
        tvAppointmentView = null;
        tvAppointmentDateView.setOnClickListener(null);
        tvAppointmentDateView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        ((TextView) etContentView).removeTextChangedListener(contentWatcher);
        // The watcher is removed on the line above while both references are still set. Nulling
        // them first would leave it attached to the EditText, still holding the activity.
        contentWatcher = null;
        etContentView = null;
        tvSendImmediatelyView.setOnClickListener(null);
        tvSendImmediatelyView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
    }
}
