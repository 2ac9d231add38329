/*
 * Callbacks of a recruit-creating screen: the create result, and a loaded list of general orders.
 */
package app.common.core.view.recruit;

import java.util.List;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.GeneralOrderModel;

public interface RecruitCreateView extends BaseView {
    void onCreateSuccess(HttpResult result);

    void onOrderListLoaded(List<GeneralOrderModel> list);
}
