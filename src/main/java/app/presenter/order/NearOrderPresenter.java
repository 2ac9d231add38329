/*
 * Finds orders near a map point, fetches OSS upload policies for order pictures and takes an order
 * for an OrderSelectionView. loadNearOrders does nothing when given no location. submitWorkOrder
 * carries the caller's list position through to the success callback, so the view receives it
 * together with the result.
 */
package app.presenter.order;

import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.OssPolicyModel;
import com.dorrivan.lws.model.order.WorkOrderModel;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.order.OrderSelectionView;

/**
 * @ordersTitle： 附近的订单
 */
public class NearOrderPresenter extends BasePresenter<OrderSelectionView> {

    public NearOrderPresenter(OrderSelectionView view) {
        super(view);
    }

    public void loadNearOrders(LatLng endLatlng) {
        // Without a location no request is sent and no view callback fires, so the view gets
        // neither a list nor an error.
        if (endLatlng == null) {
            return;
        }
        // Latitude and longitude are sent as decimal strings through String.valueOf, so 31.2
        // becomes "31.2". The four numbers after them are fixed for every call.
        subscribe(service.fetchNearPrivateOrders(
                String.valueOf(endLatlng.latitude),
                String.valueOf(endLatlng.longitude),
                50,
                10000,
                1,
                0), new BaseObserver<List<NearOrderModel>>(view) {

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult<List<NearOrderModel>> model) {
                view.showNearOrderSelection(model);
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
        subscribe(service.fetchOssPolicy(type, filename), new BaseObserver<OssPolicyModel>(view) {
            @Override
            public void onFailure(String message) {
                view.showError("图片添加失败");
                // No policy: the screen counts this picture as done, so its wait ends.
                view.uploadOrderFile(new HttpResult<OssPolicyModel>(), filePath);
            }

            @Override
            public void onSuccess(HttpResult<OssPolicyModel> model) {
                view.uploadOrderFile(model, filePath);
            }
        });
    }

    /**
     * 接单
     *
     * @param workOrderModel
     */
    public void submitWorkOrder(WorkOrderModel workOrderModel, int orderPosition) {
        subscribe(service.createWorkOrder(workOrderModel), new BaseObserver(view) {
            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(HttpResult model) {
                // orderPosition is captured from the call and returned unchanged, so the view can
                // act on the row at that position.
                view.cancelOrderItem(model, orderPosition);
            }
        });
    }
}
