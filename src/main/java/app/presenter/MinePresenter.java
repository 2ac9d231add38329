/*
 * Loads income and user info for an IncomeUserView and sends the logout request. loadIncome
 * throttles itself with the lastIncomeRequestTime field, so calls within one second of the last
 * accepted call are dropped without any callback. The other two methods send their request on
 * every call.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.util.SpUtils;
import app.view.IncomeUserView;
import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.model.IncomeModel;
import com.dorrivan.lws.model.UserInfoBean;

public class MinePresenter extends BasePresenter<IncomeUserView> {

    public MinePresenter(IncomeUserView view) {
        super(view);
    }

    public void loadIncome() {

        // Skip requests made within a second of the previous one
        long curTime = System.currentTimeMillis();
        // The time is recorded before the request is sent, so even a failed request blocks the
        // next one for a second. For example, a call at 5000 ms sets the mark, calls at 5800 and
        // 6000 ms are skipped, and a call at 6001 ms passes. The field starts at 0, so the first
        // call always passes.
        if (curTime - lastIncomeRequestTime > 1000) {
            lastIncomeRequestTime = curTime;
            subscribe(service.fetchIncome(), new BaseObserver<IncomeModel>(view) {
                @Override
                public void onSuccess(HttpResult<IncomeModel> t) {
                    view.loadIncome(t);
                }

                @Override
                public void onFailure(String errorMsg) {
                    view.showError(errorMsg);
                }
            });
        }
    }

    public void loadUserInfo() {
        subscribe(service.fetchUserInfo(), new BaseObserver<UserInfoBean>(view) {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> t) {

                view.loadUserInfo(t);

            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Logs out; the stored user and token are cleared once the server has answered, so the
     * request still carries the token.
     */
    public void loadAccount() {
        subscribe(service.logout(), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                SpUtils.clearUserInfo(MyApplication.getContext());
            }

            @Override
            public void onFailure(String errorMsg) {
                // The stored user is cleared on failure too, so a failed logout still leaves the
                // app signed out locally, and the view also sees the error.
                SpUtils.clearUserInfo(MyApplication.getContext());
                view.showError(errorMsg);
            }
        });
    }

    /**
     * The field is public and per instance, so the throttle applies only to this presenter and
     * other code can reset it.
     */
    public long lastIncomeRequestTime = 0;

}
