/*
 * Builds an invite poster and offers ways to share it. initView reads the stored invite code,
 * decodes a mutable copy of the background, draws a QR code onto a copy of it and makes that the
 * background of linContain. Saving renders linContain to a bitmap, halves its size, writes a JPEG
 * under the storage root's QRCode folder and adds it to the gallery. The save runs right away when
 * PermissionUtils reports the permission, otherwise from onRequestPermissionsResult. Other clicks
 * share through WeChatHelper, copy invite text to the clipboard or close the screen.
 */
package com.dorrivan.lws.activity.gift;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.lin_contain)
    public View linContain;


    /**
     * Set by drawPoster and kept while it is the background of linContain.
     */
    public Bitmap posterBitmap;
    public Bitmap qrCodeBitmap;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, Color.WHITE);
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("扫码邀请");
        String inviteCode = SpUtils.getString(InviteFriendActivity.this, "inviteCode");
        // Copying as ARGB_8888 with mutable true gives a bitmap that can be edited, whatever
        // decodeResource returns.
        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_qr_code2).copy(Bitmap.Config.ARGB_8888, true);
        int width = linContain.getWidth()/2;
        // The QR code is square, a third of the background width; e.g. a 900 px wide background
        // gives a 300x300 code.
        qrCodeBitmap = AppUtils.createQrCode("http://www.invite-app.example/appinside/html/register.html?inviter=" + inviteCode,
                bg.getWidth()/3, bg.getWidth()/3,
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        drawPoster(linContain, bg, qrCodeBitmap);
}

    /**
     * Draws the view at its current laid-out size, then scales by 0.5; e.g. 1080x1600 becomes
     * 540x800. The fixed file name means each save replaces the last.
     */
    public boolean saveViewAsImage(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        String fileName = "arcode.JPEG";
        return saveBitmapToFile(resizeBmp, fileName);

    }

    public void drawPoster(View view, Bitmap src, Bitmap qrCode){
        posterBitmap = Bitmap.createBitmap(src);

        Canvas canvas = new Canvas(posterBitmap);
        Paint paint = new Paint();

        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int ccWidth = qrCode.getWidth();
        int ccHeight =qrCode.getHeight();


        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, src.getWidth(), src.getHeight(), paint);
        Paint qcPaint = new Paint();
        // Places the QR code by integer math on the size gaps; e.g. 900x1600 background and
        // 300x300 code give left 600*4/27 = 88 and top 1300*5/6 = 1083.
        canvas.drawBitmap(qrCode,(Math.abs(srcWidth-ccWidth))*4/27,
                (Math.abs(srcHeight-ccHeight))*5/6, qcPaint);
        canvas.save();

        // With the poster as the background, saveViewAsImage captures the QR code along with the
        // rest of linContain.
        view.setBackground(new BitmapDrawable(getResources(), posterBitmap));
    }

    public boolean saveBitmapToFile(Bitmap bm, String fileName) {
        // Creates the folder if it is missing and deletes any file with the same name. A
        // createNewFile failure is only logged, and FileOutputStream then tries to open the file
        // itself.
        File fileDir = new File(FileUtils.getStorageRoot(this)+"/QRCode/");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(fileDir,fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The file is added to MediaStore only when compress reports success. The
            // gallery title is the current time as yyyyMMddHHmmss.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                fos.flush();
                fos.close();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String timeStamp = sdf.format(new Date());
                android.provider.MediaStore.Images.Media
                        .insertImage(getContentResolver(), file.getAbsolutePath(), timeStamp, null);
            } else {
                // If compress fails, false is returned before the media scan; finally still closes
                // the stream.
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream on every exit path, including the early returns above.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //通知系统相册刷新
        InviteFriendActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
        // Only reached when compress succeeded, because every other path has already returned.
        return true;
    }


    @OnClick({R.id.lin_wechat, R.id.lin_wechat_friend, R.id.lin_link, R.id.lin_save, R.id.lin_back})
    public void onClickView(View view) {
        // Drops rapid repeat clicks before any action, on top of the binding's debouncing.
        if (ThrottleUtils.isDoubleClick())
            return;
        switch (view.getId()) {
           case R.id.lin_wechat:
                // The int passed to shareWebPage picks the share target; 0 here and 1 below are
                // interpreted by WeChatHelper.
                WeChatHelper.shareWebPage(this, 0);
               break;
            case R.id.lin_wechat_friend:
                WeChatHelper.shareWebPage(this, 1);
                break;
            case R.id.lin_link:
                copyInviteLink();
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_save:
                // When this returns false nothing is saved here; onRequestPermissionsResult saves
                // later if REQUEST_STORAGE is granted.
                if (PermissionUtils.requestStoragePermissions(this)) {
                    boolean isSuccess = saveViewAsImage(linContain);
                    if (isSuccess) {
                        ToastUtil.showToast(this, "保存成功", 1000);
                    } else {
                        ToastUtil.showToast(this, "保存失败", 1000);
                    }
                }
                break;
        }

    }

    /**
     * The copied text is fixed and does not include the stored inviteCode; the toast is shown
     * before the write.
     */
    private void copyInviteLink() {
        ToastUtil.showToast(this, "复制成功", 1000);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText("我正在使用【劳务伞】工多多,多多工。随时随地找工作找服务！赶紧戳我点击下载体验吧！http://www.invite-app.example/");
    }

    /**
     * Only the first grant result is checked, and saving also requires external storage state
     * MEDIA_MOUNTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /**
         * 同意跳转动态权限申请的回调
         */
        if (requestCode == PermissionUtils.REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 保存视图到本地
            boolean isSuccess = saveViewAsImage(linContain);
            if (isSuccess) {
                ToastUtil.showToast(this, "保存成功", 1000);
            } else {
                ToastUtil.showToast(this, "保存失败", 1000);
            }
        }
    }

}
