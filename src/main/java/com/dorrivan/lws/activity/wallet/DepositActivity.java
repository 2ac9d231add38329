/*
 * Withdrawal screen. It shows the withdrawable total and any blocked amount passed in the
 * launching intent, asks BankPresenter for the user's bank cards and fee rule, and checks the
 * typed amount before it asks for a trade password. initView starts both requests, and the
 * presenter answers through the BankView callbacks loadBankPage and loadBank, which fill
 * selectedBank and the fee label. Tapping withdraw runs submitWithdraw, which checks the amount,
 * the stored flags and the selected card in a fixed order. The first failing check opens a message
 * or tip dialog; if all pass, the password dialog opens. The password callback hashes the input
 * and sends a DepositBean through presenter.withdraw.
 */
package com.dorrivan.lws.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.activity.setting.PaySettingActivity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.BankModel;
import com.dorrivan.lws.model.BankPageModel;
import com.dorrivan.lws.model.DepositBean;

import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.PayPasswordDialog;
import app.network.base.HttpResult;
import app.core.base.presenter.BankPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.BankView;

import java.util.ArrayList;
import java.util.List;

public class DepositActivity extends BaseActivity<BankPresenter> implements BankView {
    @BindView(R.id.tv_amount)
    public TextView tvAmount;//提现总金额
    @BindView(R.id.edt_amount)
    public EditText edtAmount;//提现金额
    @BindView(R.id.tv_bank_card)
    public TextView tvBankCard;//绑定的银行卡
    @BindView(R.id.tv_charge)
    public TextView tvCharge;//手续费
    @BindView(R.id.tv_not_allow)
    public TextView tvNotAllow;

    /**
     * Request code for the bank card picker; onActivityResult accepts a returned card only when it
     * sees this code.
     */
    public static final int REQUEST_SELECT_BANK = 0;
    /**
     * Appended to the password before each of the first three MD5 rounds in showTradePwdDialog.
     */
    private static final String SECRET_KEY = "laowusan";
    public String amount;
    /**
     * Null when the launcher leaves out "not_amount", which hides tvNotAllow.
     */
    public String notAllowAmount;
    /**
     * Every loaded page is appended here and never cleared; loadBankPage takes element 0 as the
     * current card.
     */
    public List<BankModel> bankList;
    /**
     * Null until a card arrives from loadBankPage or the picker; submitWithdraw and the password
     * callback both stop while it is null.
     */
    public BankModel selectedBank;
    /**
     * Holds the raw amount text read in submitWithdraw; the password callback parses it later, so
     * it must be set before the dialog opens.
     */
    public String fee;

    public PayPasswordDialog tradePwdDialog;
    public ConfirmDialog tipDialog;
    /**
     * Set when the user leaves to add a card, so onRestart knows to reload on return.
     */
    private boolean reloadBanks;

    @Override
    public int getLayoutId() {

        return R.layout.activity_deposit;
    }


    @Override
    public void initView() {
        // getExtras() is used without a null check, so the launching intent must carry extras with
        // "amount".
        amount = getIntent().getExtras().getString("amount");
        notAllowAmount = getIntent().getExtras().getString("not_amount");
        tvAmount.setText(amount);
        if (notAllowAmount == null) {
            tvNotAllow.setVisibility(View.GONE);
        } else {
            tvNotAllow.setText("¥" + notAllowAmount + "不可提现");
        }
        bankList = new ArrayList<>();
        setPresenter(new BankPresenter(this));
        // Requests the first page of 10 cards; the reply arrives in loadBankPage.
        presenter.loadBankPage(1, 10, 0);
        presenter.loadWithdrawFee();
        addAmountWatcher();


    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared first, so only the first restart after the add-card screen reloads,
        // and only if no card was picked in the meantime.
        if (reloadBanks) {
            reloadBanks = false;
            if (selectedBank == null) {
                presenter.loadBankPage(1, 10, 0);
            }
        }
    }

    /**
     * Renders the fee rule: type 0 shows the formatted fee followed by 元 as a fixed charge, and
     * any other type shows it followed by % as a rate.
     */
    @Override
    public void loadBank(HttpResult<BankModel> result) {
        String feeText;
        if (result.getData().getType() == 0) {
            feeText = "提现到银行卡,手续费" + AppUtils.formatAmount(result.getData().getFee()) + "元";
        } else {
            feeText = "提现到银行卡,手续费" + AppUtils.formatAmount(result.getData().getFee()) + "%";
        }


        tvCharge.setText(feeText);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick keeps the current card and label.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == REQUEST_SELECT_BANK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The picker returns the chosen card serialized under "BankModel"; a missing entry
                // leaves the previous selection and label unchanged.
                selectedBank = (BankModel) extras.getSerializable("BankModel");
                if (selectedBank != null) {
                    tvBankCard.setText(selectedBank.getBankName() + " ***" + selectedBank.getBankNumber());
                }
            }

        }

    }

    @OnClick({R.id.lin_back, R.id.rly_bank_card, R.id.tv_deposit})
    public void onClickView(View v) {
        // Extra guard on top of the binding's debouncing listener; a tap judged a double click is
        // dropped before any branch runs.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.rly_bank_card:
                // An empty bundle is attached; the chosen card comes back in onActivityResult
                // under REQUEST_SELECT_BANK.
                Intent intent = new Intent(DepositActivity.this, BankCardActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_SELECT_BANK);
                break;
            case R.id.tv_deposit:
                submitWithdraw();
                break;
        }
    }

    @Override
    public void loadBankPage(HttpResult<BankPageModel> result) {
        // A missing or empty page means no bound card, so the bind-card tip (type 1) opens.
        // Otherwise the page is appended and the first card in the list becomes the selection,
        // shown as name, " ***" and number.
        if (result.getData().getPage() == null || result.getData().getPage().size() <= 0) {
            showTipDialog(1);
        } else {
            bankList.addAll(result.getData().getPage());
            selectedBank = bankList.get(0);
            tvBankCard.setText(selectedBank.getBankName() + " ***" + selectedBank.getBankNumber());
        }
    }

    @Override
    public void setDefaultBank(HttpResult result) {

    }

    /**
     * Shows the accepted, arrives-within-24-hours toast and closes this screen.
     */
    @Override
    public void removeBank(HttpResult result) {
        ToastUtil.showFreshToast(this, "已受理，24小时内到账", 1000);
        finish();

    }

    /**
     * Checks run in this order: amount not empty and not a lone dot, amount at least 100,
     * real-name flag, card selected, trade-password flag. Each failing check shows its message or
     * tip dialog and returns, so "50" stops at the minimum check before any stored flag is read.
     */
    private void submitWithdraw() {

        fee = edtAmount.getText().toString();

        // A lone "." would make parseDouble throw, so it is treated as empty.
        if (TextUtils.isEmpty(fee) || ".".equals(fee)) {
            ToastUtil.showFreshToast(this, "提现金额不能为空", 1000);
            return;
        }
        if (Double.parseDouble(fee) < 100) {
            ToastUtil.showToast(DepositActivity.this, Html.fromHtml("提现金额最小为<font color='#F93F39'>100</font>元"), 1500);

            return;
        }

        // A stored value of 0 counts as not done; tip types 0 and 2 match this check and the
        // trade-password check below.
        if (SpUtils.getInt(DepositActivity.this, "isReal") == 0) {
            showTipDialog(0);
            return;
        }

        if (selectedBank == null) {
            showTipDialog(1);
            return;
        }

        if (SpUtils.getInt(DepositActivity.this, "tradePwd") == 0) {
            showTipDialog(2);
            return;
        }

        //弹出密码输入框
        showTradePwdDialog();

    }

    private void addAmountWatcher() {

        // Remembers the text before each edit, and onTextChanged rolls back edits longer than 8
        // characters, above 99999, or with more than two decimals. For "12.345" the dot is at
        // index 2 and 6 − 2 = 4 > 3, so it reverts; "12.34" gives 5 − 2 = 3 and is kept.
        edtAmount.addTextChangedListener(new TextWatcher() {
            public String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0 || ".".contentEquals(s)) {
                    return;
                }
                float toFloat = Float.parseFloat(s.toString());

                if (s.length() > 8) {
                    ToastUtil.showToast(DepositActivity.this, "已到达最大输入长度", 1000);
                    revertText();
                } else if (toFloat > 99999) {
                    ToastUtil.showToast(DepositActivity.this, "提现范围100~99999.00", 1000);
                    revertText();
                } else if (s.toString().contains(".")) {
                    int tag = s.toString().indexOf(".");
                    if ((s.length() - tag) > 3) {
                        revertText();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            // The watcher detaches itself around setText so that restoring the text does not
            // re-enter onTextChanged, then puts the cursor at the end.
            private void revertText() {
                edtAmount.removeTextChangedListener(this);
                edtAmount.setText(previousText);
                edtAmount.setSelection(previousText.length());
                edtAmount.addTextChangedListener(this);
            }


        });

    }

    /**
     * Type 0 asks for real-name verification, 1 for a bound card, and any other value for a trade
     * password. The dialog is shown before its texts are set. Only onSure acts; onCancel does
     * nothing here.
     */
    private void showTipDialog(final int type) {
        tipDialog = new ConfirmDialog(this);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();


        if (type == 0) {
            tipDialog.setSureText("立即认证");
            tipDialog.setCancelText("稍后");
            tipDialog.setDescText("您还没有实名认证");
        } else if (type == 1) {
            tipDialog.setSureText("去绑定");
            tipDialog.setCancelText("取消");
            tipDialog.setDescText("您当前还未绑定银行卡");
        } else {
            tipDialog.setSureText("去设置");
            tipDialog.setCancelText("取消");
            tipDialog.setDescText("您当前还未设置交易密码");
        }

        tipDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                switch (type) {
                    case 0:
                        navigateTo(AuthActivity.class);
                        break;

                    case 1:
                        // Only this route sets reloadBanks, because only a newly added card
                        // changes the list.
                        reloadBanks = true;
                        navigateTo(AddBankActivity.class);
                        break;

                    case 2:
                        navigateTo(PaySettingActivity.class);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void showTradePwdDialog() {
        tradePwdDialog = new PayPasswordDialog(this);
        tradePwdDialog.setCanceledOnTouchOutside(false);
        tradePwdDialog.show();
        tradePwdDialog.setListener(new PayPasswordDialog.OnPasswordEnteredListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                // Without a selected card there is no bank id to send, so the entered password is
                // dropped.
                if (selectedBank == null) {
                    return;
                }
                // MD5 is applied four times. The constant is appended before each of the first
                // three rounds, and the fourth round hashes the third result alone; that final hex
                // string is sent as tradePassword.
                String trad = pwd + SECRET_KEY;
                String tra1 = AppUtils.md5Hex(trad);
                String tra2 = AppUtils.md5Hex(tra1 + SECRET_KEY);
                String tra3 = AppUtils.md5Hex(tra2 + SECRET_KEY);
                String tradePwd = AppUtils.md5Hex(tra3);
                DepositBean depositBean = new DepositBean();
                depositBean.setBankId(selectedBank.getBankId());
                depositBean.setTradePassword(tradePwd);
                // The amount comes from the text stored in fee when submitWithdraw passed.
                depositBean.setFee(Double.parseDouble(fee));
                presenter.withdraw(depositBean);
            }
        });


    }
}
