/*
 * Connects EvaluateActivity's fields and handlers to views in its layout. The constructor looks up
 * each view by id, assigns the activity's view fields, attaches a debouncing click listener that
 * forwards to onClick to the back, submit and five star views, and puts a text watcher on the
 * content field that forwards only afterTextChanged to editTextDetailChange. The views carrying
 * listeners are kept so unbind can detach them; unbind clears both and may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrivan.lws.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    public EvaluateActivity target;

    /**
     * Views kept only so unbind can remove their listeners.
     */
    public View linBackView;
    /**
     * Stored so unbind removes the same watcher instance that was added.
     */
    public TextWatcher wordWatcher;
    public View contentView;
    public View submitView;
    public View star0View;
    public View star1View;
    public View star2View;
    public View star3View;
    public View star4View;

    /**
     * Binds against the window's decor view, so the layout must already be set.
     */
    @UiThread
    public EvaluateActivity_ViewBinding(EvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onClick'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        linBackView = view;
        // Debouncing listeners drop a click that follows another too quickly, then pass the view
        // to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivWorkerHead = Utils.findRequiredViewAsType(source, R.id.worker_head, "field 'ivWorkerHead'", CircleImageView.class);
        target.tvWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'tvWorkerName'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.tvCountWord = Utils.findRequiredViewAsType(source, R.id.tv_count_word, "field 'tvCountWord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'editTextDetailChange'");
        target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", EditText.class);
        contentView = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback declared on the
        // activity's handler.
        wordWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.editTextDetailChange(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(wordWatcher);
        target.glPics = Utils.findRequiredViewAsType(source, R.id.gl_pics, "field 'glPics'", GridLayout.class);
        target.glStars = Utils.findRequiredViewAsType(source, R.id.gl_stars, "field 'glStars'", GridLayout.class);
        // The submit view is bound only to the click handler; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each star gets the same forwarding listener; onClick maps its id to a score.
        view = Utils.findRequiredView(source, R.id.iv_start0, "method 'onClick'");
        star0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start1, "method 'onClick'");
        star1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start2, "method 'onClick'");
        star2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start3, "method 'onClick'");
        star3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_start4, "method 'onClick'");
        star4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.linBack = null;
            target.tvTitle = null;
            target.ivWorkerHead = null;
            target.tvWorkerName = null;
            target.tvEvaluate = null;
            target.tvCountWord = null;
            target.etContent = null;
            target.glPics = null;
            target.glStars = null;

            // Listeners are removed before the references are dropped, since once nulled the views
            // can no longer be reached to detach them.
            linBackView.setOnClickListener(null);
            linBackView = null;
            ((TextView) contentView).removeTextChangedListener(wordWatcher);
            wordWatcher = null;
            contentView = null;
            submitView.setOnClickListener(null);
            submitView = null;
            star0View.setOnClickListener(null);
            star0View = null;
            star1View.setOnClickListener(null);
            star1View = null;
            star2View.setOnClickListener(null);
            star2View = null;
            star3View.setOnClickListener(null);
            star3View = null;
            star4View.setOnClickListener(null);
            star4View = null;
        }
    }
}
