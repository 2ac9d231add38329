/*
 * Takes one card through its life. The add screen is opened from the card list, and a first add is
 * refused by the real-name tip dialog with nothing stored. A second add succeeds once the user is
 * marked real-named. The list then reloads on resume and shows the masked number and the bank name
 * the server gave, and a left swipe on the row reveals the unbind button, which removes the card
 * from the list and the store.
 */
package com.dorrivan.lws.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.wallet.AddBankActivity;
import com.dorrivan.lws.activity.wallet.BankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.ConfirmDialog;
import app.util.SpUtils;

/** Bank cards: adding one (after the real-name gate), listing it, unbinding it from its row. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends WalletTestBase {

    @Test
    public void aCardIsAddedListedAndUnbound() throws Exception {
        ActivityController<BankCardActivity> controller = launch(BankCardActivity.class, new Intent());
        BankCardActivity cards = controller.get();
        tap(cards.findViewById(R.id.lin_add_bank));
        AddBankActivity add = open(AddBankActivity.class, started(cards, AddBankActivity.class));

        add.edtCardNo.setText("6222020200112233446");
        tap(add.findViewById(R.id.tv_add_bank));
        assertEquals("您还没有实名认证", ((ConfirmDialog) ShadowDialog.getLatestDialog()).descView.getText().toString());
        assertTrue(store.cards.isEmpty());

        // The server's user record and the app's saved isReal value are both set, so neither side
        // refuses the add.
        user.isReal = 1;
        SpUtils.putInt(app, "isReal", 1);
        tap(add.findViewById(R.id.tv_add_bank));
        waitFor(add::isFinishing);
        assertEquals("添加成功", lastToast());

        // The list screen picks up the new card after a pause and resume.
        controller.pause().resume();
        waitFor(() -> cards.bankList.size() == 1);
        TextView number = cards.recyCards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bank_no);
        // Only the last four digits of the typed number, 3446, are shown.
        assertEquals("**** **** ****3446", number.getText().toString());
        assertEquals("中国工商银行", cards.bankList.get(0).getBankName());

        View row = cards.recyCards.findViewHolderForAdapterPosition(0).itemView;
        long t = SystemClock.uptimeMillis();
        // A left drag on the row goes down at x 250, then moves to 200 and 100, all at y 20; the
        // scroll it leaves exposes the unbind button.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 250}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 100}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], e[1], 20, 0));
        }
        assertTrue(row.getScrollX() > 0);
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 20, 0));
        tap(row.findViewById(R.id.lin_bank_unbind));
        waitFor(() -> "解绑成功".equals(lastToast()));
        // Both the activity's list and the adapter's data must empty out, as must the server's
        // store below.
        waitFor(() -> cards.bankList.isEmpty() && cards.adapter.getData().isEmpty());
        assertTrue(store.cards.isEmpty());
    }
}
