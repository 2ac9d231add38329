/*
 * Each method sends one service request through subscribe, with an observer bound to the view, and
 * routes its result to one view callback. Every failure goes to showError as text. loadRecruitByNo
 * and loadRecruitByPublicNo differ only in the endpoint and feed the same loadJobDetail.
 * applyRecruit and cancelOrder send the identical cancelRecruitApply request but report
 * differently: the first clears the shown recruit, the second refreshes it.
 */
package app.core.common.presenter;

import java.util.List;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.JobRecruitDetailView;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.RecruitApplyStatusModel;

/**
 * Presenter for a worker's recruit orders: job categories, the order in progress, details and
 * cancelling an apply.
 */
public class JobRecruitDetailPresenter extends BasePresenter<JobRecruitDetailView> {

    public JobRecruitDetailPresenter(JobRecruitDetailView view){
        super(view);
    }

    public void loadGeneralOrders(int typeId){
        // Only typeId varies; the other three arguments are fixed. The view gets the unwrapped
        // list from getData, not the HttpResult.
        subscribe(service.fetchRecruitTypes(1, 100, 1, typeId), new BaseObserver<List<GeneralOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<GeneralOrderModel>> t) {
                view.showGeneralOrders(t.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadJobRecruitList(){
        // Despite the name, this fetches the single recruit in progress as one
        // JobRecruitDetailModel and passes the whole result to loadJobRecruitDetail.
        subscribe(service.fetchRecruitProcessing(), new BaseObserver<JobRecruitDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobRecruitDetailModel> t) {
                view.loadJobRecruitDetail(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Cancels the worker's apply (recruit/apply/worker/cancel) and reports through clearJobRecruit.
     */
    public void applyRecruit(RecruitApplyStatusModel model){
        // The observer is typed HttpResult, so the success payload is a nested result that is
        // never read; only the fact of success matters.
        subscribe(service.cancelRecruitApply(model), new BaseObserver<HttpResult>(view) {
            @Override
            public void onSuccess(HttpResult<HttpResult> t) {
                view.clearJobRecruit();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadRecruitByNo(String recruitNo){
        subscribe(service.fetchWorkerRecruitDetail(recruitNo), new BaseObserver<JobRecruitDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobRecruitDetailModel> t) {
                // Receives the whole HttpResult, so the view reads the detail model from it
                // itself.
                view.loadJobDetail(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadRecruitByPublicNo(String recruitNo){
        // Same view callback as loadRecruitByNo, so the view shows a worker-scoped and a public
        // detail in the same way.
        subscribe(service.fetchPublicRecruitDetail(recruitNo), new BaseObserver<JobRecruitDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobRecruitDetailModel> t) {
                view.loadJobDetail(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void cancelOrder(RecruitApplyStatusModel model){
        // Same request and model as applyRecruit, but success reloads the data through
        // refreshJobRecruit instead of clearing it.
        subscribe(service.cancelRecruitApply(model), new BaseObserver<HttpResult>(view) {
            @Override
            public void onSuccess(HttpResult<HttpResult> t) {
                view.refreshJobRecruit();
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
