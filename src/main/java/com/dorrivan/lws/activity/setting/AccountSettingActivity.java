/*
 * Reads the "type" extra once in initView, defaulting to the account screen. The stored type then
 * drives both the labels set there and the screen each row opens in onClick. On the payment screen
 * the first row's label is set in onResume instead, so it reflects the trade-password flag again
 * each time the screen returns to the front, for example after PaySettingActivity closes.
 */
package com.dorrivan.lws.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.login.ForgetPwdActivity;
import com.dorrivan.lws.base.BaseActivity;

import app.util.SpUtils;
import app.util.ThrottleUtils;

/**
 * Account security (extra "type" 5: change phone, reset login password) or payment settings
 * (type 6: set/change the trade password, reset it).
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    public static final int TYPE_ACCOUNT = 5;
    public static final int TYPE_PAY = 6;

    public int type;
    public TextView tvFirst;
    public TextView tvSecond;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", TYPE_ACCOUNT);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvFirst = findViewById(R.id.tv_first);
        tvSecond = findViewById(R.id.tv_second);
        findViewById(R.id.lin_back).setOnClickListener(this);
        tvFirst.setOnClickListener(this);
        tvSecond.setOnClickListener(this);
        // Any type other than TYPE_PAY, an unknown value included, gets the account labels and
        // destinations.
        if (type == TYPE_PAY) {
            tvTitle.setText("支付设置");
            tvSecond.setText("忘记支付密码");
        } else {
            tvTitle.setText("账户与安全");
            tvFirst.setText("更换手机号");
            tvSecond.setText("修改登录密码");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // PaySettingActivity sets "tradePwd" to 1 once a trade password exists.
        if (type == TYPE_PAY) {
            tvFirst.setText(SpUtils.getInt(this, "tradePwd") == 1 ? "修改支付密码" : "设置支付密码");
        }
    }

    @Override
    public void onClick(View view) {
        // When ThrottleUtils.isDoubleClick() returns true the click is ignored entirely, the back
        // control included.
        if (ThrottleUtils.isDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.lin_back) {
            finish();
        } else if (id == R.id.tv_first) {
            navigateTo(type == TYPE_PAY ? PaySettingActivity.class : ChangePhoneActivity.class);
        } else if (id == R.id.tv_second) {
            navigateTo(type == TYPE_PAY ? ForgetPayPwdActivity.class : ForgetPwdActivity.class);
        }
    }
}
