/*
 * Sends order actions and detail requests for an OrderActionView. Every method takes an OrderBean
 * and a type: 0 picks the first service call and any other value picks the second. The HttpResult
 * then goes to a view method. The service call decides what each request does; cancelOrder, for
 * example, calls the start endpoints. Several results arrive at one view method and are told apart
 * by a fixed integer: cancelOrder receives 3 from evaluateOrder and 5 from startOrder, and
 * loadOrderDetail receives 0 or 1.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.OrderActionView;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.OrderModel;

public class OrderPresenter extends BasePresenter<OrderActionView> {

    public OrderPresenter(OrderActionView view){
        super(view);
    }

    /**
     * order is final so the anonymous observer can read it when the response arrives.
     */
    public void applyOrder(final OrderBean order, int type){
        // A type of 0 abandons the order, and any other type cancels it as the worker.
        subscribe(type == 0 ? service.abandonWorkOrder(order) : service.cancelWorkOrderAsWorker(order), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                // The view receives the order's own type from the bean, not the type argument used
                // to pick the endpoint.
                view.confirmOrder(t, order.getType());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void payOrder(OrderBean order, int type){
        // A type of 0 calls finishWorkOrder and any other type calls completeWorkOrder; on success
        // the view reloads its order list.
        subscribe(type == 0 ? service.finishWorkOrder(order) : service.completeWorkOrder(order), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                view.loadOrderList(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void cancelOrder(OrderBean order, int type){
        // A type of 0 starts the order through startWorkOrder, and any other type through
        // startWorkOrderAsWorker.
        subscribe(type == 0 ? service.startWorkOrder(order) : service.startWorkOrderAsWorker(order), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                view.reloadOrderStatus(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void evaluateOrder(OrderBean order, int type){
        subscribe(type == 0 ? service.updateWorkerQuote(order) : service.updateWorkerPrice(order), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                // The fixed 3 here, against 5 in startOrder, is the only thing that separates
                // these two results when they reach cancelOrder.
                view.cancelOrder(t, 3);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void deleteOrder(OrderBean order, int type){
        subscribe(type == 0 ? service.urgeWorkOrderAgain(order) : service.urgeWorkOrder(order), new BaseObserver(view) {
            // Success is ignored, so the view hears back only when the urge request fails.
            @Override
            public void onSuccess(HttpResult t) {

            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * This uses the same endpoint as loadOrderStatus. The view tells them apart by the second
     * argument: 0 here, 1 there. Failures here go to showToastAndFinish rather than showError.
     */
    public void loadOrderDetail(OrderBean order, int type){
        subscribe(type == 0 ? service.fetchWorkerOrderDetail(order) : service.fetchWorkerOrderInfo(order), new BaseObserver<OrderModel>(view) {
            @Override
            public void onSuccess(HttpResult<OrderModel> t) {

                view.loadOrderDetail(t, 0);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showToastAndFinish(errorMsg);
            }
        });
    }

    public void loadOrderStatus(OrderBean order, int type){
        subscribe(type == 0 ? service.fetchWorkerOrderDetail(order) : service.fetchWorkerOrderInfo(order), new BaseObserver<OrderModel>(view) {
            @Override
            public void onSuccess(HttpResult<OrderModel> t) {

                view.loadOrderDetail(t, 1);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void startOrder(OrderBean order, int type){
        // A type of 0 boosts the order and any other type spreads it; the view gets the result at
        // cancelOrder with 5.
        subscribe(type == 0 ? service.boostWorkOrder(order) : service.spreadWorkOrder(order), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {

                view.cancelOrder(t, 5);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
