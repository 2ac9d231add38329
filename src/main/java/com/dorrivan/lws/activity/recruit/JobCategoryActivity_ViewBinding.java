/*
 * Binds JobCategoryActivity's five view fields from a root view and sends clicks on lin_back and
 * tv_sure to onClickView through debouncing listeners. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and both listeners once; a second call
 * throws.
 */
package com.dorrivan.lws.activity.recruit;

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

public class JobCategoryActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which marks the bindings as cleared.
     */
    public JobCategoryActivity target;
    @UiThread
    public JobCategoryActivity_ViewBinding(JobCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JobCategoryActivity_ViewBinding(JobCategoryActivity target, View source) {
        this.target = target;

        // lin_back is both a field and a click target, so the one lookup is cast for the field and
        // also gets a listener.
        View view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        this.linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // These four views are bound as fields only and get no click handling.
        target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.jobCategoryChild = Utils.findRequiredViewAsType(source, R.id.job_category_two, "field 'jobCategoryChild'", RecyclerView.class);
        // tv_sure has no field in the activity, so this binding holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickView'");
        this.tvSureView = view;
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
        JobCategoryActivity target = this.target;
        // A second unbind fails here before any state changes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.include = null;
        target.tvCenterTitle = null;
        target.tvRight = null;
        target.jobCategoryChild = null;

        // The listeners are removed so that the views no longer point back to the activity.
        this.linBackView.setOnClickListener(null);
        this.linBackView = null;
        this.tvSureView.setOnClickListener(null);
        this.tvSureView = null;
    }


    /**
     * These keep the two clickable views reachable for unbind.
     */
    public View linBackView;
    public View tvSureView;

}
