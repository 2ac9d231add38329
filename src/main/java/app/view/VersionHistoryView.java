/*
 * Callbacks mixing version and history data: version text as a String result, a HisOrderModel, and
 * VersionModel and VersionDetailModel results, each wrapped in an HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.HisOrderModel;
import com.dorrivan.lws.model.VersionDetailModel;
import com.dorrivan.lws.model.VersionModel;

public interface VersionHistoryView extends BaseView {
    void loadVersionText(HttpResult<String> result);
    void loadHisOrder(HttpResult<HisOrderModel> result);
    void loadVersionInfo(HttpResult<VersionModel> result);
    void loadVersionDetailInfo(HttpResult<VersionDetailModel> result);
}
