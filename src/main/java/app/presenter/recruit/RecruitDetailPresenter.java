/*
 * Serves the publisher's detail screen. loadRecruitDetail fetches one order by its number for
 * onDetailLoaded, and submitRecruitNo posts a cancellation for onCancelSuccess. Each failure
 * reaches showError as its message.
 */
package app.presenter.recruit;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.recruit.RecruitDetailView;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.recruit.RecruitNoModel;

/**
 * Presenter for the publisher's view of one recruit order.
 */
public class RecruitDetailPresenter extends BasePresenter<RecruitDetailView> {

    public RecruitDetailPresenter(RecruitDetailView view){
        super(view);
    }

    /**
     * The whole HttpResult, not just its data, goes to the view, so a reply without data still
     * reaches onDetailLoaded.
     */
    public void loadRecruitDetail(String recruitNo){
        subscribe(service.fetchUserRecruitDetail(recruitNo), new BaseObserver<JobRecruitDetailModel>(view) {
            @Override
            public void onSuccess(HttpResult<JobRecruitDetailModel> t) {
                view.onDetailLoaded(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Cancels the recruit order with this number.
     */
    public void submitRecruitNo(RecruitNoModel recruitNoModel){
        // The observer is raw, so onCancelSuccess gets an untyped HttpResult; the order number
        // travels inside the RecruitNoModel.
        subscribe(service.cancelRecruitUserOrder(recruitNoModel), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.onCancelSuccess(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
