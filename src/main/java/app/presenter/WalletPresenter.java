/*
 * Loads the bill page and wallet balance, creates recharges and checks a recharge's status for a
 * BillWalletView. recharge passes a typed WalletRechargeModel to loadRechargeRecord.
 * queryRechargeStatus takes an outNo and an orderNo and, on success, calls refreshBillList.
 */
package app.presenter;

import com.dorrivan.lws.model.BillPageModel;
import com.dorrivan.lws.model.RechargeModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.WalletRechargeModel;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.BillWalletView;

/**
 * @ordersTitle： 我的钱包
 */
public class WalletPresenter extends BasePresenter<BillWalletView> {

    public WalletPresenter(BillWalletView view) {
        super(view);
    }

    public void loadBillPage(int page, int limit) {
        // page and limit are passed straight through, and the third argument is fixed at 0 for
        // every bill request.
        subscribe(service.fetchBillPage(page, limit, 0), new BaseObserver<BillPageModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<BillPageModel> model) {
                view.loadBillPage(model);
            }
        });
    }

    public void getWallet() {
        subscribe(service.fetchWalletInfo(), new BaseObserver<WalletModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<WalletModel> model) {
                view.loadWallet(model);
            }
        });
    }

    public void recharge(RechargeModel rechargeModel) {
        subscribe(service.createRecharge(rechargeModel), new BaseObserver<WalletRechargeModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<WalletRechargeModel> model) {
                view.loadRechargeRecord(model);
            }
        });
    }

    public void queryRechargeStatus(String outNo, String orderNo) {
        // The status check uses an untyped observer, so refreshBillList receives the raw
        // HttpResult.
        subscribe(service.fetchRechargeStatus(outNo, orderNo), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                // Failure is handled differently here than in the other methods. Only a message
                // equal to this exact text leads to a view call, which shows a fixed cancel text;
                // any other failure message causes no view call.
                if (message.equals("交易处理中")) {
                    view.showError("充值取消");
                }
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.refreshBillList(model);
            }
        });
    }
}
