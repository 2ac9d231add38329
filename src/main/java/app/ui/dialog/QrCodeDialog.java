/*
 * Shows a referral card holding a QR code built from the stored invite code, plus an avatar and
 * name that the caller supplies. onCreate inflates the layout, clears the window background and
 * runs initViews. initViews finds the views, prepares the rounded-corner Glide options and renders
 * the code. setAvatar and setName use views and options that exist only after onCreate, so call
 * them once the dialog is showing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivan.lws.R;

import app.util.AppUtils;
import app.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 推荐二维码dialog
 */
public class QrCodeDialog extends Dialog {
    public TextView nameTv;
    public ImageView avatarIv;
    public CircleImageView qrCodeIv;

    public RequestOptions options;

    public Context context;

    public QrCodeDialog(@NonNull Context context) {
        super(context, R.style.normal_dialog);
        this.context = context;
    }

    private void initViews() {
        nameTv = findViewById(R.id.tv_name);
        avatarIv = findViewById(R.id.iv_hread);
        qrCodeIv = findViewById(R.id.iv_qr_code);
        // The invite code is read through SpUtils under the key inviteCode and appended as the
        // inviter query value of the registration address encoded below.
        String inviteCode=SpUtils.getString(context,"inviteCode");
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default);
        options = requestOptions.transform(new RoundedCorners(20));
        // Keeps the generated code square instead of cropping it to a circle.
        qrCodeIv.setDisableCircularTransformation(true);
        Bitmap bitmap=AppUtils.createQrCode("http://www.service.example/appinside/html/register.html?inviter="+inviteCode,800,800,"UTF-8","H","1", Color.BLACK, Color.WHITE);
        qrCodeIv.setImageBitmap(bitmap);
    }

    public QrCodeDialog setAvatar(String url) {
        Glide.with(context).load(url).apply(options).into(avatarIv);
        return this;
    }

    public QrCodeDialog setName(String text) {
        nameTv.setText(text);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_qr_code);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initViews();


    }
}
