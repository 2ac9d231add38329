/*
 * Resets the payment password for the stored account phone. The number under "phone" is shown
 * masked, a code is requested for it, and the code plus a hashed new password go to
 * UserPresenter.setPayPassword. initView builds the countdown timer and the presenter that the
 * click handler relies on. The 60-second timer rewrites the get-code label each second, and that
 * label also serves as the lock against re-sending. A success callback shows a toast and closes
 * the screen.
 */
package com.dorrivan.lws.activity.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.PayPwdBean;
import com.dorrivan.lws.model.UserInfoBean;

import app.network.base.HttpResult;
import app.presenter.UserPresenter;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.UserInfoView;

/**
 * 页面描述：找回支付密码
 */
public class ForgetPayPwdActivity extends BaseActivity<UserPresenter> implements UserInfoView{
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.edt_code)
    public EditText edtCode;
    @BindView(R.id.edt_new_pwd)
    public EditText edtPassword;
    public CountDownTimer countDownTimer;
    /**
     * Read once in initView and used both for the masked display and for the SMS request.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_pwd;
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("找回支付密码");
        phone=SpUtils.getString(this, "phone");
        tvPhone.setText(AppUtils.maskPhoneNumber(phone));
        initCountDownTimer();
        setPresenter(new UserPresenter(this));
    }

    private void initCountDownTimer() {
        // 60,000 ms with 1,000 ms ticks; a tick at 42,700 ms left shows 42s.
        countDownTimer=new CountDownTimer(1000*60,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long used=millisUntilFinished/1000;
                StringBuilder builder=new StringBuilder();
                builder.append(used);
                builder.append("s后重新获取");
               tvGetCode.setText(builder.toString());
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
            }
        };
    }
    @OnClick({R.id.lin_back,R.id.tv_get_code,R.id.tv_sure})
    public void onClickView(View view){
        // Repeat taps flagged by ThrottleUtils are dropped before any branch runs.
        if (ThrottleUtils.isDoubleClick())return;
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Only the idle label contains 验; countdown text such as "42s后重新获取" does not, so
                // taps during the countdown do nothing. The code goes to the stored number rather
                // than a typed one, and the timer starts without waiting for the response.
                if (tvGetCode.getText().toString().contains("验")){
                    presenter.sendSmsCode(phone,3);
                    countDownTimer.start();
                }
                break;
            case R.id.tv_sure:
                submitReset();
                break;
        }
    }

    /**
     * 重置支付密码
     */
    private void submitReset(){
        // The code is checked before the password, and the first empty field shows a toast and
        // aborts. Neither field is checked for length or format.
        String volide=edtCode.getText().toString();
        if (TextUtils.isEmpty(volide)){
            ToastUtil.showFreshToast(this,"请输入验证码",1000);
            return;
        }
        String psw=edtPassword.getText().toString();
        if (TextUtils.isEmpty(psw)){
            ToastUtil.showFreshToast(this,"请输入密码",1000);
            return;
        }
        // The typed password gets a fixed suffix appended and is MD5-hexed three times, each round
        // appending the suffix to the previous hex digest. A fourth MD5 is then applied with no
        // suffix. Changing the suffix, the order or the number of rounds changes the value sent.
        String md5=AppUtils.md5Hex(psw+"laowusan");
        md5=AppUtils.md5Hex(md5+"laowusan");
        md5=AppUtils.md5Hex(md5+"laowusan");
        md5=AppUtils.md5Hex(md5);
        PayPwdBean payPwdBean=new PayPwdBean();
        payPwdBean.setCode(volide);
        payPwdBean.setNewPassword(md5);
        presenter.setPayPassword(payPwdBean);
    }
    /**
     * Unused here; only the reset result matters.
     */
    @Override
    public void loadUserInfoDetail(HttpResult<UserInfoBean> result) {

    }

    /**
     * 重置支付密码的请求结果回调；
     */
    @Override
    public void refreshUserState(HttpResult result) {
        // Reached after setPayPassword reports success; the screen closes without other
        // navigation.
        ToastUtil.showFreshToast(this,"成功找回,请妥善保管",1000);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from writing to the label after destruction.
        countDownTimer.cancel();
    }
}
