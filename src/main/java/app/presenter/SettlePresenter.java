/*
 * Fetches the settlement data for an order and the finish information for an order number. Each
 * typed HttpResult goes to the matching SettleView method and each error message to showError. The
 * two requests are independent and need no call order.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.SettleView;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.SettleModel;
import com.dorrivan.lws.model.order.OrderFinishInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;

public class SettlePresenter extends BasePresenter<SettleView> {

    public SettlePresenter(SettleView view){
        super(view);
    }

    public void loadSettle(OrderBean orderBean){
        // The whole OrderBean is sent as the request.
        subscribe(service.fetchSettleInfo(orderBean), new BaseObserver<SettleModel>(view) {
            @Override
            public void onSuccess(HttpResult<SettleModel> t) {
                view.loadSettle(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadOrderFinishInfo(OrderNoModel orderNoModel){
        // Unlike loadSettle, this request takes an OrderNoModel rather than an OrderBean.
        subscribe(service.fetchWorkOrderFinishInfo(orderNoModel), new BaseObserver<OrderFinishInfoModel>(view) {
            @Override
            public void onSuccess(HttpResult<OrderFinishInfoModel> t) {
                view.loadOrderFinishInfo(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
