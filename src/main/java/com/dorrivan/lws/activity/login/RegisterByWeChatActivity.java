/*
 * Registers an account tied to a WeChat authorization code, which arrives in the intent extra
 * "wx_code". The user enters a phone number and an SMS code, and submitRegister sends both with
 * the code through RegisterPresenter. Requesting an SMS starts a 60-second countdown on the
 * get-code label, and the label's text decides whether another request is allowed. initView must
 * run first, because it creates the presenter and the timer that the click handler uses; onDestroy
 * cancels the timer. When loadAccount is called, the screen starts WeChat login instead of showing
 * a result.
 */
package com.dorrivan.lws.activity.login;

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
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.RegisterByWeChatModel;

import app.network.base.HttpResult;
import app.presenter.RegisterPresenter;
import app.util.AppConstants;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;
import app.view.AccountView;

public class RegisterByWeChatActivity extends BaseActivity<RegisterPresenter> implements AccountView {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.et_phone)
    public EditText edtPhone;
    @BindView(R.id.et_volicode)
    public EditText edtVolicode;

    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.iv_volide)
    public ImageView imgVolide;

    @BindView(R.id.vw_phone)
    public View vwPhone;
    @BindView(R.id.vw_volide)
    public View vwVolide;


    @BindView(R.id.tv_getcode)
    public TextView tvGetCode;
    @BindView(R.id.tv_register)
    public TextView tvNext;

    /**
     * Created once in initView and restarted on each permitted code request; it is null only
     * before initView runs.
     */
    public CountDownTimer countDownTimer;
    public String wxCode;
    /**
     * Every validatePhone call overwrites this with the trimmed input, even a call that fails.
     */
    public String phone;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register_by_wx;
    }

    @OnClick({R.id.lin_back, R.id.tv_getcode, R.id.tv_register})
    public void onClickView(View view) {
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Code requests are allowed only while the label contains this substring. onFinish
                // restores a label that contains it, so requests become possible again once the
                // countdown ends. The timer starts as soon as the request is issued, without
                // waiting for a response.
                if (tvGetCode.getText().toString().contains("验证码")) {
                    if (validatePhone()) {
                        presenter.sendSms(phone, 0);
                        countDownTimer.start();
                    }

                }
                break;
            case R.id.tv_register:
                submitRegister();
                break;
        }
    }


    /**
     * Trims the input into phone, then rejects it if it is empty, shorter than 11 characters, or
     * does not match the pattern. A toast is shown on the first failure.
     */
    private boolean validatePhone() {
        phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showFreshToast(RegisterByWeChatActivity.this, "\u8BF7\u8F93\u5165\u624B\u673A\u53F7\u7801", 1000);
            return false;
        }
        if (phone.length() < 11) {
            ToastUtil.showFreshToast(RegisterByWeChatActivity.this, "\u624B\u673A\u53F7\u7801\u4F4D\u6570\u4E0D\u591F", 1000);
            return false;
        }

        // Requires one of the listed three-digit prefixes followed by exactly eight digits. For
        // example, "13812345678" matches 13[0-9] then 12345678 and passes, while a 12-digit input
        // clears the length check but fails here.
        String check = "^((13[0-9])|(14[5-9])|(15([0-3]|[5-9]))|(16[6-7])|(17[1-8])|(18[0-9])|(19[1|3])|(19[5|6])|(19[8|9]))\\d{8}$";
        if (!phone.matches(check)) {
            ToastUtil.showFreshToast(RegisterByWeChatActivity.this, "\u8BE5\u624B\u673A\u53F7\u7801\u4E0D\u652F\u6301", 1000);
            return false;
        }
        return true;
    }

    private void createCountDownTimer() {
        // Runs 60,000 ms in total with 1,000 ms ticks. The label shows whole seconds left by
        // integer division, so 59,400 ms remaining gives 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                String str = second + "s\u540E\u91CD\u65B0\u83B7\u53D6";
                tvGetCode.setText(str);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
            }
        };
    }

    private void submitRegister() {
        // Validates again so phone reflects the current input. If the number was edited after the
        // code was requested, the edited number is the one submitted.
        if(!validatePhone()){
            return;
        }
        String smsCode = edtVolicode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showFreshToast(RegisterByWeChatActivity.this, "\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801", 1000);
            return;
        }

        RegisterByWeChatModel model = new RegisterByWeChatModel();
        model.setPhone(phone);
        model.setSmsCode(smsCode);
        model.setWxCode(wxCode);
        // The model combines the validated phone, the untrimmed SMS code, the wxCode read in
        // initView and a fixed role of 2.
        model.setRole(2);

        presenter.registerByWeChat(model);
    }

    private void bindFocusListeners() {
        edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivPhone.setSelected(hasFocus);
                vwPhone.setSelected(hasFocus);

            }
        });

        edtVolicode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                imgVolide.setSelected(hasFocus);
                vwVolide.setSelected(hasFocus);

            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        msg.contains("用户已存在");
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("微信注册登录");
        // The launching intent must carry extras. getExtras returns null otherwise, and this line
        // throws.
        wxCode = getIntent().getExtras().getString("wx_code");

        setPresenter(new RegisterPresenter(this));

        bindFocusListeners();
        createCountDownTimer();
    }

    @Override
    public void loadAccount(HttpResult<LoginBean> loginBeanHttpResult) {
        // wxAuthMode is set before loginWeChat so the mode is already in place when that call
        // runs. The result payload is not used.
        AppConstants.wxAuthMode = 18;
        WeChatHelper.loginWeChat(this);
    }

    @Override
    public void refreshAccount(HttpResult httpResult) {

    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish callbacks, which would otherwise write to
        // tvGetCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


}
