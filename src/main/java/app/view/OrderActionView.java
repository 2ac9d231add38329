package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.OrderModel;

public interface OrderActionView extends BaseView {
    /**
     * These three callbacks pair each result with the orderId it concerns.
     */
    void loadOrderDetail(HttpResult<OrderModel> result, int orderId);
    void cancelOrder(HttpResult result, int orderId);
    void confirmOrder(HttpResult result, int orderId);
    void showToast2(String message);

    void loadOrderList(HttpResult result);
    void reloadOrderStatus(HttpResult result);
}
