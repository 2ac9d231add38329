/*
 * Callbacks for account results: a raw refresh result and an HttpResult carrying a LoginBean.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.LoginBean;

public interface AccountView extends BaseView{
    void refreshAccount(HttpResult result);
    void loadAccount(HttpResult<LoginBean> result);
}
