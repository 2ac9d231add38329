package app.view.order;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.OssPolicyModel;

import java.util.List;

public interface OrderSelectionView extends BaseView{
    /**
     * Pairs a raw HttpResult with the list position the presenter was handed.
     */
    void cancelOrderItem(HttpResult result, int position);

    void uploadOrderFile(HttpResult<OssPolicyModel> result, String filePath);
    void showNearOrderSelection(HttpResult<List<NearOrderModel>> result);
}
