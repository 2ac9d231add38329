/*
 * Fetches the data for a home screen: nearby orders, a page of general orders, two text results
 * and the skill list. Each method makes one subscribe call whose observer hands the result to a
 * NearOrderView method on success, or passes the message to showError on failure. The methods are
 * independent and share only the service and view inherited from BasePresenter. loadNearOrders
 * also reads the location in AppConstants.currentLatLng, and does nothing until a location has
 * been stored.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.util.AppConstants;
import app.view.NearOrderView;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.UniversalPageModel;

import java.util.List;

public class HomePresenter extends BasePresenter<NearOrderView> {

    public HomePresenter(NearOrderView view){
        super(view);
    }

    public void loadNearOrders(){
        // Without a stored location there are no coordinates to send, so the request is skipped
        // and the view gets neither a result nor an error.
        if(AppConstants.currentLatLng==null){
            return;
        }
        // Latitude and longitude go to the service as decimal strings from String.valueOf,
        // followed by four fixed numeric arguments.
        subscribe(service.fetchNearPrivateOrders(String.valueOf(AppConstants.currentLatLng.latitude),
                String.valueOf(AppConstants.currentLatLng.longitude), 5, 500, 1, 1), new BaseObserver<List<NearOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<NearOrderModel>> t) {

                view.showNearOrderList(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadGeneralOrders(){
        subscribe(service.fetchReleaseOrders(1, 10, 1), new BaseObserver<UniversalPageModel<GeneralOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<GeneralOrderModel>> t) {

                // Only the page contents reach the view, unwrapped from the HttpResult and its
                // UniversalPageModel, so a null getData() throws here before the view is called.
                view.showNearGeneralOrderList(t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadNoticeSeller(){
        // The whole String result from fetchProfile is passed to loadNotice.
        subscribe(service.fetchProfile(), new BaseObserver<String>(view) {
            @Override
            public void onSuccess(HttpResult<String> t) {

                view.loadNotice(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadBanner(){
        // The whole String result from fetchDescribeVerify is passed to loadTip.
        subscribe(service.fetchDescribeVerify(), new BaseObserver<String>(view) {
            @Override
            public void onSuccess(HttpResult<String> t) {

                view.loadTip(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadSkill(){
        subscribe(service.fetchSkillList(), new BaseObserver<List<SkillItemModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<SkillItemModel>> t) {
                view.showSkill(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
