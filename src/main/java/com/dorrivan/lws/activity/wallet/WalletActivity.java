/*
 * Shows the wallet balance and sends taps on its rows to the deposit, bank card, bill and recharge
 * screens. Every onResume asks the presenter for wallet data, and the presenter's callback
 * loadWallet stores the three amounts and updates the balance text. The deposit row passes the
 * stored withdrawable and non-withdrawable amounts as formatted strings. They therefore reflect
 * the last loaded result, and they are 0.0 if no result has arrived yet.
 */
package com.dorrivan.lws.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.BillPageModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.WalletRechargeModel;
import com.dorrivan.lws.widget.RunningTextView;

import app.network.base.HttpResult;
import app.presenter.WalletPresenter;
import app.util.AppUtils;
import app.util.ThrottleUtils;
import app.view.BillWalletView;

public class WalletActivity extends BaseActivity<WalletPresenter> implements BillWalletView {

    @BindView(R.id.tv_crash)
    public RunningTextView tvCrash;

    @BindView(R.id.rey_recharge)
    public RelativeLayout reyRecharge;

    public double allowWithdraw;   //允许提现金额
    public double notAllowWithdraw;  // 不允许提现金额
    public double fee;     //总额

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        // onResume calls presenter.getWallet, so the presenter must be assigned here before the
        // screen resumes.
        setPresenter(new WalletPresenter(this));
    }


    @Override
    public void loadWallet(HttpResult<WalletModel> result) {

        fee = result.getData().getFee(); // 总钱
        allowWithdraw = result.getData().getAllowWithdraw();   //允许提现
        notAllowWithdraw = result.getData().getNotAllowWithdraw();   //不允许提现

        // Thousands separators are stripped so the shown text can be parsed as a number, for
        // example "1,234.50" becomes "1234.50".
        String amount = tvCrash.getText().toString().replace(",", "");

        // Empty text means nothing has been shown yet, so the total is set directly without
        // animation. Otherwise the text animates only when the value changed. For example, if
        // 100.00 is shown and the fee is 120.5, it animates to 120.5; if the fee is 100.0, the
        // text is left alone.
        if (!TextUtils.isEmpty(amount)) {
            if (Double.parseDouble(amount) != fee) {
                tvCrash.animateTo(fee);
            }
        } else {
            tvCrash.setText(AppUtils.formatAmount(fee));
        }
    }

    /**
     * The bill and recharge-record callbacks of BillWalletView are not used by this screen and do
     * nothing.
     */
    @Override
    public void refreshBillList(HttpResult result) {
    }

    @Override
    public void loadRechargeRecord(HttpResult<WalletRechargeModel> result) {
    }

    @Override
    public void loadBillPage(HttpResult<BillPageModel> result) {
    }

    @OnClick({
            R.id.rey_deposit,
            R.id.rey_bank,
            R.id.tv_detail,
            R.id.rey_recharge,
            R.id.lin_back,
    })
    public void onClickView(View view) {
        // A tap that ThrottleUtils reports as a double click is dropped before any navigation
        // happens.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rey_deposit:
                // The deposit screen gets both amounts as display strings under the keys "amount"
                // and "not_amount", not as numbers.
                Bundle bundle = new Bundle();
                bundle.putString("amount", AppUtils.formatAmount(allowWithdraw));
                bundle.putString("not_amount", AppUtils.formatAmount(notAllowWithdraw));
                navigateToWithBundle(DepositActivity.class, bundle);
                break;

            case R.id.rey_bank:   //银行卡
                navigateTo(BankCardActivity.class);
                break;

            case R.id.tv_detail:  //账单
                navigateTo(AccountBillActivity.class);
                break;

            // 充值
            case R.id.rey_recharge:
                navigateTo(RechargeActivity.class);
                break;

            case R.id.lin_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        // Reloading on every resume keeps the balance current after returning from the recharge or
        // deposit screens.
        super.onResume();
        // 刷新钱包数据
        presenter.getWallet();
    }
}
