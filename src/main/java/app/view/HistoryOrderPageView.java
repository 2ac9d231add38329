/*
 * Single callback that hands the implementer one HisOrderPageModel page wrapped in an HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.HisOrderPageModel;

public interface HistoryOrderPageView extends BaseView{

    void loadHisOrderPage(HttpResult<HisOrderPageModel> result);

}
