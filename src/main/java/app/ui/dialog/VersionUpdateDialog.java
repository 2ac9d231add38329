/*
 * Shows an update log from a VersionDetailModel, with an update button that opens the model's URL
 * in a browser and a close button. Both buttons dismiss the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivan.lws.R;
import com.dorrivan.lws.model.VersionDetailModel;

import app.util.AppUtils;

public class VersionUpdateDialog extends Dialog {

    public VersionDetailModel versionModel;
    public TextView updateButton;
    public ImageView closeButton;
    public TextView logView;


    public VersionUpdateDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
    }

    private void initView() {
        updateButton = findViewById(R.id.id_update);
        closeButton = findViewById(R.id.iv_close);
        logView = findViewById(R.id.tv_log);
    }

    private void initListener() {
            updateButton.setOnClickListener(view -> {
                // Reads versionModel at tap time, so setVersionDetail must have supplied a model
                // first.
                AppUtils.openUrlInBrowser(getContext(),versionModel.getUrl());
                dismiss();
            });
            closeButton.setOnClickListener(view -> {
                dismiss();
            });
    }

    /**
     * Must run after the dialog has been created, because logView is only assigned in onCreate. A
     * null model is ignored and leaves the previous model and text in place.
     */
    public void setVersionDetail(VersionDetailModel model) {
        if (model != null) {
            versionModel = model;
            logView.setText(model.getUpdateLog());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_update);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initView();
        initListener();
    }

    public VersionUpdateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

}
