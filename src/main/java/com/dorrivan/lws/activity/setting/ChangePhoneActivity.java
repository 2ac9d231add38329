/*
 * Lets the user replace the account phone number. The old number is prefilled from the value
 * stored under "phone", a code is requested for the new number, and all three fields go together
 * through UserPresenter.updateUser. initView must run before any click, because it builds the
 * countdown timer and sets the presenter that both click paths use. One 60-second CountDownTimer
 * rewrites the get-code label each second, and that label text is also what allows or blocks
 * re-sending. On a success callback refreshUserState shows a toast, starts the logout screen and
 * closes this one.
 */
package com.dorrivan.lws.activity.setting;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.UserBean;
import com.dorrivan.lws.model.UserInfoBean;

import app.network.base.HttpResult;
import app.presenter.UserPresenter;
import app.util.AppUtils;
import app.util.StatusBarUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.UserInfoView;

/**
 * 页面描述：修改手机号
 */
public class ChangePhoneActivity extends BaseActivity<UserPresenter> implements UserInfoView{
    @BindView(R.id.edt_old_phone)
    public EditText edtOldPhone;
    @BindView(R.id.iv_old_phone)
    public ImageView ivOldPhone;
    @BindView(R.id.vw_old_phone)
    public View vwOldPhone;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.edt_phone)
    public EditText edtPhone;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.vw_phone)
    public View vwPhone;
    @BindView(R.id.iv_volide)
    public ImageView ivVolide;
    @BindView(R.id.edt_volicode)
    public EditText edtVolide;
    @BindView(R.id.vw_volide)
    public View vwVolide;

    /**
     * Created once in initView and reused for every send; onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, false, true, Color.WHITE);
        // If nothing is stored, the old-phone field keeps its layout content, so the user has to
        // type the number.
        String phone=SpUtils.getString(this,"phone");
        if (!TextUtils.isEmpty(phone)){
            edtOldPhone.setText(phone);
        }
        
        initCountDownTimer();
        initFocusListeners();
        // The presenter is set after the listeners but still before any click can arrive;
        // submitChange and sendVerifyCode both dereference it.
        setPresenter(new UserPresenter(this));
    }


    /**
     * Left empty; this screen only reacts to the update result.
     */
    @Override
    public void loadUserInfoDetail(HttpResult<UserInfoBean> result) {

    }

    /**
     * 更换手机号的请求结果回调；
     */
    @Override
    public void refreshUserState(HttpResult result) {
        // Reached after updateUser reports success. AppUtils.startLogoutActivity is called first,
        // then this activity finishes.
        ToastUtil.showFreshToast(this,"更换成功",1000);
        AppUtils.startLogoutActivity(this);
        finish();
    }

    @OnClick({R.id.lin_back,R.id.tv_get_code,R.id.tv_sure})
    public void onClickView(View view){
        // Rapid repeat taps flagged by ThrottleUtils are dropped before any branch runs, on top of
        // the debouncing listener set by the binder.
        if (ThrottleUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Acts as the resend lock. While counting down, the label reads like "59s后重新获取",
                // which lacks 验, so taps are ignored; onFinish restores "获取验证码", which has it.
                if (tvGetCode.getText().toString().contains("验")){
                    sendVerifyCode();
                }
                break;
            case R.id.tv_sure:
                submitChange();
                break;
        }
    }

    /**
     * 更换手机号，提交参数
     *
     */
    private void submitChange(){
        // Fields are checked in screen order, and the first empty one shows a toast and stops.
        // Only emptiness is tested, so any non-empty text is sent.
        String oldPhone=edtOldPhone.getText().toString();
        if (TextUtils.isEmpty(oldPhone)){
            ToastUtil.showFreshToast(this,"请输入原手机号",1000);
            return;
        }
        String phone=edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showFreshToast(this,"请输入新手机号",1000);
            return;
        }
        String volide=edtVolide.getText().toString();
        if (TextUtils.isEmpty(volide)){
            ToastUtil.showFreshToast(this,"请输入验证码",1000);
            return;
        }
        // The old number, the new number and the typed code travel in one UserBean; the outcome
        // returns through refreshUserState.
        UserBean userBean=new UserBean();
        userBean.setOldPhone(oldPhone);
        userBean.setNewPhone(phone);
        userBean.setCode(volide);
        presenter.updateUser(userBean);
    }

    private void sendVerifyCode() {
        // The code goes to the new number, so only that field must be filled; the old-phone field
        // isn't read here.
        String phone=edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtil.showFreshToast(this,"请输入新手机号",1000);
            return;
        }
        presenter.sendSmsCode(phone,4);
        // The countdown starts right after the request is issued, without waiting for its outcome.
        countDownTimer.start();
    }

    private void initCountDownTimer() {
        // 60,000 ms in total, with ticks every 1,000 ms.
        countDownTimer=new CountDownTimer(1000*60,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 59,400 ms left shows as 59.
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

    private void initFocusListeners() {
        // Each field marks its icon and underline as selected while it has focus, and clears them
        // when focus leaves.
        edtOldPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ivOldPhone.setSelected(b);
                vwOldPhone.setSelected(b);
            }
        });
        edtPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ivPhone.setSelected(b);
                vwPhone.setSelected(b);
            }
        });
        edtVolide.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                ivVolide.setSelected(b);
                vwVolide.setSelected(b);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to tvGetCode after the activity is gone.
        countDownTimer.cancel();
    }
}
