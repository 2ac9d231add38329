/*
 * Connects AccountBillActivity to its layout. The constructor looks up the back button, the title
 * and the bill list. It assigns them to the activity and makes the back button call onClickView.
 * unbind clears those fields and the back listener, and it may run only once.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.ObservableRecyclerView;

public class AccountBillActivity_ViewBinding implements Unbinder {
    public AccountBillActivity target;

    public View linBackView;

    @UiThread
    public AccountBillActivity_ViewBinding(AccountBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountBillActivity_ViewBinding(final AccountBillActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if lin_back is missing from the layout.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards to the no-argument onClickView, so the clicked view is not passed on.
                target.onClickView();
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        // The list must be an ObservableRecyclerView in the layout, or the cast fails.
        target.rcyBills = Utils.findRequiredViewAsType(source, R.id.rcy_history_order, "field 'rcyBills'", ObservableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountBillActivity target = this.target;
        // Repeated unbind throws, guarding against clearing a binder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.rcyBills = null;

        linBackView.setOnClickListener(null);
        linBackView = null;
    }
}
