/*
 * Binds MessageSettingActivity's title bar and three Switch fields from the inflated views, and
 * routes back-area clicks to onClickView. Because onClickView takes no arguments, the clicked view
 * isn't passed on. Only lin_back gets a click listener here; the switches get their change
 * listener in the activity itself. unbind clears the fields and that one listener, and may be
 * called only once.
 */
package com.dorrivan.lws.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
    public MessageSettingActivity target;
    public View viewLinBack;

    @UiThread
    public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
        // Activities bind against the decor view of their window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
        this.target = target;

        View view;
        // lin_back is looked up once as a View, cast to LinearLayout for linBack, and kept in
        // viewLinBack for unbind.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClickView'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        viewLinBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView();
            }
        });
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvCenterTitle'", TextView.class);
        // A missing id, or a view that isn't a Switch, fails here rather than later in initView.
        target.slideSms = Utils.findRequiredViewAsType(source, R.id.sbt_msg, "field 'slideSms'", Switch.class);
        target.slideVoice = Utils.findRequiredViewAsType(source, R.id.sbt_voice, "field 'slideVoice'", Switch.class);
        target.slidePush = Utils.findRequiredViewAsType(source, R.id.sbt_push, "field 'slidePush'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSettingActivity target = this.target;
        // A second call throws, so unbind works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvCenterTitle = null;
        target.slideSms = null;
        target.slideVoice = null;
        target.slidePush = null;

        // Removing the listener stops the back view from calling into the released activity.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
    }
}
