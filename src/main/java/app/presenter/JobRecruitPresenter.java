/*
 * Loads one page of recruit orders filtered by status into a JobRecruitDetailView, and passes null
 * on when the reply has no data.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.JobRecruitDetailView;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.UniversalPageModel;

/**
 * Presenter for the worker's recruit orders, a page at a time.
 */
public class JobRecruitPresenter extends BasePresenter<JobRecruitDetailView> {

    public JobRecruitPresenter(JobRecruitDetailView view) {
        super(view);
    }

    /**
     * The service takes page and size first, then a fixed 1, then status last;
     * OrderPagePresenter's request puts status first instead.
     */
    public void loadRecruitList(int status, int page, int size) {
        subscribe(service.fetchRecruitPage(page, size, 1, status), new BaseObserver<UniversalPageModel<JobRecruitModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<JobRecruitModel>> t) {
                view.showJobRecruitList(t.getData() == null ? null : t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
