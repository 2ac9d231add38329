package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.OrderModel;

public interface OrderActionView extends BaseView {
    /**
     * These three callbacks pair each result with the request code the presenter passes.
     */
    void loadOrderDetail(HttpResult<OrderModel> result, int requestCode);
    void cancelOrder(HttpResult result, int requestCode);
    void confirmOrder(HttpResult result, int requestCode);
    void showToastAndFinish(String message);

    void loadOrderList(HttpResult result);
    void reloadOrderStatus(HttpResult result);
}
