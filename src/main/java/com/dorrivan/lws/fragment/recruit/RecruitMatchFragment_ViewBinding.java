package com.dorrivan.lws.fragment.recruit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class RecruitMatchFragment_ViewBinding implements Unbinder {
    public RecruitMatchFragment target;

    @UiThread
    public RecruitMatchFragment_ViewBinding(RecruitMatchFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rcyOrder = Utils.findRequiredViewAsType(source, R.id.rcy_order_apply, "field 'rcyOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitMatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rcyOrder = null;
    }
}
