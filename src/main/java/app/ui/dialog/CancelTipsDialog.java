/*
 * Shows a centered confirmation prompt with a cancel button and a confirm button. The caller
 * registers a CancelTipsListener through the chainable setListener. onCreate then inflates the
 * layout, sizes and places the window, and wires the buttons. Only the confirm button reaches the
 * listener, and both buttons close the dialog.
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

/**
 * 取消 提醒
 */
public class CancelTipsDialog extends Dialog {
    public TextView cancelTv, sureTv;
    public Context context;
    public CancelTipsListener listener;

    public CancelTipsDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    private void applyWindowParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With center gravity, y is an offset from the middle, so -300 raises the prompt 300
        // pixels above center. Outside touches are then set not to close it.
        lp.y = -300;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
    }

    private void bindClicks() {
        cancelTv = findViewById(R.id.tv_cancel);
        sureTv = findViewById(R.id.tv_sure);
        cancelTv.setOnClickListener(v -> dismiss());
        sureTv.setOnClickListener(v -> {
            // The listener is optional; without one, the confirm tap just dismisses.
            if (listener != null) listener.onConfirm();
            dismiss();
        });
    }

    public CancelTipsDialog setListener(CancelTipsListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_cancle_tips);
        applyWindowParams();
        bindClicks();
    }

    public interface CancelTipsListener {
        void onConfirm();
    }
}
