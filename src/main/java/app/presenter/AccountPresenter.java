/*
 * Requests an OSS upload policy and a WeChat unbind on behalf of an OssPolicyView. Each method
 * hands a service call to subscribe with an observer: onFailure passes the server message to
 * showError, and onSuccess forwards to the view.
 */
package app.presenter;

import com.dorrivan.lws.model.LoginBean;
import com.dorrivan.lws.model.OssPolicyModel;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.OssPolicyView;

public class AccountPresenter extends BasePresenter<OssPolicyView> {
    public AccountPresenter(OssPolicyView view) {
        super(view);
    }

    public void getOssPolicy(int type, String filename) {
        subscribe(service.fetchOssPolicy(type, filename), new BaseObserver<OssPolicyModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<OssPolicyModel> model) {
                view.loadOssPolicy(model);
            }
        });
    }

    public void unbindAccount() {
        subscribe(service.unBindWeChat(), new BaseObserver<LoginBean>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<LoginBean> model) {
                // A successful unbind carries no data to the view. It is reported through
                // showError with a fixed text, and the LoginBean result is not read.
                view.showError("解绑成功");
            }
        });
    }
}
