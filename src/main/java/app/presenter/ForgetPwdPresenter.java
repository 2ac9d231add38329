/*
 * Sends SMS verification codes and resets passwords for a PlainActionView. Each request passes the
 * untyped HttpResult to the view on success and the server message to showError on failure.
 */
package app.presenter;

import com.dorrivan.lws.model.ForgetPwdBean;
import com.dorrivan.lws.model.SmsBean;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.PlainActionView;

/**
 * @ordersTitle：          发送验证码，重置密码
 */
public class ForgetPwdPresenter extends BasePresenter<PlainActionView> {
    public ForgetPwdPresenter(PlainActionView view) {
        super(view);
    }


    /**
     * 发送短信验证码
     *
     * @param phone 电话
     * @param type  类型
     */
    public void sendSms(String phone, int type) {
        // The phone and type are wrapped in a new SmsBean, because sendSms takes the bean rather
        // than the two values.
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
                // Success is delivered through onCheckUpdate with the untyped HttpResult, and
                // nothing in this presenter inspects it.
                view.onCheckUpdate(model);
            }
        });
    }

    /**
     * 忘记密码
     *
     * @param forgetPwdBean 实体对象
     */
    public void resetPassword(ForgetPwdBean forgetPwdBean) {
        subscribe(service.resetPassword(forgetPwdBean), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                // A successful reset is delivered through onClearCache with the untyped result,
                // the view callback used only by this request.
                view.onClearCache(model);
            }
        });
    }
}
