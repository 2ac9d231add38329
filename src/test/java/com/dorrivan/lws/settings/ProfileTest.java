/*
 * Covers the profile reached from the Mine tab's edit icon and the invite screen reached from its
 * promo entry. Each test starts with mineTab, follows the started screen and acts on it. It then
 * checks both the views and the backend's user record, which the app's requests update. No outside
 * app is run: gallery and crop results are fed back with receiveResult over picture files the test
 * writes, and the WeChat answer comes through weChatAnswers. One test makes the backend answer a
 * nickname save with HTTP 500 to reach the error path.
 */
package com.dorrivan.lws.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.user.PersonInfoActivity;
import com.dorrivan.lws.activity.user.QRCodeActivity;
import com.dorrivan.lws.activity.user.RecommendActivity;
import com.dorrivan.lws.activity.user.UpdateNickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.dialog.PhotoSelectorDialog;
import app.ui.dialog.UnbindWxDialog;
import app.util.PermissionUtils;
import app.util.AppConstants;
import app.util.SpUtils;
import backend.AccountEndpoints;
import backend.Backend;
import okhttp3.mockwebserver.MockResponse;

/** The profile from Mine: phone and invite code, WeChat bind and unbind, nickname, QR code, inviter. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends SettingsTestBase {

    /**
     * mineTab must run before tapMine, since it logs in and fills user, main and mine.
     */
    private PersonInfoActivity profile() throws Exception {
        mineTab();
        tapMine(R.id.iv_edit);
        return follow(main, PersonInfoActivity.class);
    }

    @Test
    public void showsPhoneAndCopiesTheInviteCode() throws Exception {
        PersonInfoActivity info = profile();
        assertEquals(user.phone, info.tvAccount.getText().toString());
        assertEquals(user.inviteCode, info.tvPromoCode.getText().toString());
        // A long press copies the invite code to the system clipboard. It is read back as the
        // first item of the primary clip.
        info.tvPromoCode.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** A small picture file, as the gallery or the crop app would write it. */
    private static void writePicture(File file) throws Exception {
        // Creates the parent directory first, because the crop output path may point into one that
        // does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 32 by 32 ARGB bitmap saved as PNG. The quality of 100 is ignored because PNG
            // is lossless.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        PersonInfoActivity info = profile();
        shadowOf(app).grantPermissions(PermissionUtils.CAMERA);
        tap(info, R.id.rey_head);
        PhotoSelectorDialog dialog = (PhotoSelectorDialog) ShadowDialog.getLatestDialog();
        tap(dialog.albumView);
        // Choosing the album starts an ACTION_PICK intent for a result. Answering it with the
        // file's URI makes the screen start the crop intent next.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(app.getCacheDir(), "picked.png");
        writePicture(picked);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop intent names its output file in the output extra. Writing a picture there is
        // what the crop app would have done.
        writePicture(new File(((Uri) crop.getParcelableExtra("output")).getPath()));
        // There is no drawable before the crop result, so the later check shows the image came
        // from this flow.
        assertNull(info.ivHead.getDrawable());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> "头像上传成功".equals(lastToast()));
        waitFor(() -> info.ivHead.getDrawable() != null);
        // The avatar address is the backend base URL plus oss/head/u, the user id and .png.
        assertEquals(backend.baseUrl() + "oss/head/u" + user.id + ".png", user.avatar);
    }

    @Test
    public void bindThenUnbindWeChat() throws Exception {
        PersonInfoActivity info = profile();
        tap(info, R.id.rey_account_wechat);
        // The tap only sets the auth mode. Binding completes when weChatAnswers delivers a code
        // the backend issued for the given open id.
        assertEquals(17, AppConstants.wxAuthMode);
        weChatAnswers(AccountEndpoints.issueWxCode(backend, "o-wx-7"));
        waitFor(() -> "已绑定".equals(info.tvWeChatState.getText().toString()));
        assertEquals("o-wx-7", user.wxOpenId);
        // Binding also writes wxBind 1 through SpUtils. Unbinding resets it to 0 and clears the
        // open id to an empty string.
        assertEquals(1, SpUtils.getInt(app, "wxBind"));

        tap(info, R.id.rey_account_wechat);
        UnbindWxDialog dialog = (UnbindWxDialog) ShadowDialog.getLatestDialog();
        tap(dialog.confirmButton);
        waitFor(() -> "未绑定".equals(info.tvWeChatState.getText().toString()));
        assertEquals("", user.wxOpenId);
        assertEquals(0, SpUtils.getInt(app, "wxBind"));
    }

    @Test
    public void nicknameIsSavedAndShownInMine() throws Exception {
        PersonInfoActivity info = profile();
        tap(info, R.id.rey_nick_name);
        UpdateNickActivity nick = follow(info, UpdateNickActivity.class);
        // Clearing the field and saving only shows a prompt and keeps the screen open.
        tap(nick, R.id.iv_clear);
        tap(nick, R.id.tv_right);
        assertEquals("请输入昵称", lastToast());
        assertFalse(nick.isFinishing());

        type(nick, R.id.edt_nick, "小李师傅");
        tap(nick, R.id.tv_right);
        waitFor(nick::isFinishing);
        assertEquals("小李师傅", user.nickName);
        // Mine shows its own copy of the name, so it has to refresh before the new one appears.
        mine.setRefreshing(true);
        waitFor(() -> "小李师傅".equals(mine.tvName.getText().toString()));
    }

    @Test
    public void nicknameSaveFailingOnTheServerShowsTheErrorAndStays() throws Exception {
        // Registered before the screens open, so the save request gets a 500. The toast carries
        // the HTTP status text.
        backend.onRaw("POST", "user/modify/nickName", r -> new MockResponse().setResponseCode(500));
        PersonInfoActivity info = profile();
        tap(info, R.id.rey_nick_name);
        UpdateNickActivity nick = follow(info, UpdateNickActivity.class);
        type(nick, R.id.edt_nick, "小李师傅");
        tap(nick, R.id.tv_right);
        waitFor(() -> lastToast() != null && lastToast().contains("HTTP 500"));
        assertFalse(nick.isFinishing());
    }

    @Test
    public void qrCodeOfTheInviteLink() throws Exception {
        PersonInfoActivity info = profile();
        tap(info, R.id.rey_max_code);
        QRCodeActivity qr = follow(info, QRCodeActivity.class);
        assertEquals(user.nickName, qr.tvName.getText().toString());
        // The QR image is a BitmapDrawable whose bitmap the screen generates itself.
        assertNotNull(((BitmapDrawable) qr.ivQrCode.getDrawable()).getBitmap());
    }

    @Test
    public void inviterIsSetOnce() throws Exception {
        // A second user supplies a real invite code. Its password is given in the hashed form the
        // backend keeps.
        Backend.User inviter = backend.newUser("13700000001", appHash("x1"), null);
        mineTab();
        tapMine(R.id.lin_promo);
        RecommendActivity recommend = follow(main, RecommendActivity.class);
        tap(recommend, R.id.tv_next);
        // An empty code is refused with a prompt toast.
        assertEquals("请输入推荐码", lastToast());
        type(recommend, R.id.edt_num, inviter.inviteCode);
        tap(recommend, R.id.tv_next);
        waitFor(recommend::isFinishing);
        assertEquals(inviter.inviteCode, user.inviter);

        // A new screen for the same user. The backend refuses a second inviter and the toast
        // reports it.
        RecommendActivity again = open(RecommendActivity.class);
        type(again, R.id.edt_num, inviter.inviteCode);
        tap(again, R.id.tv_next);
        waitFor(() -> "已设置过推荐人".equals(lastToast()));
    }
}
