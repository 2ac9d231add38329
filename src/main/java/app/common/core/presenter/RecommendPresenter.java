/*
 * Sends the chosen inviter with updateInviter. On success, the whole HttpResult goes to
 * refreshData; on failure, the error text goes to showError.
 */
package app.common.core.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.RefreshDataView;
import com.dorrivan.lws.model.InviterBean;

/**
 * Presenter for setting the user's inviter.
 */
public class RecommendPresenter extends BasePresenter<RefreshDataView> {

    public RecommendPresenter(RefreshDataView view){
        super(view);
    }

    public void submitInviter(InviterBean inviterBean){
        subscribe(service.updateInviter(inviterBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.refreshData(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
