/*
 * Drives the sign-in screen through three independent requests: today's sign-in, the sign-in
 * record page and the wallet balance. Each result goes to its own WalletSignView callback and
 * every failure goes to showError. No state is shared between the methods, so they can be called
 * in any order.
 */
package app.presenter;

import com.dorrivan.lws.model.SignPageModel;
import com.dorrivan.lws.model.WalletModel;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.WalletSignView;

/**
 * @ordersTitle： 签到
 */
public class SignPresenter extends BasePresenter<WalletSignView> {

    public SignPresenter(WalletSignView view) {
        super(view);
    }

    /**
     * 今日签到
     */
    public void loadSignRules() {
        // The sign-in response is untyped, so loadAgreement receives the raw HttpResult.
        subscribe(service.signInToday(), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                view.loadAgreement(model);
            }
        });
    }

    public void loadSignPage() {
        // The sign-in record is fetched here, and its typed SignPageModel result is handed to the
        // view's loadSignPage.
        subscribe(service.fetchSignInRecord(), new BaseObserver<SignPageModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<SignPageModel> model) {
                view.loadSignPage(model);
            }
        });
    }

    public void loadSignWallet() {
        // This is the same wallet request as WalletPresenter.getWallet, and the typed WalletModel
        // result goes to loadWallet.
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
}
