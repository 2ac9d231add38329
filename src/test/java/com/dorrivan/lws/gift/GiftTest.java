/*
 * Drives the gift screens under Robolectric against the backend from AccountTestBase. Each test
 * logs in, seeds backend or SharedPreferences state, opens a screen, taps through its views and
 * dialogs, then checks both the UI and the backend's stores. In the reward tests, the "isReal"
 * preference decides whether receiving pays out or opens the real-name dialog. The agent tests
 * share plan(), which fills both location spinners before anything is typed.
 */
package com.dorrivan.lws.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Spinner;

import com.dorrivan.lws.R;
import com.dorrivan.lws.account.AccountTestBase;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.activity.gift.GiftBagActivity;
import com.dorrivan.lws.activity.gift.InviteFriendActivity;
import com.dorrivan.lws.activity.gift.PlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.RewardDialog;
import app.util.AppUtils;
import app.util.SpUtils;
import backend.Backend;
import backend.SkillEndpoints;
import backend.WalletEndpoints;

/** The gift bag (invite records, daily reward, register reward), inviting friends and the agent sign-up. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest extends AccountTestBase {

    @Test
    public void giftBagListsInvitesAndPaysTheRegisterReward() throws Exception {
        // The friend is created with this user's invite code, which makes it the one invite record
        // the gift bag lists.
        Backend.User user = loggedIn("13912345678", "abc123");
        Backend.User friend = backend.newUser("13700001111", "x", user.inviteCode);
        friend.isReal = 1;
        // Both users and the stored "isReal" preference are set to 1, so receiving pays out;
        // rewardWaitsForRealName covers the value 0.
        user.isReal = 1;
        SpUtils.putInt(app, "isReal", 1);
        GiftBagActivity gift = open(GiftBagActivity.class);
        // Invite records load asynchronously, and the friend's phone is shown masked, keeping the
        // first three and last four digits.
        waitFor(() -> gift.inviteRecords.size() == 1);
        assertEquals("137****1111", gift.inviteRecords.get(0).getPhone());

        RewardDialog daily = gift.rewardDialog;
        assertTrue(daily.isShowing());
        tap(daily.receiveBtn);
        // Receiving replaces rewardDialog with a new dialog, so the wait compares identity with
        // the daily one rather than only checking that a dialog shows.
        waitFor(() -> gift.rewardDialog != daily && gift.rewardDialog.isShowing());
        assertEquals(View.VISIBLE, gift.rewardDialog.receiveLayout.getVisibility());
        // One receive credits 10.0 in three places: the skill store's register rewards, the user's
        // balance, and a reward bill in the wallet store.
        assertEquals(10.0, SkillEndpoints.store(backend).registerRewards.get(user.id), 0);
        assertEquals(10.0, user.balance, 0);
        WalletEndpoints.Bill bill = ((WalletEndpoints.Store) backend.state.get("wallet")).bills.get(0);
        assertEquals(WalletEndpoints.BILL_REWARD, bill.type);
        assertEquals(10.0, bill.fee, 0);
        // The open date is saved after the paid reward; rewardWaitsForRealName checks that it
        // stays empty when the real-name check stops the reward.
        assertEquals(AppUtils.getTodayDate(), SpUtils.getString(app, "last_open_date"));
    }

    @Test
    public void rewardWaitsForRealName() throws Exception {
        loggedIn("13912345678", "abc123");
        // With isReal 0, tapping receive shows realNameDialog, whose confirm button starts
        // AuthActivity, and no reward is recorded.
        SpUtils.putInt(app, "isReal", 0);
        GiftBagActivity gift = open(GiftBagActivity.class);
        tap(gift.rewardDialog.receiveBtn);
        ConfirmDialog realName = gift.realNameDialog;
        assertNotNull(realName);
        tap(realName.sureButton);
        started(gift, AuthActivity.class);
        assertTrue(SkillEndpoints.store(backend).registerRewards.isEmpty());
        assertEquals("", SpUtils.getString(app, "last_open_date"));
    }

    @Test
    public void inviteShowsQrCopiesTheLinkAndNeedsWeChatToShare() throws Exception {
        Backend.User user = loggedIn("13912345678", "abc123");
        // The invite screen reads its code from the "inviteCode" preference, so the code is stored
        // before the activity opens.
        SpUtils.putString(app, "inviteCode", user.inviteCode);
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        assertNotNull(invite.qrCodeBitmap);
        // The QR bitmap ends up as the container's background, hence the BitmapDrawable check.
        assertTrue(invite.linContain.getBackground() instanceof BitmapDrawable);

        tap(invite, R.id.lin_link);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("http://"));
        assertEquals("复制成功", lastToast());

        tap(invite, R.id.lin_wechat);
        // No WeChat app is installed under Robolectric, so the WeChat row only toasts that it is
        // missing.
        assertEquals("没有安装微信", lastToast());
    }

    private PlanActivity plan() throws Exception {
        loggedIn("13912345678", "abc123");
        // The plan screen gets plan_no 10, and then its province spinner loads three entries.
        PlanActivity plan = open(PlanActivity.class, new Intent(app, PlanActivity.class).putExtra("plan_no", 10));
        Spinner province = plan.findViewById(R.id.sp_province);
        waitFor(() -> province.getCount() == 3);
        province.setSelection(1);
        Spinner city = plan.findViewById(R.id.sp_city);
        // The city spinner fills only after a province is chosen, so the helper waits again before
        // selecting index 2.
        waitFor(() -> city.getCount() == 3);
        city.setSelection(2);
        return plan;
    }

    @Test
    public void agentApplicationWithSmsCode() throws Exception {
        PlanActivity plan = plan();
        assertEquals("我要兼职", text(plan, R.id.tv_title));
        type(plan, R.id.et_name, "王小明");
        type(plan, R.id.et_phone, "13912345678");
        tap(plan, R.id.tv_get_code);
        // The SMS code is read back from the backend's smsCodes map and typed in, so the test
        // never hard-codes it.
        waitFor(() -> backend.smsCodes.containsKey("13912345678"));
        waitFor(() -> "验证码获取成功".equals(lastToast()));
        type(plan, R.id.et_volicode, backend.smsCodes.get("13912345678"));
        tap(plan, R.id.tv_submit);
        waitFor(() -> "申请成功".equals(lastToast()));
        assertEquals(1, SkillEndpoints.store(backend).agentApplications.size());
        // The stored application carries the id of the city picked at index 2 in plan().
        assertEquals(440300, SkillEndpoints.store(backend).agentApplications.get(0).get("cityId").getAsInt());
    }

    @Test
    public void agentApplicationNeedsAChineseName() throws Exception {
        PlanActivity plan = plan();
        // A name with no Chinese characters is rejected with a toast before anything is stored in
        // the agent applications.
        type(plan, R.id.et_name, "Tom");
        tap(plan, R.id.tv_submit);
        assertEquals("请输入您的中文名字", lastToast());
        assertTrue(SkillEndpoints.store(backend).agentApplications.isEmpty());
    }
}
