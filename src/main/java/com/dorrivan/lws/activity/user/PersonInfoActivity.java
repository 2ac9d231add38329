/*
 * Shows the signed-in user's profile (phone, invite code, nickname, avatar, WeChat binding) and
 * lets the user change the avatar and the binding. The avatar change runs as a chain. The photo
 * dialog starts a gallery pick or a camera capture, and onActivityResult sends either result to
 * the system crop activity. The cropped file path (headPath) then goes to updateHead, which asks
 * the presenter for an upload policy, and loadOssPolicy posts the file with that policy through
 * OkHttp and reloads the avatar. Binding state lives in bindState and the "wxBind" preference: an
 * ACTION_BIND_SUCCESS broadcast sets it to 1, and an unbind message arriving through showError
 * sets it to 0.
 */
package com.dorrivan.lws.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcw.library.imagepicker.provider.ImagePickerProvider;
import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.UserInfoBean;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.PhotoSelectorDialog;
import app.ui.dialog.QrCodeDialog;
import app.ui.dialog.UnbindWxDialog;
import app.network.base.HttpResult;
import app.presenter.AccountPresenter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.Logger;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;
import app.view.OssPolicyView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;

/**
 * AccountPresenter is installed in initView and reports back through the overridden showError and
 * loadOssPolicy callbacks.
 */
public class PersonInfoActivity extends BaseActivity<AccountPresenter> implements OssPolicyView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_promo_code)
    public TextView tvPromoCode;
    @BindView(R.id.mine_hread)
    public ImageView ivHead;
    @BindView(R.id.tv_account_wechat)
    public TextView tvWeChatState;
    @BindView(R.id.rey_account_wechat)
    public RelativeLayout rlyWeChat;

    /**
     * Set from the "user" extra in initView and read afterwards without null checks by the crop,
     * dialog, reload and click code, so the screen requires that extra.
     */
    public UserInfoBean userInfo;
    /**
     * Created lazily by showUploadDialog and then reused; dismissUploadDialog tolerates it never
     * having been created.
     */
    public LoadingDialog uploadDialog;
    /**
     * 1 means bound and any other value unbound; it is kept in step with the "wxBind" preference
     * whenever it changes.
     */
    public int bindState;

    /**
     * These are request codes routed in onActivityResult. The gallery pick uses the literal 25,
     * which has no constant here.
     */
    public static final int REQUEST_CAMERA = 2;
    public static final int REQUEST_CROP = 32;

    /**
     * Absolute path the camera app writes to; set by openCamera and read again in onActivityResult
     * when the capture returns.
     */
    public String capturePath;
    /**
     * Path of the cropped avatar file; set by cropImage and later used by loadOssPolicy as the
     * file to upload.
     */
    public String headPath;
    /**
     * Created on the first head click and shown again on later clicks instead of being rebuilt.
     */
    public PhotoSelectorDialog photoDialog;
    public UnbindWxDialog unbindDialog;
    public QrCodeDialog qrCodeDialog;
    /**
     * Registered at the end of initView and unregistered in onDestroy, where the null check covers
     * an initView that never reached registration.
     */
    public BroadcastReceiver bindReceiver;
    /**
     * Policy from the latest getOssPolicy reply; uploadImage reads its fields, so loadOssPolicy
     * must have set it before an upload starts.
     */
    public OssPolicyModel ossPolicy;
    /**
     * Rounded-corner transform shared by the first avatar load and the reload after an upload, so
     * both render alike.
     */
    public RequestOptions requestOptions;

    /**
     * Marks WeChat as bound in the field, the label and the preference together whenever an
     * ACTION_BIND_SUCCESS broadcast arrives.
     */
    private void registerBindReceiver() {
        bindReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("ACTION_BIND_SUCCESS")){
                    bindState = 1;
                    tvWeChatState.setText("已绑定");
                    SpUtils.putInt(PersonInfoActivity.this,"wxBind",1);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_BIND_SUCCESS");
        // The flags overload exists from API 33, and RECEIVER_NOT_EXPORTED stops other apps from
        // delivering this action to the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(bindReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(bindReceiver, filter);
        }
    }

    /**
     * The gallery choice starts an image ACTION_PICK with request code 25, and the camera choice
     * goes through openCamera; both results return to onActivityResult.
     */
    private void showPhotoDialog() {
        photoDialog = new PhotoSelectorDialog(this);
        photoDialog.show();
        photoDialog.setListener(new PhotoSelectorDialog.OnPhotoSourceListener() {
            @Override
            public void onAlbumSelected() {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 25);
            }

            @Override
            public void onTakePhotoSelected() {
                openCamera();
            }
        });
    }

    private void showQrCodeDialog() {
        qrCodeDialog = new QrCodeDialog(this);
        qrCodeDialog.setCanceledOnTouchOutside(true);
        qrCodeDialog.show();
        qrCodeDialog.setName(userInfo.getNickName());
        qrCodeDialog.setAvatar(userInfo.getAvatar());
    }

    /**
     * Confirm only asks the presenter to unbind; the label and preference change later in
     * showError, once the success message comes back.
     */
    private void showUnbindDialog() {
        unbindDialog = new UnbindWxDialog(this);
        unbindDialog.setCanceledOnTouchOutside(false);
        unbindDialog.show();
        unbindDialog.setListener(new UnbindWxDialog.UnbindListener() {
            @Override
            public void onConfirm() {
                presenter.unbindAccount();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Starts the system crop activity for a square 320 by 320 image written to headPath. The
     * output file is deleted and recreated empty first. A failure to create it is only logged, and
     * the crop still starts. If no app handles the crop action, the exception is caught and
     * logged, and the avatar flow simply stops there.
     */
    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read and write grants let the crop app open the content URI handed in from the
        // camera or the picker.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        // Naming by phone number means every crop for the same user reuses one file; for example,
        // phone 123 gives <storage root>/head/123.png.
        String fileName = userInfo.getPhone() + ".png";
        headPath = FileUtils.getStorageRoot(this) +  "/head/" + fileName;
        File out = new File(headPath);
        if (!out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        if (out.exists()) {
            out.delete();
        }
        try {
            out.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The crop writes to the file URI in the "output" extra, which is why the crop result is
        // read back from headPath rather than from the returned intent.
        intent.putExtra("output", Uri.fromFile(out));
        try {
            startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success messages from the presenter also pass through here. A message containing the
     * unbind-success text switches the state to unbound before it is toasted like any other
     * message.
     */
    @Override
    public void showError(String msg) {
        if (msg.contains("解绑成功")){
            bindState = 0;
            tvWeChatState.setText("未绑定");
            SpUtils.putInt(PersonInfoActivity.this,"wxBind",0);
        }
        ToastUtil.showFreshToast(this,msg,1000);
    }

    /**
     * The WeChat label is only set when bound, so the layout's own text stands for the unbound
     * state.
     */
    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("个人资料");
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("user");
        bindState = SpUtils.getInt(this,"wxBind");

        tvAccount.setText(userInfo.getPhone());
        tvPromoCode.setText(userInfo.getInviteCode());
        if (bindState == 1) {
            tvWeChatState.setText("已绑定");
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_default);
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));

        // The signature keys Glide's cache on avatarUpdateTime, so the same avatar URL is fetched
        // again once that time changes after an upload.
        Glide.with(this)
                .load(userInfo.getAvatar())
                .apply(requestOptions)
                .signature(new ObjectKey(AppConstants.avatarUpdateTime))
                .into(ivHead);

        // Installed before any click can reach presenter.unbindAccount or presenter.getOssPolicy.
        setPresenter(new AccountPresenter(this));

        // Long-pressing the invite code copies it to the clipboard; returning true consumes the
        // press so no click follows.
        tvPromoCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.copyToClipboard(PersonInfoActivity.this,userInfo.getInviteCode());
                return true;
            }
        });
        registerBindReceiver();
    }

    /**
     * Asks the camera app to save a photo as IMG_<current millis>.png inside an app-specific
     * Pictures/Pictures directory, creating that directory first if needed.
     */
    public void openCamera() {
        File file = new File(getExternalFilesDir("Pictures"), "Pictures");
        if (!file.exists()) {
            file.mkdir();
        }
        capturePath = file.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri mUri;
        if (Build.VERSION.SDK_INT >= 24){
            mUri = FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), new File(capturePath));
        }else{
            mUri = Uri.fromFile(new File(capturePath));
        }
        // With EXTRA_OUTPUT the camera writes the image to that location and returns no image
        // data, so onActivityResult rebuilds the URI from capturePath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void dismissUploadDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }

    /**
     * Only derives the extension (falling back to "png") and requests a policy. The upload itself
     * starts in loadOssPolicy, which reads headPath rather than the url passed here.
     */
    public void updateHead(String url) {
        String fileType = FileUtils.getFileExtension(url, "png");
        presenter.getOssPolicy(10,fileType);
    }

    /**
     * One dialog is reused: its message is replaced, and it is shown only if not already visible,
     * so repeated calls never stack dialogs.
     */
    public void showUploadDialog(String msg){
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(this);
        }
        uploadDialog.setMessage(msg);
        if (!uploadDialog.isShowing()) {
            uploadDialog.show();
        }
    }

    /**
     * Sends the file as a multipart form to the policy's host, carrying the policy's id, policy,
     * callback and signature fields. The object key is dir + fileName + "." + extension; for
     * example, dir "head/", fileName "u1" and a png path give "head/u1.png".
     */
    public void uploadImage(String path) {
        showUploadDialog("图片上传中...");
        File file = new File(path);

        String fileType = FileUtils.getFileExtension(path,"png");
        OkHttpClient client = new OkHttpClient();
        MultipartBody fileBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", ossPolicy.getAccessId())
                .addFormDataPart("policy", ossPolicy.getPolicy())
                .addFormDataPart("callback", ossPolicy.getCallback())
                .addFormDataPart("signature", ossPolicy.getSignature())
                .addFormDataPart("key", ossPolicy.getDir() + ossPolicy.getFileName() + "." + fileType)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", ossPolicy.getFileName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();

        Request request = new Request.Builder()
                .url(ossPolicy.getHost())
                .post(fileBody)
                .build();
        Call call = client.newCall(request);
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread,
        // which is why the success and error UI work below is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtil.showFreshToast(PersonInfoActivity.this,"数据异常",1000);
                Logger.logInfo("----uploadImage:",e.getMessage());
                dismissUploadDialog();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Logger.logInfo("----uploadImage:",response.message() + "--" + response.code());
                // Only the status code and message are used, and both stay readable on the
                // Response after its body is closed.
                response.close();

                // The form asked for success_action_status 200, so only that exact code counts as
                // a successful upload.
                if (response.code() == 200) {
                    PersonInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissUploadDialog();

                            // A fresh timestamp gives this load a new cache key, so the unchanged
                            // avatar URL is fetched again; a later initView uses the same stored
                            // key.
                            AppConstants.avatarUpdateTime = System.currentTimeMillis();
                            Glide.with(PersonInfoActivity.this)
                                    .load(userInfo.getAvatar())
                                    .apply(requestOptions)
                                    .signature(new ObjectKey(AppConstants.avatarUpdateTime))
                                    .into(ivHead);

                            ToastUtil.showFreshToast(PersonInfoActivity.this,"头像上传成功",1000);
                        }
                    });
                } else {
                    PersonInfoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissUploadDialog();
                            ToastUtil.showFreshToast(PersonInfoActivity.this,"数据异常",1000);
                        }
                    });
                }
            }
        });
    }
    /**
     * Only RESULT_OK is handled, so cancelled picks do nothing. Camera and gallery results go to
     * crop, and the crop result is media-scanned and uploaded through updateHead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CAMERA) {
                // 通知图库更新
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + capturePath)));
                Uri uri = FileProvider.getUriForFile(this, this.getPackageName(), new File(capturePath));
                cropImage(uri);
            }

            if (requestCode == 25) {
                // The gallery returns the chosen image's URI in the result intent, and it goes to
                // crop unchanged.
                cropImage(data.getData());
            }

            if (requestCode == REQUEST_CROP) {
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + headPath)));
                updateHead(headPath);
            }
        }
    }

    /**
     * Clicks that ThrottleUtils reports as double clicks are dropped here, in addition to the
     * debouncing done by the binding's listeners.
     */
    @OnClick({R.id.lin_back,R.id.rey_account_wechat,R.id.rey_head,R.id.rey_nick_name,R.id.rey_max_code})
    public void onClickView(View view){
        if (ThrottleUtils.isDoubleClick()) return;
        switch (view.getId()){
            case R.id.lin_back:
                this.finish();
                break;
            case R.id.rey_account_wechat:
                // When bound, the unbind dialog opens, built once and reused after that; when
                // unbound, WeChat login starts after AppConstants.wxAuthMode is set.
                if (bindState == 1) {
                    if (unbindDialog == null) {
                        showUnbindDialog();
                    } else{
                        unbindDialog.show();
                    }
                } else{
                    AppConstants.wxAuthMode = 17;
                    WeChatHelper.loginWeChat(this);
                }
                break;
            case R.id.rey_head:
                // The photo dialog opens only when requestCameraPermissions returns true;
                // otherwise this click does nothing further.
                if (PermissionUtils.requestCameraPermissions(this)) {
                    if (photoDialog != null) {
                        photoDialog.show();
                    } else{
                        showPhotoDialog();
                    }
                }
                break;
            case R.id.rey_nick_name:
                // The nickname comes from the label, which onResume keeps in step with the
                // "nickName" preference.
                String nickName = tvNickName.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("nick_name",nickName);
                navigateToWithBundle(UpdateNickActivity.class,bundle);
                break;
            case R.id.rey_max_code:
                // QRCodeActivity reads the "nickName" and "avatar" extras under these same keys.
                Intent intent = new Intent(this,QRCodeActivity.class);
                intent.putExtra("nickName",userInfo.getNickName());
                intent.putExtra("avatar",userInfo.getAvatar());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bindReceiver != null) {
            unregisterReceiver(bindReceiver);
        }
    }

    /**
     * Rereads the "nickName" preference every time the screen returns to the foreground, so the
     * label follows any change made while it was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        String nickName = SpUtils.getString(this,"nickName");
        tvNickName.setText(nickName);
    }

    /**
     * Second step of the avatar upload: it stores the policy and immediately uploads the file at
     * headPath.
     */
    @Override
    public void loadOssPolicy(HttpResult<OssPolicyModel> data) {
        ossPolicy = data.getData();
        uploadImage(headPath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }
}
