/*
 * Displays an invite QR code together with the user's nickname and avatar. initView takes the
 * nickname and avatar from the launching intent's extras and the invite code from the "inviteCode"
 * preference. It then appends the code to a registration URL and renders that URL as an 800 by 800
 * QR bitmap.
 */
package com.dorrivan.lws.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.util.AppUtils;
import app.util.SpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRCodeActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    /**
     * Looked up with findViewById in initView rather than bound, so they stay null until initView
     * runs.
     */
    public TextView tvName;
    public ImageView ivHead;
    public CircleImageView ivQrCode;

    public RequestOptions requestOptions;

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("二维码");

        Intent intent = getIntent();
        String nickName = intent.getStringExtra("nickName");
        String avatar = intent.getStringExtra("avatar");

        tvName = findViewById(R.id.tv_name);
        ivHead = findViewById(R.id.iv_hread);
        ivQrCode = findViewById(R.id.iv_qr_code);
        // The code comes from preferences, not from the intent that supplied the nickname and
        // avatar.
        String inviteCode = SpUtils.getString(this,"inviteCode");

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));

        // Stops the CircleImageView from clipping the square QR bitmap to a circle.
        ivQrCode.setDisableCircularTransformation(true);
        String inviteUrl = "http://www.invite.example/appinside/html/register.html?inviter=" + inviteCode;
        Bitmap bitmap = AppUtils.createQrCode(inviteUrl, 800, 800, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE);
        ivQrCode.setImageBitmap(bitmap);

        tvName.setText(nickName);
        // The placeholder options and the rounded-corner transform both apply to this avatar load.
        Glide.with(this).load(avatar).apply(options).apply(requestOptions).into(ivHead);
    }

    @OnClick(R.id.lin_back)
    public void onClickView(View view){
        if (view.getId() == R.id.lin_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }
}
