/*
 * Serves the applicant screen of one recruit order. It lists applications by recruit number and
 * status, and posts a status change for one of them. The list result and the update reply both go
 * to the view as whole HttpResults, and failures go to showError.
 */
package app.presenter.recruit;

import app.common.core.view.recruit.RecruitApplyView;
import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.RecruitApplyStatusModel;
import com.dorrivan.lws.model.UniversalPageModel;
import com.dorrivan.lws.model.recruit.RecruitApplyModel;

/**
 * Presenter for the applicants of one recruit order and their accept/refuse status.
 */
public class RecruitApplyPresenter extends BasePresenter<RecruitApplyView> {

    public RecruitApplyPresenter(RecruitApplyView view){
        super(view);
    }

    /**
     * Only recruitNo and status vary; the remaining arguments are fixed at 1, 100, 1.
     */
    public void loadRecruitApplies(String recruitNo, int status){
        subscribe(service.fetchRecruitApplyPage(recruitNo, 1, 100, 1, status), new BaseObserver<UniversalPageModel<RecruitApplyModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<RecruitApplyModel>> t) {
                view.onListLoaded(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Posts the status change through updateRecruitApplyStatus. The successful reply is untyped
     * because the observer is raw, and it goes to the view's onRequestError.
     */
    public void loadApplyStatus(RecruitApplyStatusModel model){
        subscribe(service.updateRecruitApplyStatus(model), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.onRequestError(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
