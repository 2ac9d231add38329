/*
 * Confirm-or-cancel dialog that forwards each button tap to an UnbindListener and then closes
 * itself. The listener is set through the chainable setListener. It must be set before either
 * button is tapped, since both handlers call it directly.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

public class UnbindWxDialog extends Dialog  {

    public TextView confirmButton; //确定按钮
    public TextView cancelButton; //取消按钮

    public UnbindListener listener;

    public UnbindWxDialog(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        confirmButton = findViewById(R.id.tv_sure);
        cancelButton = findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so its work starts while the dialog is still
                // showing.
                listener.onConfirm();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dismiss();
            }
        });
    }

    public UnbindWxDialog setListener(UnbindListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_unbind_wx);
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initListener();
    }

    public interface UnbindListener {
        void onConfirm();
        void onCancel();
    }

}
