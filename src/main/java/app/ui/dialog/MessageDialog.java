/*
 * Single-button message dialog with a description text; the button calls the listener's onSure and
 * then dismisses. Views are bound in onCreate, so setDescText and setSureText only work once the
 * dialog has been created, for example after show().
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

public class MessageDialog extends Dialog {

    public Context context;

    public TextView sureButton;
    public TextView descView;
    public OnMessageConfirmListener listener;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    public MessageDialog setDescText(String text){

        descView.setText(text);
        return this;
    }

    public MessageDialog setListener(OnMessageConfirmListener listener){
        this.listener = listener;
        return this;
    }

    public MessageDialog setSureText(String text){
        sureButton.setText(text);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_custom);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        sureButton = findViewById(R.id.tv_sure);
        descView = findViewById(R.id.tv_desc);
        // With no listener set, pressing the button does nothing and the dialog stays open.
        sureButton.setOnClickListener(view -> {
            if(listener != null){
                listener.onSure();
                dismiss();
            }
        });
    }

    public interface OnMessageConfirmListener{

        void onSure();
    }
}
