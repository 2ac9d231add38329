/*
 * Second registration step: shows the phone number from step one, requests an SMS code for it,
 * then either logs in with that code or passes phone and code on to RegisterActivity. initView
 * reads "phone" and "type" from the launch extras, attaches a RegisterPresenter and builds a
 * sixty-second countdown that drives the get-code button text. Clicks go through onClickView,
 * where type 8 selects the login path and any other type the register path. The presenter answers
 * through the AccountView callbacks: refreshAccount reveals the phone row, and loadAccount stores
 * the token and opens MainActivity.
 */
package com.dorrivan.lws.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.LoginSmsBean;

import app.network.base.HttpResult;
import app.presenter.RegisterPresenter;
import app.util.AppUtils;
import app.util.ThrottleUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.view.AccountView;

/***
 * @describe 注册第二步
 */
public class RegisterStepTwoActivity extends BaseActivity<RegisterPresenter> implements AccountView {

    /** 手机号 */
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    /** 验证码按钮 */
    @BindView(R.id.tv_getcode)
    public TextView tvGetCode;
    /** 验证码输入 */
    @BindView(R.id.et_volicode)
    public EditText edtVolicode;
    /** 下一步按钮 */
    @BindView(R.id.tv_next)
    public TextView tvNext;
    /** 验证码图标 */
    @BindView(R.id.iv_volide)
    public ImageView imgVolide;
    /** 验证码分割线 */
    @BindView(R.id.vw_volide)
    public View vwVolide;
    /** 手机号展示*/
    @BindView(R.id.lin_phone_display)
    public LinearLayout linDisplayPhone;

    /**
     * Both are read once in initView; type 8 turns Next into a login button, and type 7 picks SMS
     * type 0 while any other type picks 2.
     */
    public String phone;
    public int type;
    /**
     * Created once and reused for every resend; cancelled in onDestroy so ticks stop updating the
     * button after the screen is destroyed.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    public void initView() {
        phone = getIntent().getExtras().getString("phone");
        type = getIntent().getExtras().getInt("type");
        tvPhone.setText(phone);
        if (type == 8) {
            tvNext.setText("登录");
        } else {
            tvNext.setText("下一步");
        }
        StatusBarUtils.setStatusBar(this, false, true, Color.WHITE);
        // The presenter must be set before any click can reach presenter.sendSms or
        // presenter.smsLogin.
        setPresenter(new RegisterPresenter(this));
        createCountDownTimer();
        bindCodeFocusListener();
    }

    /** 验证码获得焦点监听*/
    private void bindCodeFocusListener() {
        edtVolicode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                imgVolide.setSelected(hasFocus);
                vwVolide.setSelected(hasFocus);
            }
        });
    }

    /** 倒计时*/
    private void createCountDownTimer() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time; for example, 59,400 ms left shows as
                // "59s后重新获取".
                String timeHint = millisUntilFinished / 1000 + "s后重新获取";
                tvGetCode.setText(timeHint);
            }

            @Override
            public void onFinish() {
                // The restored text contains "验证码" again, which is what lets onClickView send
                // another request.
                tvGetCode.setText("获取验证码");
            }
        };
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.tv_getcode})
    public void onClickView(View view) {
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_getcode:
                // During the countdown the text holds no "验证码", so taps are ignored until onFinish
                // resets it. The countdown starts right after the request is handed to the
                // presenter, without waiting for any reply.
                if (tvGetCode.getText().toString().contains("验证码")) {
                    int smsType = (type == 7) ? 0 : 2;
                    presenter.sendSms(phone, smsType);
                    countDownTimer.start();
                }
                break;
            case R.id.tv_next:
                if (type == 8) {
                    //登录
                    submitLogin();
                } else {
                    submitRegister();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /** 登陆 */
    private void submitLogin() {
        String code = edtVolicode.getText().toString();
        // Only emptiness is checked, and the code is sent untrimmed.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showFreshToast(this, "请输入验证码", 1000);
            return;
        }
        // The device's Android ID is sent as imei, the stored "jpush_id" value as pushId, and role
        // 2 and source 1 are the same on every request.
        String imei = AppUtils.getAndroidId(this);
        String pushId = SpUtils.getString(this, "jpush_id");

        LoginSmsBean loginSmsBean = new LoginSmsBean();
        loginSmsBean.setCode(code);
        loginSmsBean.setPhone(phone);
        loginSmsBean.setImei(imei);
        loginSmsBean.setPushId(pushId);
        loginSmsBean.setRole(2);
        loginSmsBean.setSource(1);
        presenter.smsLogin(loginSmsBean);
    }

    /** 注册 */
    private void submitRegister() {
        String code = edtVolicode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showFreshToast(this, "请输入验证码", 1000);
            return;
        }
        // A fresh bundle carries only phone and code, so the launch type does not reach
        // RegisterActivity.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("code", code);
        navigateToWithBundle(RegisterActivity.class, bundle);
        // Finishing this step means going back from RegisterActivity does not return to the code
        // screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public void refreshAccount(HttpResult httpResult) {
        linDisplayPhone.setVisibility(View.VISIBLE);
        ToastUtil.showFreshToast(this, "验证码获取成功", 1000);
    }

    @Override
    public void loadAccount(HttpResult<LoginBean> httpResult) {
        // getData() is dereferenced directly, so the result must carry a data body with the token.
        // Finishing afterwards keeps Back from returning here after login.
        SpUtils.putString(this, "token", httpResult.getData().getToken());
        Intent intent = new Intent(RegisterStepTwoActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
