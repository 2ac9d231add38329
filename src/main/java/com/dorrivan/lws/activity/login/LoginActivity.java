/*
 * Runs the password login screen and links to the other ways of signing in. Password login checks
 * the phone, the password and the agreement box in that order, hashes the password, and hands the
 * presenter a LoginPwdBean with the device and push ids. WeChat login sends an authorization
 * request through WeChatHelper. Registration and SMS login both open RegisterStepOneActivity with
 * different type values. The screen subscribes to EventBus in initView and unsubscribes in
 * onDestroy, closing when a "login" event arrives or registration succeeds.
 */
package com.dorrivan.lws.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.H5Activity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.LoginPwdBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.presenter.LoginPresenter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ThrottleUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;
import app.view.LoginView;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.iv_pwd)
    public ImageView ivPwd;
    @BindView(R.id.vw_phone)
    public View vwPhone;
    @BindView(R.id.vw_pwd)
    public View vwPwd;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.iv_agree)
    public ImageView ivCheck;
    @BindView(R.id.et_phone)
    public EditText edtPhone;
    @BindView(R.id.et_password)
    public EditText edtPwd;

    /**
     * Agreement box state; it starts unchecked, and both password and WeChat login stop with a
     * toast while it is false.
     */
    public boolean agreed = false;

    public String phoneNumber;
    /**
     * Read from the value stored under "jpush_id" in initView and sent with each password login.
     */
    public String pushId;

    public PhoneNumberAuthHelper authHelper;
    public TokenResultListener tokenListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, false, true, -1);
        setPresenter(new LoginPresenter(this));
        phoneNumber = SpUtils.getString(this, "phone");
        pushId = SpUtils.getString(this, "jpush_id");
        // Leaves the field unchanged when no phone was saved.
        if (!TextUtils.isEmpty(phoneNumber)) {
            edtPhone.setText(phoneNumber);
        }
        RequestOptions defaultOptions = new RequestOptions().placeholder(R.mipmap.icon_default);
        // Rounds the logo's corners with a 40-pixel radius.
        RequestOptions cornerOptions = RequestOptions.bitmapTransform(new RoundedCorners(40));
        com.bumptech.glide.Glide.with(this).load(R.mipmap.icon_worker).apply(cornerOptions).into(ivLogo);
        // Paired with unregister in onDestroy; without this registration onLoggedIn would never be
        // called.
        org.simple.eventbus.EventBus.getDefault().register(this);
        initFocusListeners();
    }

    private void initFocusListeners() {
        edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivPhone.setSelected(hasFocus);
                vwPhone.setSelected(hasFocus);
            }
        });
        edtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivPwd.setSelected(hasFocus);
                vwPwd.setSelected(hasFocus);
            }
        });
    }

    /**
     * Flips agreed and swaps the checkbox icon to match.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        ivCheck.setImageResource(agreed ? R.mipmap.icon_cheked : R.mipmap.set_switch_off);
    }

    private void submitLogin() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showFreshToast(this, "请输入手机号", 1000);
            return;
        }
        String password = edtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showFreshToast(this, "请输入密码", 1000);
            return;
        }
        if (!agreed) {
            ToastUtil.showFreshToast(this, "请阅读相关协议并勾选同意", 1000);
            return;
        }
        // The Android ID is sent in the bean's imei slot.
        String androidId = AppUtils.getAndroidId(this);
        loginByPassword(phone, password, androidId, pushId);
    }

    private void loginByPassword(String phone, String pwd, String deviceId, String pushId) {
        // Same four-round MD5 chain as ForgetPwdActivity.submitForgetPwd, so a password set there
        // yields the same value here.
        String hashedPwd = AppUtils.md5Hex(pwd + "laowusan");
        hashedPwd = AppUtils.md5Hex(hashedPwd + "laowusan");
        hashedPwd = AppUtils.md5Hex(hashedPwd + "laowusan");
        hashedPwd = AppUtils.md5Hex(hashedPwd);
        LoginPwdBean loginPwdBean = new LoginPwdBean();
        loginPwdBean.setPhone(phone);
        loginPwdBean.setPassword(hashedPwd);
        loginPwdBean.setImei(deviceId);
        loginPwdBean.setPushId(pushId);
        // Role and source are fixed for every password login from this screen.
        loginPwdBean.setRole(2);
        loginPwdBean.setSource(1);
        presenter.loginByPassword(loginPwdBean);
    }

    private void openWebPage(String title, String url) {
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private boolean isWeChatInstalled() {
        return WeChatHelper.getApi().isWXAppInstalled();
    }

    private void startWeChatLogin() {
        // Checked here as in submitLogin, so neither login path proceeds without agreement.
        if (!agreed) {
            ToastUtil.showFreshToast(this, "请阅读相关协议并勾选同意", 1000);
            return;
        }
        if (isWeChatInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope; the state string is returned unchanged in the WeChat
            // response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            WeChatHelper.getApi().sendReq(req);
        } else {
            ToastUtil.showFreshToast(this, "没有安装微信", 1000);
        }
    }

    @Override
    public void onRegisterSuccess(LoginBean loginBean) {
        // Stores the returned token under "token" and closes the screen.
        SpUtils.putString(this, "token", loginBean.getToken());
        finish();
    }

    /**
     * No action; this screen closes only through onRegisterSuccess, onLoggedIn or the back button.
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
    }

    /**
     * Any login (password, SMS, WeChat) posts its token with the tag "login"; this screen is done then.
     */
    @org.simple.eventbus.Subscriber(tag = "login")
    public void onLoggedIn(String token) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no "login" event reaches a destroyed
        // activity.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLogout(LoginBean loginBean) {
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy, R.id.iv_agree, R.id.tv_register, R.id.tv_login_sms, R.id.tv_forgetpwd, R.id.iv_back, R.id.btn_login, R.id.lin_wechat_login})
    public void onClickView(View view) {
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_agreement:
                openWebPage("用户使用协议", "https://www.portal.example/appinside/html/useragreet.html");
                break;
            case R.id.tv_privacy:
                openWebPage("隐私权条款", "https://www.portal.example/appinside/html/privacy.html");
                break;
            case R.id.iv_agree:
                toggleAgreement();
                break;
            // Registration and SMS login share RegisterStepOneActivity and differ only by the type
            // value in the bundle.
            case R.id.tv_register:
                Bundle registerBundle = new Bundle();
                registerBundle.putInt("type", 7); // 注册页面类型
                navigateToWithBundle(RegisterStepOneActivity.class, registerBundle);
                break;
            case R.id.tv_login_sms:
                Bundle smsLoginBundle = new Bundle();
                smsLoginBundle.putInt("type", 8); // 短信快捷登录类型
                navigateToWithBundle(RegisterStepOneActivity.class, smsLoginBundle);
                break;
            case R.id.tv_forgetpwd:
                navigateTo(ForgetPwdActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.lin_wechat_login:
                // Written to the shared AppConstants field before the agreement and install
                // checks, so it stays set even when no request is sent.
                AppConstants.wxAuthMode = 18;
                startWeChatLogin();
                break;
        }
    }
}
