/*
 * User callbacks: a raw HttpResult for refreshing user state and a typed one carrying a
 * UserInfoBean.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.UserInfoBean;

public interface UserInfoView extends BaseView {
    void refreshUserState(HttpResult result);
    void loadUserInfoDetail(HttpResult<UserInfoBean> result);
}
