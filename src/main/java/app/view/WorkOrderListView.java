/*
 * Work-order list callbacks: order lists, order history, pending orders and job recruits arrive as
 * plain lists, while WoCaItemModel and WoCaSubItemModel lists arrive wrapped in HttpResults.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.WoCaItemModel;
import com.dorrivan.lws.model.WoCaSubItemModel;

import java.util.List;

public interface WorkOrderListView extends BaseView {
    void showOrderList(List<GeneralOrderModel> list);
    void showOrderHistory(List<GeneralOrderModel> list);
    void loadWoCaSubItems(HttpResult<List<WoCaSubItemModel>> result);
    void showJobRecruits(List<JobRecruitModel> list);
    void showPendingOrders(List<GeneralOrderModel> list);
    void loadWoCaItems(HttpResult<List<WoCaItemModel>> result);
    /**
     * Refresh is the only method here that takes an untyped HttpResult.
     */
    void refreshOrders(HttpResult result);
}
