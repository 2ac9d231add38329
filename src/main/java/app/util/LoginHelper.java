/*
 * Keeps one shared instance that owns the one-click phone login helper, created once with the
 * application context and the token listener. startLogin records the calling activity weakly,
 * styles the login page and asks for a token. The listener then either sends the token to
 * LoginPresenter through QuickLoginView, which stores the returned token, or, on any failure but
 * the user cancelling, opens the SMS login screen. The weak reference is the only link back to the
 * screen, so once that activity is gone both callbacks return early.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivan.lws.activity.login.RegisterStepOneActivity;
import com.dorrivan.lws.model.LoginBean;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.TokenRet;

import java.lang.ref.WeakReference;

import app.login.authui.BaseAuthUi;
import app.network.base.HttpResult;
import app.presenter.LoginPresenter;
import app.view.LoginView;

/**
 * Opens the login flow: the one-click phone login page first; where the device or carrier can't
 * do one-click login, the SMS login screen (RegisterStepOneActivity, type 8) instead.
 */
public class LoginHelper {

    /**
     * The one-click login service's app secret; a setting, replace it with the issued one.
     */
    public static String AUTH_SECRET = "";

    private static LoginHelper instance;

    private PhoneNumberAuthHelper authHelper;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static synchronized LoginHelper getInstance() {
        if (instance == null) {
            instance = new LoginHelper();
        }
        return instance;
    }

    /**
     * Returns at once after the first call, so the secret and listener are set only once;
     * AUTH_SECRET must be assigned before that first call.
     */
    public void init(Activity activity) {
        if (authHelper != null) {
            return;
        }
        authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), tokenListener);
        authHelper.setAuthSDKInfo(AUTH_SECRET);
    }

    public void startLogin(Activity activity) {
        if (activity == null) {
            return;
        }
        init(activity);
        // Replaced on every call, so the callbacks act on the most recent caller; held weakly so a
        // closed screen is not kept alive by this singleton.
        activityRef = new WeakReference<>(activity);
        BaseAuthUi.create(0, activity, authHelper).configure();
        authHelper.getLoginToken(activity, 5000);
    }

    private final TokenResultListener tokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            TokenRet tokenRet = TokenRet.fromJson(ret);
            if (tokenRet == null || !ResultCode.CODE_GET_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                // Other success codes only report that the login page is showing.
                return;
            }
            // Closes the page before the network login so it does not stay over the app while
            // LoginPresenter runs.
            authHelper.quitLoginPage();
            Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            LoginBean bean = new LoginBean();
            bean.setToken(tokenRet.getToken());
            bean.setPushId(SpUtils.getString(activity, "jpush_id"));
            bean.setRole(2);
            bean.setSource(1);
            // From here until the presenter answers, QuickLoginView holds the activity strongly.
            new LoginPresenter(new QuickLoginView(activity)).login(bean);
        }

        @Override
        public void onTokenFailed(String ret) {
            // Closed on every failure, including a cancel; a reply that cannot be parsed is not a
            // cancel, so it also leads to the SMS screen.
            authHelper.quitLoginPage();
            Activity activity = activityRef.get();
            TokenRet tokenRet = TokenRet.fromJson(ret);
            if (activity == null || (tokenRet != null && ResultCode.CODE_ERROR_USER_CANCEL.equals(tokenRet.getCode()))) {
                return;
            }
            Logger.logInfo("LoginHelper", "one-click login unavailable: " + ret);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 8);
            Intent intent = new Intent(activity, RegisterStepOneActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    };

    /**
     * Receives the one-click login's answer: stores the token. LoginPresenter then posts it on
     * the "login" event.
     */
    private static class QuickLoginView implements LoginView {
        private final Activity activity;

        QuickLoginView(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoginSuccess(LoginBean bean) {
            SpUtils.putString(activity, "token", bean.getToken());
        }

        @Override
        public void onRegisterSuccess(LoginBean bean) {
        }

        @Override
        public void onLogout(LoginBean bean) {
        }

        @Override
        public void onDataReceived(HttpResult httpResult) {
        }

        @Override
        public void showError(String errorMsg) {
            ToastUtil.showFreshToast(activity, errorMsg, 1000);
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void dismissLoading() {
        }
    }
}
