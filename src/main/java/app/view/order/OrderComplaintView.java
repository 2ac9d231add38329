/*
 * Complaint callbacks: an OssPolicyModel result arrives together with a file path, errors arrive
 * as a message string, and complaint tags arrive as a typed list.
 */
package app.view.order;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.OrderComplaintTagModel;

import java.util.List;

public interface OrderComplaintView extends BaseView {
    void uploadComplaintImage(HttpResult<OssPolicyModel> result, String filePath);
    void showComplaintError(String message);
    void loadComplaintTags(HttpResult<List<OrderComplaintTagModel>> result);
}
