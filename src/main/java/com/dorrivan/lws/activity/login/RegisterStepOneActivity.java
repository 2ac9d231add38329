/*
 * Collects and checks a phone number as the first registration step, then forwards it to
 * RegisterStepTwoActivity. initView reads the launch extras, and their "type" decides whether the
 * password-login link shows. The same extras object is later reused, with the phone added, as the
 * bundle for the next screen. Every bound click goes through onClickView, which drops rapid
 * repeats and dispatches by view id. The agreement flag, toggled by the check icon, must be set
 * before phone submission or WeChat authorization goes ahead.
 */
package com.dorrivan.lws.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.H5Activity;
import com.dorrivan.lws.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.util.WeChatHelper;
import app.util.ThrottleUtils;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

/**
 * @describe 注册第一步
 */
public class RegisterStepOneActivity extends BaseActivity {

    /** 手机号 */
    @BindView(R.id.et_phone)
    public EditText edtPhone;
    /** 手机号图标 */
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    /** 手机号分割线 */
    @BindView(R.id.vw_phone)
    public View vwPhone;
    /** 同意协议勾选框 */
    @BindView(R.id.iv_agree)
    public ImageView ivCheck;
    /**
     * Link to the account-and-password login screen; shown when the launch type is 8 and hidden
     * when it is 7.
     */
    @BindView(R.id.tv_login_pwd)
    public TextView tvLoginPWD;

    /**
     * Starts false, so the user must tap the check icon once before either Next or WeChat login
     * proceeds.
     */
    public boolean agreed = false;
    /**
     * Kept from initView so checkPhoneAndNext can add the phone to it and pass it on.
     */
    public Bundle extras;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_one;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, false, true, Color.WHITE);
        extras = getIntent().getExtras();
        // getInt returns 0 when "type" is absent, which matches neither branch, so the link keeps
        // its layout visibility.
        int type = extras.getInt("type");
        if (type == 8) {
            tvLoginPWD.setVisibility(View.VISIBLE);
        } else if (type == 7) {
            tvLoginPWD.setVisibility(View.GONE);
        }
        bindPhoneFocusListener();
    }

    @OnClick({R.id.lin_wechat_login, R.id.tv_next, R.id.tv_agreement, R.id.tv_privacy, R.id.iv_back, R.id.iv_agree,R.id.tv_login_pwd})
    public void onClickView(View view) {
        // A throttled repeat tap is dropped before any branch runs, so no page opens twice.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_agreement:
                //用户协议
                openWebPage("用户使用协议", "https://www.company.example/appinside/html/useragreet.html");
                break;
            case R.id.tv_privacy:
                //隐私协议
                openWebPage("隐私权条款", "https://www.company.example/appinside/html/privacy.html");
                break;
            case R.id.tv_next:
                //下一步
                checkPhoneAndNext();
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.iv_agree:
                toggleAgree();
                break;
            case R.id.lin_wechat_login:
                //微信登录
                AppConstants.wxAuthMode=18;
                loginWithWeChat();
                break;
            case R.id.tv_login_pwd:
                //帐号密码登陆
                Intent loginIntent = new Intent(this,LoginActivity.class);
                startActivity(loginIntent);
                break;
        }
    }

    /** 利用微信授权登陆*/
    private void loginWithWeChat() {
        // Agreement is checked before installation, so a user who has not agreed sees the
        // agreement toast even without WeChat installed.
        if (!agreed) {
            ToastUtil.showFreshToast(this, "请阅读相关协议并勾选同意", 1000);
        } else {
            if (isWeChatInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                // sendReq only dispatches the authorization request; no response is handled in
                // this class.
                WeChatHelper.getApi().sendReq(req);
            } else {
                ToastUtil.showFreshToast(this, "没有安装微信", 1000);
            }
        }
    }

    /** 是否安装微信*/
    private boolean isWeChatInstalled() {
        IWXAPI iwxapi = WeChatHelper.getApi();
        return iwxapi.isWXAppInstalled();
    }

    /** 手机号获得焦点监听*/
    private void bindPhoneFocusListener() {
        edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Icon and divider follow the field's focus: selected while focused, unselected
                // once focus leaves.
                ivPhone.setSelected(hasFocus);
                vwPhone.setSelected(hasFocus);
            }
        });
    }

    /**
     * 切换是否同意协议状态
     */
    private void toggleAgree() {
        agreed = !agreed;
        // The image is chosen from the new value, so the icon always matches agreed after each
        // toggle.
        ivCheck.setImageResource(agreed ? R.mipmap.icon_cheked : R.mipmap.set_switch_off);
    }

    /**
     * 检查手机号码合法性
     */
    private void checkPhoneAndNext() {
        // Input is trimmed before checking. Checks run in order: empty, under 11 characters,
        // rejected by AppUtils.isPhoneNumber, then agreement not given. The first failure shows
        // its toast and stops.
        String phoneNumber = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showFreshToast(this, "请输入手机号码", 1000);
            return;
        } else if (phoneNumber.length() < 11) {
            ToastUtil.showFreshToast(this, "手机号码位数不够", 1000);
            return;
        } else if (!AppUtils.isPhoneNumber(phoneNumber)) {
            ToastUtil.showFreshToast(this, "该手机号码不支持", 1000);
            return;
        } else if (!agreed) {
            ToastUtil.showFreshToast(this, "请阅读相关协议并勾选同意", 1000);
            return;
        } else {
            //可以进入下一页
            extras.putString("phone", phoneNumber);
            navigateToWithBundle(RegisterStepTwoActivity.class, extras);
        }
    }

    /**
     * 打开网页展示
     *
     * @param title 标题
     * @param url   网址
     */
    private void openWebPage(String title, String url) {
        // H5Activity receives the page address under "url" and its heading under "title".
        Intent intent = new Intent(this, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
