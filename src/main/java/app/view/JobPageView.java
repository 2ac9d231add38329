/*
 * Job callbacks: typed results carry a JobPageModel page or one JobDetailModel, and deleting a job
 * reports a raw HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.JobDetailModel;
import com.dorrivan.lws.model.JobPageModel;

public interface JobPageView extends BaseView {
    void loadJobPage(HttpResult<JobPageModel> result);
    void loadJobDetailPage(HttpResult<JobDetailModel> result);
    void deleteJob(HttpResult result);
}
