/*
 * Loading dialog with a transparent background whose content view is built entirely in the
 * constructor, so setMessage and setContentBackgroundColor can be chained right after
 * construction, before show().
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.dorrivan.lws.R;

public class LoadingDialog extends Dialog {

    public TextView messageView;
    public final View contentLayout;

    public LoadingDialog(Context context) {
        super(context);
        try{
            // Looks up the platform title divider by resource name and makes it transparent; any
            // failure is printed and ignored, so construction continues.
            int dividerId = getContext().getResources().getIdentifier(
                    "android:id/titleDivider", null, null);
            View divider = findViewById(dividerId);
            if(divider != null)
                divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e){
            e.printStackTrace();
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        contentLayout = findViewById(R.id.rl_content);
        messageView = findViewById(R.id.tv_text);
        // A touch outside the dialog does not close it; back-key cancelling keeps the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setContentBackgroundColor(int color){

        contentLayout.setBackgroundColor(color);
        return this;
    }

    public LoadingDialog setMessage(String message){
        messageView.setText(message);
        return this;
    }

}
