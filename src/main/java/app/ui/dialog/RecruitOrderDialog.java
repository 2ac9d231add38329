/*
 * Centered two-button prompt for an order decision. onCreate inflates the layout, lifts the window
 * above center and binds both buttons. Each button reports to the OrderListener when one is set
 * and then closes the dialog. The listener can be chained on through setListener before showing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

public class RecruitOrderDialog extends Dialog {
    public TextView cancelTv, sureTv;
    public Context context;
    public OrderListener listener;

    public RecruitOrderDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    private void applyWindowParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Negative y with center gravity moves the window 300 pixels up from the middle. Outside
        // touches are then set not to close it.
        lp.y = -300;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void bindClicks() {
        cancelTv = findViewById(R.id.tv_cancel);
        sureTv = findViewById(R.id.tv_sure);
        cancelTv.setOnClickListener(v -> {
            // Cancel is reported too, so the listener hears about both choices.
            if (listener != null) listener.onCancel();
            dismiss();
        });
        sureTv.setOnClickListener(v -> {
            if (listener != null) listener.onSure();
            dismiss();
        });
    }

    public RecruitOrderDialog setListener(OrderListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_recruit_order);
        applyWindowParams();
        bindClicks();
    }

    public interface OrderListener {
        void onCancel();

        void onSure();
    }
}
