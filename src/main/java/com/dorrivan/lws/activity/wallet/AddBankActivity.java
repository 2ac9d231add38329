/*
 * Screen for adding a bank card by its number. A tap on the add button checks the "isReal" value
 * in SpUtils. A value of 0 opens a dialog that leads to AuthActivity. Any other value sends a
 * BankBean holding the entered card number through BankPresenter. The screen closes after showing
 * a toast when the presenter calls removeBank, which is the only BankView callback it implements
 * with a body.
 */
package com.dorrivan.lws.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.BankBean;
import com.dorrivan.lws.model.BankModel;

import app.ui.dialog.ConfirmDialog;
import app.network.base.HttpResult;
import app.core.base.presenter.BankPresenter;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.BankView;

public class AddBankActivity extends BaseActivity<BankPresenter> implements BankView {


    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.edt_card_no)
    public EditText edtCardNo;


    /**
     * Kept as a field; a new dialog is created on each tap while the value stays 0.
     */
    public ConfirmDialog dialog;

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("添加银行卡");
        setPresenter(new BankPresenter(AddBankActivity.this));
    }


    @OnClick({R.id.lin_back, R.id.tv_add_bank})
    public void onClickView(View view) {
        if (ThrottleUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_add_bank:
                // SpUtils.getInt's result for a missing key decides whether a user with no stored
                // value sees the dialog or submits directly.
                if (SpUtils.getInt(this,"isReal") == 0) {
                    showRealNameDialog();
                } else {
                    submitBankCard();
                }
                break;
            case R.id.lin_back:
                finish();
                break;

        }
    }

    /**
     * An empty field shows a toast and sends nothing. Any other text is passed on unvalidated.
     */
    private void submitBankCard() {
        String cardNo = edtCardNo.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtil.showFreshToast(AddBankActivity.this, "请先输入卡号", 1000);
            return;
        }
        BankBean bankBean = new BankBean();
        bankBean.setCardNo(cardNo);
        presenter.addBank(bankBean);
    }

    private void showRealNameDialog() {
        // Touches outside the dialog do not close it, so the user must pick one of the two
        // buttons.
        dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Texts and the listener are set after show().
        dialog.setSureText("立即认证");
        dialog.setCancelText("稍后");
        dialog.setDescText("您还没有实名认证");
        dialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                // Opens the verification screen while this one stays open underneath. After the
                // user returns, the add button re-reads "isReal".
                startActivity(new Intent(AddBankActivity.this, AuthActivity.class));
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * Called by the presenter; here it is handled as the add request succeeding.
     */
    @Override
    public void removeBank(HttpResult httpResult) {
        ToastUtil.showFreshToast(AddBankActivity.this, "添加成功", 1000);
        finish();
    }

    @Override
    public void loadBank(HttpResult<BankModel> bankModelHttpResult) {

    }

    @Override
    public void loadBankPage(HttpResult httpResult) {

    }

    @Override
    public void setDefaultBank(HttpResult httpResult) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }


}
