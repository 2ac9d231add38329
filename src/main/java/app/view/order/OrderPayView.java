/*
 * Payment callbacks: failures arrive as a raw HttpResult, wallet, pay and order information as
 * typed HttpResults, and the payment outcome as an AppConstants.OrderAction value rather than a
 * result.
 */
package app.view.order;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import app.util.AppConstants;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.order.OrderInfoModel;
import com.dorrivan.lws.model.order.OrderPayInfoModel;

public interface OrderPayView extends BaseView{
    void onRequestFailed(HttpResult result);
    void onWalletFee(HttpResult<WalletModel> result);
    void onPayResult(AppConstants.OrderAction action);
    void onPayInfo(HttpResult<OrderPayInfoModel> result);
    void onOrderInfo(HttpResult<OrderInfoModel> result);
}
