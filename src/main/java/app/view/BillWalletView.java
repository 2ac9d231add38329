/*
 * Bill and wallet callbacks: refreshing the bill list reports a raw HttpResult, while typed
 * HttpResults carry a bill page, the wallet and recharge records.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.BillPageModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.WalletRechargeModel;

public interface BillWalletView extends BaseView {
    void refreshBillList(HttpResult result);
    void loadBillPage(HttpResult<BillPageModel> result);
    void loadWallet(HttpResult<WalletModel> result);
    void loadRechargeRecord(HttpResult<WalletRechargeModel> result);
}
