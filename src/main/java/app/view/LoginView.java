/*
 * Callbacks for login, registration and logout, each handed a LoginBean directly rather than an
 * HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import com.dorrivan.lws.model.LoginBean;

public interface LoginView extends BaseView {
    void onLoginSuccess(LoginBean bean);

    void onRegisterSuccess(LoginBean bean);

    void onLogout(LoginBean bean);
}
