/*
 * Connects BankCardActivity to its layout. The constructor stores the back button, title, card
 * list and message bar on the activity. It attaches click listeners on the back button, the
 * add-card row and the close icon, and all three forward to onClickView. unbind clears those
 * fields and removes the three listeners, and it throws if called again.
 */
package com.dorrivan.lws.activity.wallet;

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

public class BankCardActivity_ViewBinding implements Unbinder {
    public BankCardActivity target;

    public View linBackView;
    public View linAddBankView;
    /**
     * The add-card row and close icon exist here only as listener holders; the activity has no
     * fields for them.
     */
    public View ivShutView;

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if lin_back is missing or is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        target.recyCards = Utils.findRequiredViewAsType(source, R.id.rcy_cards, "field 'recyCards'", RecyclerView.class);
        target.linMsg = Utils.findRequiredViewAsType(source, R.id.lin_msg, "field 'linMsg'", LinearLayout.class);
        // Required: construction fails if lin_add_bank is not in the layout.
        view = Utils.findRequiredView(source, R.id.lin_add_bank, "method 'onClickView'");
        linAddBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Its click reaches onClickView, which hides linMsg.
        view = Utils.findRequiredView(source, R.id.iv_shut, "method 'onClickView'");
        ivShutView = view;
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
        BankCardActivity target = this.target;
        // A binder can be unbound once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.recyCards = null;
        target.linMsg = null;

        // Every listener set in the constructor is removed here, so a new clickable binding needs
        // a matching line in both places.
        linBackView.setOnClickListener(null);
        linBackView = null;
        linAddBankView.setOnClickListener(null);
        linAddBankView = null;
        ivShutView.setOnClickListener(null);
        ivShutView = null;
    }
}
