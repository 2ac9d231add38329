/*
 * View contract that receives the loaded recruit detail and the result of a cancel request.
 */
package app.view.recruit;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.JobRecruitDetailModel;

public interface RecruitDetailView extends BaseView {
    void onDetailLoaded(HttpResult<JobRecruitDetailModel> result);

    void onCancelSuccess(HttpResult result);
}
