/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password.
 * Tapping the code button asks the presenter to send an SMS and starts a 60-second countdown. That
 * countdown relabels the button and blocks repeat requests until it ends. The next button
 * validates the three fields, hashes the password and passes a ForgetPwdBean to the presenter. A
 * text watcher rejects non-alphanumeric input as it is typed, presenter results arrive through the
 * PlainActionView callbacks, and the timer is cancelled when the activity is destroyed.
 */
package com.dorrivan.lws.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.ForgetPwdBean;

import app.network.base.HttpResult;
import app.presenter.ForgetPwdPresenter;
import app.util.AppUtils;
import app.util.ThrottleUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;
import app.view.PlainActionView;

import java.util.regex.Pattern;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements PlainActionView {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.et_volicode)
    public EditText edtVoliCode;
    @BindView(R.id.et_password)
    public EditText edtPwd;
    @BindView(R.id.reveal_pwd_iv)
    public ImageView ivRevealPwd;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.iv_pwd)
    public ImageView ivPwd;
    @BindView(R.id.iv_volide)
    public ImageView imgVolide;
    @BindView(R.id.vw_phone)
    public View vwPhone;
    @BindView(R.id.vw_pwd)
    public View vwPwd;
    @BindView(R.id.vw_volide)
    public View vwVolide;
    /**
     * Tracks what the field currently shows: false means masked. It is flipped at the end of each
     * togglePasswordVisible call.
     */
    public boolean passwordVisible = false;
    // 倒计时控制器
    public CountDownTimer countDownTimer;
    public String phoneNumber;
    /**
     * Checked while typing: up to 16 letters or digits, including the empty string, so deleting
     * everything is accepted.
     */
    public String pwdCharPattern = "[0-9a-zA-Z]{0,16}";
    /**
     * Checked at submit: 0 to 16 letters or digits, not all digits and not all letters. "abc123"
     * passes, and "123456" and "abcdef" each fail a lookahead. The empty string passes, because
     * each lookahead needs at least one character.
     */
    public String pwdStrengthPattern = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{0,16}$";

    /**
     * Reverts any edit that breaks pwdCharPattern: beforeTextChanged saves the prior text and
     * onTextChanged restores it. For example, pasting "-c" into "ab" restores "ab", and typing a
     * 17th character is undone too.
     */
    public TextWatcher pwdWatcher = new TextWatcher() {
        public String lastText;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String currentText = s.toString();
            if (!Pattern.compile(pwdCharPattern).matcher(currentText).matches()) {
                ToastUtil.showToast(ForgetPwdActivity.this, "密码只能是数字或字母", 1000);
                // Detached during setText so that the restore does not fire this watcher again and
                // recurse. It is reattached after the cursor is moved to the end of the restored
                // text.
                edtPwd.removeTextChangedListener(pwdWatcher);
                edtPwd.setText(lastText);
                edtPwd.setSelection(lastText.length());
                edtPwd.addTextChangedListener(pwdWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // 初始化倒计时
    private void initCountDownTimer() {
        // 60 s in total with a 1 s tick. The button label doubles as the state flag read in
        // onClick: while it shows the countdown it lacks 验证码, so taps are ignored.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // Restoring this label re-enables the code button, because onClick checks the
                // label for 验证码.
                tvGetCode.setText("获取验证码");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division; for example, 42500 ms left gives "42s后重新获取".
                String countDown = (millisUntilFinished / 1000) + "s后重新获取";
                tvGetCode.setText(countDown);
            }
        };
    }

    /**
     * Ties the selected state of each field's icon and underline to that field's focus. It also
     * attaches pwdWatcher to the password field.
     */
    private void initFocusListeners() {
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
        edtPwd.addTextChangedListener(pwdWatcher);
        edtVoliCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                imgVolide.setSelected(hasFocus);
                vwVolide.setSelected(hasFocus);
            }
        });
    }

    // 提交忘记密码请求
    private void submitForgetPwd() {
        // The strength check runs before the emptiness and length checks below. A weak non-empty
        // password gets the strength message first. An empty one passes the pattern and is
        // reported as empty only after the phone and code checks.
        String pwd = edtPwd.getText().toString().trim();
        if (!Pattern.compile(pwdStrengthPattern).matcher(pwd).matches()) {
            ToastUtil.showFreshToast(this, "密码必须是数字和字母组合", 1000);
            return;
        }
        phoneNumber = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.showFreshToast(this, "手机号不能为空", 1000);
            return;
        }

        // Not trimmed, unlike the phone and password; only emptiness is checked.
        String getCode = edtVoliCode.getText().toString();
        if (TextUtils.isEmpty(getCode)) {
            ToastUtil.showFreshToast(this, "验证码不能为空", 1000);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showFreshToast(this, "密码不能为空", 1000);
            return;
        }
        // Combined with pwdStrengthPattern's 16-character cap, this allows 6 to 16 characters.
        if (pwd.length() < 6) {
            ToastUtil.showFreshToast(this, "密码至少6位", 1000);
            return;
        }
        // Four MD5 rounds: the first three append the fixed suffix before hashing, and the last
        // hashes alone. LoginActivity.loginByPassword uses the same chain; changing only one makes
        // the value set here differ from the value sent at login.
        String pwdMD5Str = AppUtils.md5Hex(pwd + "laowusan");
        pwdMD5Str = AppUtils.md5Hex(pwdMD5Str + "laowusan");
        pwdMD5Str = AppUtils.md5Hex(pwdMD5Str + "laowusan");
        pwdMD5Str = AppUtils.md5Hex(pwdMD5Str);
        ForgetPwdBean forgetPwdBean = new ForgetPwdBean();
        forgetPwdBean.setPhone(phoneNumber);
        forgetPwdBean.setNewPassword(pwdMD5Str);
        forgetPwdBean.setCode(getCode);
        presenter.resetPassword(forgetPwdBean);
    }

    // 初始化视图
    @Override
    public void initView() {
        // Prefills the phone from the value stored under "phone". Both the code button and
        // submitForgetPwd read the field again, so later edits are used.
        phoneNumber = SpUtils.getString(this, "phone");
        etPhone.setText(phoneNumber);
        StatusBarUtils.setStatusBar(this, false, true, -1);
        initCountDownTimer();
        initFocusListeners();
        // Set last; in the shown code the presenter is used only from click handlers, after
        // initView returns.
        setPresenter(new ForgetPwdPresenter(this));
    }

    // 获取布局ID
    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }


    /**
     * Swaps between plain and masked text, with the eye icon matching the new state, then puts the
     * cursor back at the end of the text.
     */
    public void togglePasswordVisible() {
        if (!passwordVisible) {
            edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivRevealPwd.setImageResource(R.mipmap.icon_pwd_see);
        } else {
            edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivRevealPwd.setImageResource(R.mipmap.icon_pwd_unsee);
        }
        edtPwd.setSelection(edtPwd.getText().length());
        passwordVisible = !passwordVisible;
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code,  R.id.tv_next,R.id.reveal_pwd_iv})
    public void onClick(View view) {
        // Returns early when ThrottleUtils reports a repeated click; this is on top of the
        // debouncing listener in the view binding.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Acts only while the label holds the idle text; during the countdown the label
                // has no 验证码, so the tap does nothing.
                if (tvGetCode.getText().toString().contains("验证码")) {
                    phoneNumber = etPhone.getText().toString().trim();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        presenter.sendSms(phoneNumber,1);
                        // The countdown starts in the same tap as the request and does not wait
                        // for a result callback.
                        countDownTimer.start();
                    } else {
                        ToastUtil.showFreshToast(this, "请先输入手机号", 1000);
                    }
                }
                break;
            case R.id.reveal_pwd_iv:
                togglePasswordVisible();
                break;
            case R.id.tv_next:
                submitForgetPwd();
                break;
        }
    }



    @Override
    public void onClearCache(HttpResult cacheBean) {
        // Shows the password-recovered toast, clears stored user data through SpUtils and closes
        // the screen.
        ToastUtil.showFreshToast(this, "密码找回成功", 1000);
        SpUtils.clearUserInfo(this);
        finish();
    }

    @Override
    public void onExit(HttpResult loginBean) {

    }

    @Override
    public void onCheckUpdate(HttpResult appUpdateBean) {
        // Only shows the code-sent toast; the countdown was already started in onClick.
        ToastUtil.showFreshToast(this, "验证码获取成功", 1000);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone. The
        // null check covers destruction before initView has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


}
