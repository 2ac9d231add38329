/*
 * Two typed callbacks, one delivering an IncomeModel and one a UserInfoBean, each wrapped in an
 * HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.IncomeModel;
import com.dorrivan.lws.model.UserInfoBean;

public interface IncomeUserView extends BaseView {
    void loadIncome(HttpResult<IncomeModel> result);

    void loadUserInfo(HttpResult<UserInfoBean> result);
}
