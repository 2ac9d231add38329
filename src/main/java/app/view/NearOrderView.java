package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.SkillItemModel;

import java.util.List;

public interface NearOrderView  extends BaseView{
    void showSkillSelection(HttpResult<List<SkillItemModel>> result);
    /**
     * This is the only callback here that receives an unwrapped list.
     */
    void showNearGeneralOrders(List<GeneralOrderModel> list);
    /**
     * The tip and the notice arrive as String bodies inside HttpResult.
     */
    void loadNearOrderTip(HttpResult<String> result);
    void loadNearOrderNotice(HttpResult<String> result);
    void showNearOrderList(HttpResult<List<NearOrderModel>> result);
}
