/*
 * Password-verification dialog built around a PayInputView: once the input reports a finished
 * entry, the text goes to onPasswordVerified and the dialog closes. onCreate binds the close
 * button and the input, and show() empties the input each time, so a reopened dialog starts blank.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;
import com.dorrivan.lws.widget.PayInputView;

public class VerifyPasswordDialog extends Dialog {

    public PayInputView passwordInput;
    public ImageView closeButton;
    public OnPasswordVerifyListener listener;

    public VerifyPasswordDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
    }

    private void initViews(){
        closeButton = findViewById(R.id.iv_close);
        passwordInput = findViewById(R.id.pay_pass);
    }

    private void bindListeners(){
        closeButton.setOnClickListener(view -> {
            dismiss();
        });
        passwordInput.setComparePassword(new PayInputView.PasswordCompareListener() {
            @Override
            public void onPasswordEntered(String password) {
                if(listener != null){
                    listener.onPasswordVerified(password);
                    dismiss();
                }
            }

            @Override
            public void onPasswordMatch(String password) {

            }

            @Override
            public void onPasswordMismatch(String password1, String password2) {

            }
        });
    }

    public void setListener(OnPasswordVerifyListener listener){
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_phone_suffix);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initViews();
        bindListeners();
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first call, so the input is normally bound by here; it
        // is cleared on every show, not just the first.
        if(passwordInput != null){
            passwordInput.setText(null);
        }
    }

    public interface OnPasswordVerifyListener{

        void onPasswordVerified(String password);
    }
}
