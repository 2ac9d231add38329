/*
 * Fetches version detail, version info, the current working orders and a sign token for a
 * VersionHistoryView. Each method sends one independent request whose typed HttpResult goes to a
 * view method. Three of the four methods report failures to showError.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.VersionHistoryView;
import com.dorrivan.lws.model.HisOrderModel;
import com.dorrivan.lws.model.VersionDetailModel;
import com.dorrivan.lws.model.VersionModel;

/**
 * Presenter for version information, history orders and the socket sign.
 */
public class VersionPresenter extends BasePresenter<VersionHistoryView> {

    public VersionPresenter(VersionHistoryView view){
        super(view);
    }

    public void loadVersionDetail(int i){
        // The first argument is fixed at 1, and i is passed as the second.
        subscribe(service.fetchVersionDetail(1, i), new BaseObserver<VersionDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<VersionDetailModel> t) {
                view.loadVersionDetailInfo(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadVersion(int version){
        // The same fixed 1 as in loadVersionDetail comes first, with version as the second
        // argument.
        subscribe(service.fetchVersion(1, version), new BaseObserver<VersionModel>(view) {
            @Override
            public void onSuccess(HttpResult<VersionModel> t) {
                view.loadVersionInfo(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadHisOrders(){
        // The history orders come from fetchWorkingOrder.
        subscribe(service.fetchWorkingOrder(), new BaseObserver<HisOrderModel>(view) {
            @Override
            public void onSuccess(HttpResult<HisOrderModel> t) {

                view.loadHisOrder(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadSocketSign(){
        subscribe(service.fetchSignToken(), new BaseObserver<String>(view) {
            @Override
            public void onSuccess(HttpResult<String> t) {
                // The token string reaches the view through loadVersionText.
                view.loadVersionText(t);
            }

            // Failures are dropped, so the view is never told when the token request fails.
            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }
}
