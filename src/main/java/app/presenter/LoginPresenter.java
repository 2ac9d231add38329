/*
 * Runs the sign-in and WeChat-binding requests for a LoginView. Each login flow gives the returned
 * LoginBean to a view method on success. It then posts the token through the default EventBus
 * under the tag "login", so subscribers learn of the token only after the view has been updated.
 * Failures go to showError, and login and loginByPassword first check that the view is not null.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.LoginView;
import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.LoginPwdBean;
import com.dorrivan.lws.model.LoginSmsBean;
import com.dorrivan.lws.model.WxCodeModel;
import org.simple.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView view){
        super(view);
    }

    /**
     * On success the view is updated first, and only then is the token passed to EventBus with the tag
     * "login". If getData() is null, the view call has already run when getToken throws.
     */
    public void login(LoginBean loginBean){
        subscribe(service.loginByPhoneQuick(loginBean), new BaseObserver<LoginBean>(view) {
            @Override
            public void onSuccess(HttpResult<LoginBean> t) {
                view.onLoginSuccess(t.getData());
                EventBus.getDefault().post(t.getData().getToken(), "login");
            }

            @Override
            public void onFailure(String errorMsg) {
                // The null check keeps a failure from throwing when no view is held.
                if(view!=null){
                    view.showError(errorMsg);
                }
            }
        });
    }

    public void loginByPassword(LoginPwdBean loginPwdBean){
        subscribe(service.loginByPassword(loginPwdBean), new BaseObserver<LoginBean>(view) {
            @Override
            public void onSuccess(HttpResult<LoginBean> t) {
                // The try block catches any exception from the view call or from a null getData().
                // In that case no token is posted and the stack trace is only printed.
                try {
                    // The password login reports to the view through onRegisterSuccess, while the
                    // other flows use onLoginSuccess and onLogout.
                    view.onRegisterSuccess(t.getData());
                    EventBus.getDefault().post(t.getData().getToken(), "login");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if(view!=null){
                    view.showError(errorMsg);
                }
            }
        });
    }

    public void bindWeChat(WxCodeModel model){
        subscribe(service.bindWeChat(model), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                // Success is reported through showError with a fixed message, and the result
                // itself is not read.
                view.showError("绑定微信成功");
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loginBySms(LoginSmsBean loginSmsBean){
        // The request uses service.loginByWeChat, and the returned LoginBean reaches the view
        // through onLogout before the token is posted.
        subscribe(service.loginByWeChat(loginSmsBean), new BaseObserver<LoginBean>(view) {
            @Override
            public void onSuccess(HttpResult<LoginBean> t) {
                view.onLogout(t.getData());
                EventBus.getDefault().post(t.getData().getToken(), "login");
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
