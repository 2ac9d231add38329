/*
 * Handles WeChat SDK callbacks and turns a successful authorization code into the next step.
 * onCreate passes the launching intent to the SDK, which calls back onReq or onResp. A successful
 * auth response goes to handleAuthCode, which uses AppConstants.wxAuthMode to open registration,
 * ask LoginPresenter to bind, or ask it to log in. The presenter answers through the LoginView
 * methods; only showError and onLogout act, and the rest are empty. A receiver registered in
 * onCreate and removed in onDestroy re-registers the app with the SDK when the refresh broadcast
 * arrives.
 */
package com.dorrivan.lws.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dorrivan.lws.activity.login.RegisterByWeChatActivity;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.LoginSmsBean;
import com.dorrivan.lws.model.WxCodeModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.network.base.HttpResult;
import app.presenter.LoginPresenter;
import app.util.AppConstants;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;
import app.view.LoginView;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, LoginView {

    public IWXAPI api;
    public String code;
    public String pushId;

    private void handleAuthCode(String code) {

        // wxAuthMode selects the flow: 16 hands the code to registration, 17 binds WeChat, any
        // other value logs in.
        if (AppConstants.wxAuthMode == 16) {
            //注册页面
            Bundle bundle = new Bundle();
            bundle.putString("wx_code", code);
            Intent intent = new Intent(this, RegisterByWeChatActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            return;
        }
        if (AppConstants.wxAuthMode == 17) {
            //绑定操作
            WxCodeModel wxCodeModel = new WxCodeModel();
            wxCodeModel.setCode(code);
            wxCodeModel.setRole(2);
            LoginPresenter loginPresenter = new LoginPresenter(this);
            loginPresenter.bindWeChat(wxCodeModel);
            return;
        }
        // The login request carries the push id stored under "jpush_id" along with the code; role
        // and source are fixed values.
        pushId = SpUtils.getString(this, "jpush_id");
        LoginSmsBean bean = new LoginSmsBean();
        bean.setPushId(pushId);
        bean.setCode(code);
        bean.setRole(2);
        bean.setSource(1);
        LoginPresenter loginPresenter = new LoginPresenter(this);
        loginPresenter.loginBySms(bean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WeChatHelper.getApi();
        // handleIntent reads the intent delivered by the SDK and calls onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
        registerAppReceiver();
    }


    public BroadcastReceiver refreshReceiver;

    private void registerAppReceiver() {
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(WeChatHelper.APP_ID);
            }
        };
        // Only broadcasts with this action reach the receiver, which then calls registerApp with
        // the app id.
        registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void unregisterAppReceiver() {
        // onCreate always sets the receiver, so it is null here only if onCreate did not reach
        // registerAppReceiver.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAppReceiver();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        String str = "WXEntryActivity BaseReq:" + baseReq.toString();
        // Any request from the SDK reopens this app's launch activity.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int type = baseResp.getType();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Responses of type 1 are cast to SendAuth.Resp to read the code. On success,
                // other types only finish the activity.
                if (type == 1) {
                    // 登录回调
                    code = ((SendAuth.Resp) baseResp).code;
                    handleAuthCode(code);
                }

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show();
                break;
        }
        // Runs for every result, including errors other than cancel, which show no message.
        finish();
    }

    @Override
    public void onDataReceived(HttpResult Result) {

    }

    @Override
    public void onLoginSuccess(LoginBean bean) {

    }

    @Override
    public void onRegisterSuccess(LoginBean bean) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Every message is shown first. Its text then decides the follow-up: one containing "成功"
        // stores wxBind=1 and broadcasts ACTION_BIND_SUCCESS. "用户未绑定微信" sets the mode to 16 and
        // starts authorization again, so the next code goes to registration.
        ToastUtil.showFreshToast(this, msg, 1000);
        if (msg.contains("成功")) {
            SpUtils.putInt(this, "wxBind", 1);
            sendBroadcast(new Intent("ACTION_BIND_SUCCESS"));
        } else if (msg.contains("用户未绑定微信")) {
            AppConstants.wxAuthMode = 16;
            WeChatHelper.loginWeChat(this);
        }
        finish();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onLogout(LoginBean bindBean) {
        ToastUtil.showFreshToast(this, "登录成功", 1000);
        // Stores the token returned by the presenter under "token" before closing.
        SpUtils.putString(this, "token", bindBean.getToken());
        finish();
    }
}
