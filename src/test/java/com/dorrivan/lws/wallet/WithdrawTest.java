/*
 * Drives the deposit screen with a balance of 500 passed as text extras. The main test meets the
 * client's checks one after another: real-name, then a bank card added and picked through the card
 * list's result, then a trade password, until the password dialog submits and the server debits
 * 150 and records a fee of 2. The second test adds the card from the no-card dialog with the
 * lifecycle calls a phone makes. The third refuses an amount under 100 by toast.
 */
package com.dorrivan.lws.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.activity.setting.PaySettingActivity;
import com.dorrivan.lws.activity.wallet.AddBankActivity;
import com.dorrivan.lws.activity.wallet.BankCardActivity;
import com.dorrivan.lws.activity.wallet.DepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PayPasswordDialog;
import app.util.SpUtils;
import backend.WalletEndpoints;

/** Withdrawal: the fee from the settings, the client's checks in order, the trade password checked by the server. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends WalletTestBase {

    /** What WalletActivity passes for a balance of 500. */
    private Intent depositIntent() {
        // Both amounts are two-decimal text, with not_amount given as zero.
        return new Intent().putExtra("amount", "500.00").putExtra("not_amount", "0.00");
    }

    private String dialogText() {
        return ((ConfirmDialog) ShadowDialog.getLatestDialog()).descView.getText().toString();
    }

    /** Taps the tip dialog's button and checks the screen it opens. */
    private void followDialog(Activity from, Class<?> screen) throws InterruptedException {
        tap(((ConfirmDialog) ShadowDialog.getLatestDialog()).sureButton);
        started(from, screen);
    }

    @Test
    public void withdrawalPassesEachCheckInTurnAndDebitsTheBalance() throws Exception {
        store.addBill(user, WalletEndpoints.BILL_ORDER_INCOME, 500, "订单收入", "W1");
        DepositActivity deposit = open(DepositActivity.class, depositIntent());
        // The fee and the bank cards arrive in either order; no card brings the tip dialog.
        waitFor(() -> deposit.tvCharge.getText().toString().contains("手续费2.00元") && shown(ConfirmDialog.class) != null);
        // Opening the screen with no card raises this tip before any tap.
        assertEquals("您当前还未绑定银行卡", dialogText());

        deposit.edtAmount.setText("150");
        tap(deposit.findViewById(R.id.tv_deposit));
        // With no card yet, the real-name check still comes first.
        assertEquals("您还没有实名认证", dialogText());
        followDialog(deposit, AuthActivity.class);

        user.isReal = 1;
        SpUtils.putInt(app, "isReal", 1);
        tap(deposit.findViewById(R.id.tv_deposit));
        assertEquals("您当前还未绑定银行卡", dialogText());
        followDialog(deposit, AddBankActivity.class);
        // Opened with an empty intent rather than the one the dialog started; the card it adds
        // still lands in the same store.
        AddBankActivity add = open(AddBankActivity.class, new Intent());
        add.edtCardNo.setText("6217001234567890122");
        tap(add.findViewById(R.id.tv_add_bank));
        waitFor(add::isFinishing);

        tap(deposit.findViewById(R.id.rly_bank_card));
        Intent pick = started(deposit, BankCardActivity.class);
        BankCardActivity cards = open(BankCardActivity.class, pick);
        waitFor(() -> cards.bankList.size() == 1);
        // Picking a row ends the card list with RESULT_OK and the card in its result intent.
        cards.recyCards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_bank_card).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        // Robolectric does not route that result between separately built activities, so it is
        // handed to the deposit screen with the intent that started the list.
        shadowOf(deposit).receiveResult(pick, Activity.RESULT_OK, shadowOf(cards).getResultIntent());
        // The label is the bank name and the last four digits of the typed number, 0122.
        assertEquals("中国建设银行 ***0122", deposit.tvBankCard.getText().toString());

        tap(deposit.findViewById(R.id.tv_deposit));
        assertEquals("您当前还未设置交易密码", dialogText());
        followDialog(deposit, PaySettingActivity.class);

        // The server keeps the hash the app sends for a password, so typing 123456 must match it.
        user.tradePassword = appHash("123456");
        SpUtils.putInt(app, "tradePwd", 1);
        tap(deposit.findViewById(R.id.tv_deposit));
        PayPasswordDialog password = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        // No tap follows: filling in the six digits is enough for the dialog to submit.
        password.passwordInput.setText("123456");
        waitFor(deposit::isFinishing);

        assertEquals("已受理，24小时内到账", lastToast());
        // 500 minus 150 leaves 350, so the fee of 2 is recorded on the withdrawal but not taken
        // from this balance.
        assertEquals(350.0, user.balance, 0.001);
        assertEquals(1, store.withdrawals.size());
        assertEquals(2.0, store.withdrawals.get(0).charge, 0.001);
        assertEquals(WalletEndpoints.BILL_WITHDRAW, store.bills.get(store.bills.size() - 1).type);
    }

    @Test
    public void aCardAddedFromTheNoCardDialogIsPickedUpOnReturn() throws Exception {
        store.addBill(user, WalletEndpoints.BILL_ORDER_INCOME, 500, "订单收入", "W1");
        user.isReal = 1;
        // Saves the real-name flag into the app's session too, so the first check that blocks is
        // the missing card.
        as(user);
        ActivityController<DepositActivity> depositScreen = launch(DepositActivity.class, depositIntent());
        DepositActivity deposit = depositScreen.get();
        waitFor(() -> shown(ConfirmDialog.class) != null);
        followDialog(deposit, AddBankActivity.class);

        // Follows the order a phone uses when one screen opens another that then finishes. The
        // deposit screen is paused before the add screen is created and stopped after it. On
        // return it is restarted and resumed before the add screen is stopped and destroyed.
        depositScreen.pause();
        ActivityController<AddBankActivity> addScreen = launch(AddBankActivity.class, new Intent());
        depositScreen.stop();
        AddBankActivity add = addScreen.get();
        add.edtCardNo.setText("6217001234567890122");
        tap(add.findViewById(R.id.tv_add_bank));
        waitFor(add::isFinishing);
        addScreen.pause();
        depositScreen.restart().start().resume();
        addScreen.stop().destroy();

        // The card is picked up some time after the resume, so this waits for the selection.
        waitFor(() -> deposit.selectedBank != null);
        assertEquals("中国建设银行 ***0122", deposit.tvBankCard.getText().toString());
        deposit.edtAmount.setText("150");
        tap(deposit.findViewById(R.id.tv_deposit));
        // Reaching the trade password tip shows the card check has passed.
        assertEquals("您当前还未设置交易密码", dialogText());
    }

    @Test
    public void anAmountUnderTheMinimumIsRefusedBeforeAnyOtherCheck() throws Exception {
        store.addBill(user, WalletEndpoints.BILL_ORDER_INCOME, 500, "订单收入", "W1");
        DepositActivity deposit = open(DepositActivity.class, depositIntent());
        // Waits for the no-card dialog, which is then counted below as the only ConfirmDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        deposit.edtAmount.setText("99.99");
        tap(deposit.findViewById(R.id.tv_deposit));

        assertEquals("提现金额最小为100元", lastToast());
        // Still one ConfirmDialog: the minimum check stops the tap before the real-name or card
        // checks, either of which would open another.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ConfirmDialog).count());
        assertTrue(store.withdrawals.isEmpty());
        assertEquals(500.0, user.balance, 0.001);
    }
}
