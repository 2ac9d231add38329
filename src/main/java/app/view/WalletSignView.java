/*
 * Wallet and signing callbacks: typed results carry a WalletModel or a SignPageModel, and the
 * agreement arrives as a raw HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.SignPageModel;
import com.dorrivan.lws.model.WalletModel;

public interface WalletSignView extends BaseView {
    void loadWallet(HttpResult<WalletModel> result);
    void loadAgreement(HttpResult result);
    void loadSignPage(HttpResult<SignPageModel> result);
}
