/*
 * Updates the user's phone, nickname and pay password, loads user details and sends SMS codes for
 * a UserInfoView. The three update calls share one success path, refreshUserState with the untyped
 * result, so the view cannot tell from the callback which update finished. loadUserInfo is the
 * only call that returns a typed UserInfoBean. Failures from every call go to showError.
 */
package app.presenter;

import com.dorrivan.lws.model.PayPwdBean;
import com.dorrivan.lws.model.SmsBean;
import com.dorrivan.lws.model.UserBean;
import com.dorrivan.lws.model.UserInfoBean;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.UserInfoView;

public class UserPresenter extends BasePresenter<UserInfoView> {

    public UserPresenter(UserInfoView view) {
        super(view);
    }

    public void updateUser(UserBean userBean) {
        // updateUser sends its bean to the phone-update endpoint, while saveUser sends the same
        // bean type to the nickname endpoint.
        subscribe(service.updatePhone(userBean), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.refreshUserState(model);
            }
        });
    }

    public void loadUserInfo() {
        subscribe(service.fetchUserInfo(), new BaseObserver<UserInfoBean>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<UserInfoBean> model) {
                view.loadUserInfoDetail(model);
            }
        });
    }

    public void sendSmsCode(String phone, int type) {
        // The SmsBean is built the same way as in ForgetPwdPresenter.sendSms; only the success
        // handling differs.
        SmsBean smsBean = new SmsBean();
        smsBean.setPhone(phone);
        smsBean.setType(type);
        subscribe(service.sendSms(smsBean), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                // The server's message from a successful send is passed to showError, the same
                // callback that failures use.
                view.showError(model.getMsg());
            }
        });
    }


    public void saveUser(UserBean userBean) {
        subscribe(service.updateNickname(userBean), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.refreshUserState(model);
            }
        });
    }

    /**
     * 设置密码
     *
     * @param payPwdBean
     */
    public void setPayPassword(PayPwdBean payPwdBean) {
        // The pay-password result reaches refreshUserState in the same way as the phone and
        // nickname updates.
        subscribe(service.updatePayPassword(payPwdBean), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.refreshUserState(model);
            }
        });
    }
}
