package app.client.core.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.JobRecruitDetailView;
import com.dorrivan.lws.model.RecruitOrderMatchModel;

/**
 * Presenter for recruit matching. A started match gets its result over the socket, so success
 * has no view callback here; failures go to showError.
 */
public class RecruitPresenter extends BasePresenter<JobRecruitDetailView> {

    public RecruitPresenter(JobRecruitDetailView view){
        super(view);
    }

    public void matchRecruitOrder(RecruitOrderMatchModel model){
        subscribe(service.startRecruitOrder(model), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * The screen closes right after this call, so neither outcome reaches it.
     */
    public void cancelRecruitMatch(){
        subscribe(service.stopRecruitOrder(), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }
}
