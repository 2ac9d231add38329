/*
 * Bottom sheet offering two photo sources and a cancel entry; picking a source calls
 * onAlbumSelected or onTakePhotoSelected and then dismisses. onCreate sets a full-width window at
 * the bottom with a window animation style, then binds the three text views and their click
 * handlers.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;

public class PhotoSelectorDialog extends Dialog {

    public TextView albumView;
    public TextView takePhotoView;
    public TextView cancelView;
    public OnPhotoSourceListener listener;

    public PhotoSelectorDialog(@NonNull Context context){
        super(context, R.style.transparentFrameWindowStyle);
    }

    private void initViews(){
        albumView = findViewById(R.id.tv_album);
        takePhotoView = findViewById(R.id.tv_take_photo);
        cancelView = findViewById(R.id.tv_cancel);
    }

    private void bindListeners(){
        // Cancel always closes; the two source entries close only when a listener is set, because
        // dismiss() sits inside the null check.
        cancelView.setOnClickListener(view -> dismiss());
        albumView.setOnClickListener(view -> {
            if(listener != null){
                listener.onAlbumSelected();
                dismiss();
            }
        });
        takePhotoView.setOnClickListener(view -> {
            if (listener != null){
                listener.onTakePhotoSelected();
                dismiss();
            }
        });
    }

    public PhotoSelectorDialog setListener(OnPhotoSourceListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_photo_selector);
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width lets the sheet span the full screen
        // width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        initViews();
        bindListeners();
    }

    /**
     * Exactly one of these is called per tap, and the dialog dismisses itself afterwards.
     */
    public interface OnPhotoSourceListener{

        void onAlbumSelected();
        void onTakePhotoSelected();
    }
}
