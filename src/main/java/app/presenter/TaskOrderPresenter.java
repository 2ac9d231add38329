/*
 * Loads task order pages, applies for an order and loads an order's public info for a
 * TaskOrderView. Both page methods send their result to loadTaskOrderPage, so the view shows the
 * general pages and the user's own pages through one method. loadMyTaskOrders runs only for a
 * logged-in user, and every failure goes to showError.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.util.AppUtils;
import app.util.Logger;
import app.view.TaskOrderView;
import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.TaskOrderPageModel;
import com.dorrivan.lws.model.order.TaskOrderPublicModel;

public class TaskOrderPresenter extends BasePresenter<TaskOrderView> {

    public TaskOrderPresenter(TaskOrderView view){
        super(view);
    }

    public void loadTaskOrders(int type, int itemType, int status){
        // type, itemType and status go to the service in that order, followed by two zero
        // arguments.
        subscribe(service.fetchWorkOrderPage(type, itemType, status, 0, 0), new BaseObserver<TaskOrderPageModel>(view) {
            @Override
            public void onSuccess(HttpResult<TaskOrderPageModel> t) {

                view.loadTaskOrderPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadTaskOrderDetail(OrderBean orderBean){
        // The request is applyWorkOrder, and on success the view refreshes its task list through
        // refreshTaskOrders.
        subscribe(service.applyWorkOrder(orderBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.refreshTaskOrders(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadTaskOrderPublic(String id){
        subscribe(service.fetchOrderPublicInfo(id), new BaseObserver<TaskOrderPublicModel>(view) {
            @Override
            public void onSuccess(HttpResult<TaskOrderPublicModel> t) {
                view.loadTaskOrderPublic(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }


    public void loadMyTaskOrders(int status, int type, int itemType){
        // Without a login the call returns silently, so the view receives neither data nor an
        // error.
        if(!AppUtils.isLoggedIn(MyApplication.getContext())){
            return;
        }
        // The log entry is written only after the login check has passed.
        Logger.logInfo("api", "getMyTaskOrder");
        // The argument order differs from loadTaskOrders: status comes first, then a fixed 1,
        // type, itemType and 0.
        subscribe(service.fetchWorkerTaskPage(status, 1, type, itemType, 0), new BaseObserver<TaskOrderPageModel>(view) {
            @Override
            public void onSuccess(HttpResult<TaskOrderPageModel> t) {

                view.loadTaskOrderPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
