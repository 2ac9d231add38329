/*
 * Nearby-order callbacks: skills and nearby orders arrive as HttpResults holding lists, the tip
 * and notice as HttpResults holding strings, and general orders as a plain list.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.NearOrderModel;
import com.dorrivan.lws.model.SkillItemModel;

import java.util.List;

public interface NearOrderView  extends BaseView{
    void showSkill(HttpResult<List<SkillItemModel>> result);
    void showNearGeneralOrderList(List<GeneralOrderModel> list);
    void loadTip(HttpResult<String> result);
    void loadNotice(HttpResult<String> result);
    void showNearOrderList(HttpResult<List<NearOrderModel>> result);
}
