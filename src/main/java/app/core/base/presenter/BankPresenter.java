/*
 * Each method starts one service request through subscribe, with a BaseObserver bound to the view.
 * On success, the HttpResult goes unchanged to a view method; on failure, the error text goes to
 * showError. Card list and withdrawal settings use typed observers; the three write requests use
 * raw ones whose payload is not read.
 */
package app.core.base.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.BankView;
import com.dorrivan.lws.model.BankBean;
import com.dorrivan.lws.model.BankModel;
import com.dorrivan.lws.model.BankPageModel;
import com.dorrivan.lws.model.DepositBean;

/**
 * Presenter for bank cards and withdrawals. Adding a card and a withdrawal both report through
 * removeBank, unbinding through setDefaultBank.
 */
public class BankPresenter extends BasePresenter<BankView> {

    public BankPresenter(BankView view){
        super(view);
    }

    public void addBank(BankBean bankBean){
        subscribe(service.addBankCard(bankBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                // The callback carries no sign of which request it answers, because withdraw
                // reports through this same method.
                view.removeBank(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void unbindBank(BankBean bankBean){
        subscribe(service.removeBankCard(bankBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.setDefaultBank(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * page, size and sort are passed to fetchBankCards unchanged; the page arrives typed as
     * BankPageModel.
     */
    public void loadBankPage(int page, int size, int sort){
        subscribe(service.fetchBankCards(page, size, sort), new BaseObserver<BankPageModel>(view) {
            @Override
            public void onSuccess(HttpResult<BankPageModel> t) {
                view.loadBankPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * The settings come back as a BankModel and reach the view through loadBank, not through a
     * fee-specific callback.
     */
    public void loadWithdrawFee(){
        subscribe(service.fetchWithdrawSettings(), new BaseObserver<BankModel>(view) {
            @Override
            public void onSuccess(HttpResult<BankModel> t) {
                view.loadBank(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void withdraw(DepositBean depositBean){
        subscribe(service.createWithdraw(depositBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                // Same callback as addBank, so the view handles a withdrawal result exactly as it
                // handles a newly added card.
                view.removeBank(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
