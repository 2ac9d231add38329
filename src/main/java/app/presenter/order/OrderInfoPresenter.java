/*
 * Loads a work order's details, fetches OSS policies for picture uploads and submits an evaluation
 * for an OrderInfoView. uploadImage ends in an uploadOssFile call on both success and failure.
 * That call carries the policy on success or an empty HttpResult on failure, so the view always
 * receives the filePath back.
 */
package app.presenter.order;

import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.OrderEvaluateModel;
import com.dorrivan.lws.model.order.OrderInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.order.OrderInfoView;

/**
 * @ordersTitle： 订单详情
 */
public class OrderInfoPresenter extends BasePresenter<OrderInfoView> {
    public OrderInfoPresenter(OrderInfoView view) {
        super(view);
    }


    public void loadOrderInfo(OrderNoModel orderNoModel) {
        // This is the same request as OrderActionPresenter.loadOrderDetail, but here the order
        // goes to loadOrderInfo.
        subscribe(service.fetchWorkOrderInfo(orderNoModel), new BaseObserver<OrderInfoModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<OrderInfoModel> model) {
                view.loadOrderInfo(model);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param type
     * @param filename
     */
    public void uploadImage(int type, String filename, String filePath) {
        // Only the OSS policy is requested here. filePath is held by the callback and passed to
        // uploadOssFile with the policy (an empty result if this request fails).
        subscribe(service.fetchOssPolicy(type, filename), new BaseObserver<OssPolicyModel>(view) {
            @Override
            public void onFailure(String message) {
                // Unlike the complaint and near-order uploads, this shows the server's own failure
                // message, followed by the empty-result callback.
                view.showError(message);
                view.uploadOssFile(new HttpResult<OssPolicyModel>(), filePath);
            }

            @Override
            public void onSuccess(HttpResult<OssPolicyModel> model) {
                view.uploadOssFile(model, filePath);
            }
        });
    }

    public void evaluateOrder(OrderEvaluateModel evaluateModel) {
        subscribe(service.evaluateWorkOrder(evaluateModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                // A successful evaluation is reported through showUploadError with a fixed text,
                // and the response is not read.
                view.showUploadError("评价成功");
            }
        });
    }
}
