/*
 * Task-order callbacks: typed HttpResults deliver a task-order page, a history-order page and
 * public task-order data, while refreshing the task orders reports an untyped result.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.HisOrderPageModel;
import com.dorrivan.lws.model.TaskOrderPageModel;
import com.dorrivan.lws.model.order.TaskOrderPublicModel;

public interface TaskOrderView extends BaseView {
    void loadTaskOrderPage(HttpResult<TaskOrderPageModel> result);
    void refreshTaskOrders(HttpResult result);
    void loadHisOrderPageList(HttpResult<HisOrderPageModel> result);
    void loadTaskOrderPublic(HttpResult<TaskOrderPublicModel> result);
}
