/*
 * Runs a payment-password screen that either sets a first password or changes an existing one,
 * picking the mode from the stored "tradePwd" flag. The field `step` decides which of the two
 * PayInputView fields is shown. The first entry is kept in `firstPassword` until the second entry
 * completes. In set mode the two entries must match; in change mode they are taken as the old and
 * new password. Both are hashed and sent through `UserPresenter.setPayPassword`, and
 * `refreshUserState` handles success by storing the flag as 1 and closing the screen.
 */
package com.dorrivan.lws.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.PayPwdBean;
import com.dorrivan.lws.model.UserInfoBean;
import com.dorrivan.lws.widget.PayInputView;

import app.network.base.HttpResult;
import app.presenter.UserPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.view.UserInfoView;

public class PaySettingActivity extends BaseActivity<UserPresenter> implements UserInfoView {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.pay_old_pass)
    public PayInputView payOldPwd;
    @BindView(R.id.pay_new_pass)
    public PayInputView payPwd;

    /**
     * `refreshStep`, `updateDescText` and the back button all read this, so it must change before
     * `refreshStep` is called.
     */
    private int step;//0:第一次输入，1:第二次输入
    /**
     * In set mode this is the value the second entry must equal; in change mode it is the old
     * password.
     */
    private String firstPassword;//用于判断两次密码输入是否正确
    private PayPwdBean payPwdBean;

    /**
     * Decides the title, the description texts and whether the second entry is compared or sent as
     * a change.
     */
    private int pwdStatus=0;//0：未设置，1：已设置

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        // Read before `updateDescText` so the first description already matches the mode.
        pwdStatus = SpUtils.getInt(PaySettingActivity.this, "tradePwd");
        tvCenterTitle.setText(pwdStatus == 0 ? "设置支付密码" : "修改支付密码");
        updateDescText();

        // One bean is reused for every submit; in set mode only the new password is filled in.
        payPwdBean = new PayPwdBean();
        payOldPwd.setFocusable(true);
        payOldPwd.setFocusableInTouchMode(true);
        payOldPwd.requestFocus();
        showKeyboard(PaySettingActivity.this, payOldPwd);

        bindPasswordListeners();

        // The presenter is used only from the second input's callback, so creating it after the
        // listeners are bound is enough.
        setPresenter(new UserPresenter(this));
    }

    // ===== 设置密码比较监听 =====
    private void bindPasswordListeners() {
        payOldPwd.setComparePassword(new PayInputView.PasswordCompareListener() {
            @Override
            public void onPasswordMatch(String result) {

            }

            @Override
            public void onPasswordMismatch(String first, String second) {

            }

            @Override
            public void onPasswordEntered(String result) {
                // Clearing the first field here means going back later shows an empty input, while
                // the entry itself lives on in `firstPassword`.
                firstPassword = result;
                hideKeyboard(PaySettingActivity.this, payOldPwd);
                payOldPwd.clearText();
                step = 1;
                refreshStep();
            }

        });

        payPwd.setComparePassword(new PayInputView.PasswordCompareListener() {
            @Override
            public void onPasswordMatch(String result) {

            }

            @Override
            public void onPasswordMismatch(String first, String second) {

            }

            @Override
            public void onPasswordEntered(String second) {
                String secondPwd;
                if (pwdStatus == 0){
                    // 第一次设置密码的时候，
                    //两次输入密码比较
                    if (!firstPassword.equals(second)){

                        ToastUtil.showFreshToast(PaySettingActivity.this,"两次密码输入不一致，请重新输入",1000);
                        return;
                    }else{
                        // The hash is MD5 of (entry + fixed suffix), hashed twice more with the
                        // suffix appended each time, then hashed once more without it, and the
                        // final hex digest is sent; both modes use this same chain.
                        secondPwd = AppUtils.md5Hex(AppUtils.md5Hex(AppUtils.md5Hex(
                                AppUtils.md5Hex(second + "laowusan") + "laowusan") + "laowusan"));
                        payPwdBean.setNewPassword(secondPwd);
                        presenter.setPayPassword(payPwdBean);

                    }
                }else{
                    // 修改支付密码时，输入原密码后输入一次新密码就行
                    String firstPwd = AppUtils.md5Hex(AppUtils.md5Hex(AppUtils.md5Hex(
                            AppUtils.md5Hex(firstPassword + "laowusan") + "laowusan") + "laowusan"));
                    secondPwd = AppUtils.md5Hex(AppUtils.md5Hex(AppUtils.md5Hex(
                            AppUtils.md5Hex(second + "laowusan") + "laowusan") + "laowusan"));
                    // In change mode the two entries are not compared; the server gets the old and
                    // new hashes together.
                    payPwdBean.setOldPassword(firstPwd);
                    payPwdBean.setNewPassword(secondPwd);
                    presenter.setPayPassword(payPwdBean);

                }
            }

        });
    }



    /**
     * Only one input is visible at a time; the shown one takes focus and opens the keyboard.
     */
    private void refreshStep() {
        updateDescText();
        if (step == 0) {
            payPwd.setVisibility(View.GONE);
            payOldPwd.setVisibility(View.VISIBLE);
            payOldPwd.setFocusable(true);
            payOldPwd.setFocusableInTouchMode(true);
            payOldPwd.requestFocus();
            showKeyboard(this, payOldPwd);
        } else {
            payOldPwd.setVisibility(View.GONE);
            payPwd.setVisibility(View.VISIBLE);
            payPwd.setFocusable(true);
            payPwd.setFocusableInTouchMode(true);
            payPwd.requestFocus();
            showKeyboard(this, payPwd);
        }
    }

    /**
     * Picks one of four prompts from mode × step, e.g. set mode at step 1 asks the user to confirm
     * the password.
     */
    private void updateDescText(){
        if (pwdStatus ==0){
            tvDesc.setText(step == 0 ? "请输入支付密码": "请再次确认支付密码");
        }else{
            tvDesc.setText(step == 0 ? "请输入原支付密码": "请输入新支付密码");
        }
    }


    /**
     * This screen only relies on `refreshUserState`; user details are ignored.
     */
    @Override
    public void loadUserInfoDetail(HttpResult<UserInfoBean> result) {

    }

    @OnClick(R.id.lin_back)
    public void onClickView() {
        // At the second input, back returns to the first one and clears the second;
        // `firstPassword` stays until the next first entry overwrites it.
        if (step == 1){
            step = 0;
            payPwd.clearText();
            refreshStep();
        }else{
            hideKeyboard(PaySettingActivity.this,payOldPwd);
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_setting;
    }

    /**
     * This is the success callback. Writing 1 to "tradePwd" makes the next visit open in change
     * mode.
     */
    @Override
    public void refreshUserState(HttpResult bean) {
        payPwd.clearText();
        hideKeyboard(PaySettingActivity.this,payPwd);
        ToastUtil.showFreshToast(PaySettingActivity.this,"设置成功,请妥善保管",1000);
        SpUtils.putInt(PaySettingActivity.this, "tradePwd",1);
        finish();
    }
}
