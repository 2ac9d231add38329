/*
 * Callbacks for job recruitment and general orders: two methods take HttpResults holding a
 * JobRecruitDetailModel, and three take ready lists of orders or recruits.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.JobRecruitModel;

import java.util.List;

public interface JobRecruitDetailView extends BaseView {
    /**
     * These default bodies do nothing, so implementers override clearJobRecruit and
     * refreshJobRecruit only when they need them.
     */
    default void clearJobRecruit() {}

    void loadJobRecruitDetail(HttpResult<JobRecruitDetailModel> result);

    default void refreshJobRecruit() {}

    void loadJobDetail(HttpResult<JobRecruitDetailModel> result);

    void showGeneralOrders(List<GeneralOrderModel> list);

    void showJobRecruitList(List<JobRecruitModel> list);

    void showGeneralOrderList(List<GeneralOrderModel> list);
}
