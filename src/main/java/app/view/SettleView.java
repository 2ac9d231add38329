/*
 * Settlement callbacks whose HttpResults carry either an OrderFinishInfoModel for an order or a
 * SettleModel.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.SettleModel;
import com.dorrivan.lws.model.order.OrderFinishInfoModel;

public interface SettleView extends BaseView {
    void loadOrderFinishInfo(HttpResult<OrderFinishInfoModel> result);
    void loadSettle(HttpResult<SettleModel> result);
}
