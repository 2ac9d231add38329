/*
 * Sends SMS codes, registers by phone or WeChat, and logs in by SMS for an AccountView. The two
 * registrations and the SMS login all report through loadAccount, so the view receives both
 * registration and login results there. Only smsLogin also posts the token to EventBus, and
 * sendSms reports through refreshAccount. Every failure goes to showError.
 */
package app.presenter;

import org.simple.eventbus.EventBus;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.AccountView;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.LoginSmsBean;
import com.dorrivan.lws.model.RegisterBean;
import com.dorrivan.lws.model.RegisterByWeChatModel;
import com.dorrivan.lws.model.SmsBean;

public class RegisterPresenter extends BasePresenter<AccountView> {

    public RegisterPresenter(AccountView view){
        super(view);
    }

    public void sendSms(String phone, int type){
        // phone and type are copied into the request with no checks here.
        SmsBean smsBean = new SmsBean();
        smsBean.setPhone(phone);
        smsBean.setType(type);
        subscribe(service.sendSms(smsBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.refreshAccount(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void register(RegisterBean registerBean){
        // The raw observer passes the untyped result straight to the view.
        subscribe(service.registerByPhone(registerBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.loadAccount(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void registerByWeChat(RegisterByWeChatModel weChatModel){
        subscribe(service.registerByWeChat(weChatModel), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.loadAccount(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Like the LoginPresenter flows, this passes the token to EventBus with the tag "login".
     */
    public void smsLogin(LoginSmsBean loginSmsBean){
        subscribe(service.loginBySms(loginSmsBean), new BaseObserver<LoginBean>(view) {
            @Override
            public void onSuccess(HttpResult<LoginBean> t) {
                // The view is updated first, so with a null getData() the call to getToken throws
                // after loadAccount has already run.
                view.loadAccount(t);
                EventBus.getDefault().post(t.getData().getToken(), "login");
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
