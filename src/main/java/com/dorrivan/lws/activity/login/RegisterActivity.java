/*
 * Registers an account for the phone number and SMS code passed in through the launching intent.
 * The user supplies a password, a confirmation and an invite code, which are sent to
 * RegisterPresenter as a RegisterBean. initView must run before any click, because it creates the
 * presenter and reads phone and smsCode, and submitRegister uses all three. When loadAccount is
 * called, the screen saves the phone, opens LoginActivity and closes itself.
 */
package com.dorrivan.lws.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.RegisterBean;

import app.network.base.HttpResult;
import app.presenter.RegisterPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.AccountView;

/**
 * 注册界面
 *
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements AccountView {
    @BindView(R.id.et_password)
    public EditText edtPwd;
    @BindView(R.id.et_password_sure)
    public EditText edrPwdSure;
    @BindView(R.id.et_invate_code)
    public EditText edtInvateCode;

    @BindView(R.id.iv_pwd)
    public ImageView ivPwd;
    @BindView(R.id.iv_pwd1)
    public ImageView ivPwdSure;
    @BindView(R.id.iv_invate)
    public ImageView imgInvate;

    @BindView(R.id.vw_pwd)
    public View vwPwd;
    @BindView(R.id.vw_pwd1)
    public View vwPwdSure;
    @BindView(R.id.vw_invate)
    public View vwInvate;


    public String phone;
    public String smsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty password, empty
     * confirmation, then mismatch. For example, "abc" and "abd" pass both emptiness checks and
     * fail only at equals. The passwords are compared untrimmed, so a trailing space makes them
     * differ.
     */
    private void submitRegister() {
        final String strPwd = edtPwd.getText().toString();
        if (TextUtils.isEmpty(strPwd)) {
            ToastUtil.showFreshToast(this, "\u8BF7\u8F93\u5165\u5BC6\u7801", 1000);
            return;
        }
        final String pswSure = edrPwdSure.getText().toString();
        if (TextUtils.isEmpty(pswSure)) {
            ToastUtil.showFreshToast(this, "\u8BF7\u518D\u6B21\u8F93\u5165\u5BC6\u7801", 1000);
            return;
        }
        if (!strPwd.equals(pswSure)) {
            ToastUtil.showFreshToast(this, "\u4E24\u6B21\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4", 1000);
            return;
        }
        // Salted MD5 applied four times, salt appended before the first three rounds
        String pwd = AppUtils.md5Hex((AppUtils.md5Hex(strPwd + "laowusan") + "laowusan"));
        // Changing the salt, the round count or where the salt is appended changes the value
        // submitted for every password.
        pwd = AppUtils.md5Hex(AppUtils.md5Hex(pwd + "laowusan"));

        // The invite code is trimmed and sent even when empty; only the password fields are
        // required.
        String inviteCode = edtInvateCode.getText().toString().trim();
        RegisterBean registerBean = new RegisterBean();
        registerBean.setPhone(phone);
        registerBean.setCode(smsCode);
        registerBean.setPassword(pwd);
        registerBean.setInviter(inviteCode);

        presenter.register(registerBean);
    }


    /**
     * Each input toggles the selected state of its own icon and underline view, so their look
     * follows whichever field has focus.
     */
    private void bindFocusListeners() {
        edtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivPwd.setSelected(hasFocus);
                vwPwd.setSelected(hasFocus);
            }
        });

        edrPwdSure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivPwdSure.setSelected(hasFocus);
                vwPwdSure.setSelected(hasFocus);
            }
        });

        edtInvateCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                imgInvate.setSelected(hasFocus);
                vwInvate.setSelected(hasFocus);
            }
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, false, true, Color.WHITE);
        setPresenter(new RegisterPresenter(this));
        Bundle bundle = getIntent().getExtras();
        // Reads the extras "phone" and "code". getExtras returns null when the intent carries
        // none, so the launcher must supply them or initView throws.
        phone = bundle.getString("phone");
        smsCode = bundle.getString("code");
        bindFocusListeners();
    }


    @OnClick({R.id.iv_back, R.id.tv_register})
    public void onViewClicked(View view) {
        // Returns early when ThrottleUtils reports a repeated click; this check comes on top of
        // the debouncing in the generated binding.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_register:
                submitRegister();
                break;
        }
    }

    @Override
    public void loadAccount(HttpResult<LoginBean> loginBeanHttpResult) {
        ToastUtil.showFreshToast(RegisterActivity.this, "注册成功", 1000);
        // Stores the registered phone under the "phone" key before opening LoginActivity. finish
        // then removes this screen from the back stack. The result payload is not read.
        SpUtils.putString(RegisterActivity.this, "phone", phone);
        navigateTo(LoginActivity.class);
        finish();
    }

    /**
     * Does nothing; this screen has no response to refreshAccount.
     */
    @Override
    public void refreshAccount(HttpResult httpResult) {

    }

}
