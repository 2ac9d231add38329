/*
 * Order info callbacks: an OssPolicyModel result comes paired with a file path, upload errors
 * arrive as a message string, and order details arrive typed as OrderInfoModel.
 */
package app.view.order;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.OrderInfoModel;

public interface OrderInfoView extends BaseView {
    void uploadOssFile(HttpResult<OssPolicyModel> result, String filePath);
    void showUploadError(String message);
    void loadOrderInfo(HttpResult<OrderInfoModel> result);
}
