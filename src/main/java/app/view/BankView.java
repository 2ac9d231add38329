/*
 * Bank callbacks: typed results carry a single BankModel or a BankPageModel page, while removing a
 * bank and setting the default bank report raw HttpResults.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.BankModel;
import com.dorrivan.lws.model.BankPageModel;

public interface BankView extends BaseView {
    void loadBank(HttpResult<BankModel> result);
    void removeBank(HttpResult result);
    void loadBankPage(HttpResult<BankPageModel> result);
    void setDefaultBank(HttpResult result);
}
