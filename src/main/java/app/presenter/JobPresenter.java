/*
 * Requests job listings, job details and one job submission, forwarding each HttpResult to a
 * JobPageView method and each error message to showError. loadJobsPage and loadJobPage both end in
 * view.loadJobPage, so the view handles pages from three endpoints through one method. The two
 * detail methods likewise share loadJobDetailPage.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.util.AppConstants;
import app.view.JobPageView;
import com.dorrivan.lws.model.JobDetailModel;
import com.dorrivan.lws.model.JobModel;
import com.dorrivan.lws.model.JobPageModel;

public class JobPresenter extends BasePresenter<JobPageView> {

    public JobPresenter(JobPageView view){
        super(view);
    }

    public void loadJobsPage(int method, int status){
        // A method of 0 selects the urgent-recruit page for the city in AppConstants.CITY_CODE
        // with the given status. Any other value selects the applicant page, and status is then
        // not sent. Integer.parseInt runs only on the 0 branch and throws NumberFormatException
        // when CITY_CODE is null or holds non-digit text.
        subscribe(method==0 ? service.fetchUrgentRecruitPage(Integer.parseInt(AppConstants.CITY_CODE),
                1, 10, 1, status) : service.fetchRecruitApplicantPage(1, 10, 1), new BaseObserver<JobPageModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobPageModel> t) {
                view.loadJobPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadJobPage(){
        // The first argument is a fixed code rather than AppConstants.CITY_CODE, so this page does
        // not follow the stored city.
        subscribe(service.fetchSimpleUrgentRecruitPage(450100, 1, 10, 1), new BaseObserver<JobPageModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobPageModel> t) {
                view.loadJobPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void publishJob(JobModel jobModel){
        // The raw BaseObserver leaves the result untyped, and on success the view's deleteJob
        // receives it.
        subscribe(service.applyUrgentRecruit(jobModel), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.deleteJob(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadJobInfo(String id){
        // fetchUrgentRecruitDetail here and fetchPrivateUrgentDetail below both feed
        // loadJobDetailPage, so the view cannot tell from the call which endpoint answered.
        subscribe(service.fetchUrgentRecruitDetail(id), new BaseObserver<JobDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobDetailModel> t) {
                view.loadJobDetailPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadJobDetail(String id){
        subscribe(service.fetchPrivateUrgentDetail(id), new BaseObserver<JobDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobDetailModel> t) {
                view.loadJobDetailPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
