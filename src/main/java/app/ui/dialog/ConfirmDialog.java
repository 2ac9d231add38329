/*
 * Centered confirm dialog with a title, description, info text, sure and cancel buttons, a close
 * area and a divider line, each adjustable through setters that return this for chaining. All
 * views are looked up in onCreate, so the setters only work after the dialog has been created, for
 * example after show(); before that the view fields are null. The sure and cancel buttons call the
 * listener and then dismiss, while the close area dismisses without notifying anyone.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

public class ConfirmDialog extends Dialog {

    public TextView sureButton;
    public TextView descView;
    public TextView cancelButton;
    public TextView titleView;
    public TextView infoView;
    public LinearLayout shutLayout;
    public View lineView;
    public OnConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
    }

    private void initViews(){
        sureButton = findViewById(R.id.tv_sure);
        descView = findViewById(R.id.tv_desc);
        cancelButton = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        shutLayout = findViewById(R.id.lin_shut);
        lineView = findViewById(R.id.view_line);
    }

    private void bindListeners(){
        // Both buttons dismiss only when a listener is set; without one, tapping them leaves the
        // dialog open.
        sureButton.setOnClickListener(view -> {
            if(listener != null){
                listener.onSure();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(view -> {
            if(listener != null){
                listener.onCancel();
                dismiss();
            }
        });
        // Closes without calling onSure or onCancel.
        shutLayout.setOnClickListener(view -> dismiss());
    }

    /**
     * Applies one color to both buttons; call setSureTextColor or setCancelTextColor afterwards to
     * give them different colors.
     */
    public ConfirmDialog setButtonTextColor(int color){
        sureButton.setTextColor(color);
        cancelButton.setTextColor(color);
        return this;
    }

    public ConfirmDialog setCancelText(String text){
        cancelButton.setText(text);
        return this;
    }

    public ConfirmDialog setCancelTextColor(int color){
        cancelButton.setTextColor(color);
        return this;
    }

    /**
     * The int goes to TextView.setTextSize, which reads it in scaled pixels (sp).
     */
    public ConfirmDialog setCancelTextSize(int textSize){
        cancelButton.setTextSize(textSize);
        return this;
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public ConfirmDialog setCancelVisibility(int visibility){
        cancelButton.setVisibility(visibility);
        return this;
    }

    public ConfirmDialog setDescGravity(int gravity){
        descView.setGravity(gravity);
        return this;
    }

    /**
     * Setters write directly to the view and keep no copy of the value.
     */
    public ConfirmDialog setDescText(String text){
        descView.setText(text);
        return this;
    }

    public ConfirmDialog setDescTextColor(int color){
        descView.setTextColor(color);
        return this;
    }

    public ConfirmDialog setDescTextSize(int textSize){
        descView.setTextSize(textSize);
        return this;
    }

    public ConfirmDialog setDescVisibility(int visibility){
        descView.setVisibility(visibility);
        return this;
    }

    public ConfirmDialog setInfoVisibility(int visibility){
        infoView.setVisibility(visibility);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_custom_auto);
        // Clears the default window background so only the layout's own content is drawn.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initViews();
        bindListeners();
    }

    public ConfirmDialog setListener(OnConfirmListener listener){
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setShutVisibility(int visibility){
        shutLayout.setVisibility(visibility);
        return this;
    }

    public ConfirmDialog setSureText(String text){
        sureButton.setText(text);
        return this;
    }

    public ConfirmDialog setSureTextColor(int color){
        sureButton.setTextColor(color);
        return this;
    }

    public ConfirmDialog setSureTextSize(int textSize){
        sureButton.setTextSize(textSize);
        return this;
    }

    public ConfirmDialog setTitleText(String text){
        titleView.setText(text);
        return this;
    }

    public ConfirmDialog setTitleTextColor(int color){
        titleView.setTextColor(color);
        return this;
    }

    public ConfirmDialog setTitleTextSize(int textSize){
        titleView.setTextSize(textSize);
        return this;
    }

    public ConfirmDialog setTitleVisibility(int visibility){
        titleView.setVisibility(visibility);
        return this;
    }

    public ConfirmDialog setLineVisibility(int visibility){
        lineView.setVisibility(visibility);
        return this;
    }

    /**
     * Each callback is followed by dismiss(), so an implementation does not need to close the
     * dialog itself.
     */
    public interface OnConfirmListener{

        void onSure();
        void onCancel();
    }
}
