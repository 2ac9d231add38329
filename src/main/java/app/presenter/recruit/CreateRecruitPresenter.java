/*
 * Backs a recruit-creation screen with two requests. One loads the job types for a type id and the
 * other publishes the filled-in CreateRecruitModel. Results go to onOrderListLoaded or
 * onCreateSuccess, and failures go to showError.
 */
package app.presenter.recruit;

import java.util.List;

import app.common.core.view.recruit.RecruitCreateView;
import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.recruit.CreateRecruitModel;

/**
 * Presenter for publishing a recruit order and the job types it offers.
 */
public class CreateRecruitPresenter extends BasePresenter<RecruitCreateView> {

    public CreateRecruitPresenter(RecruitCreateView view){
        super(view);
    }

    /**
     * typeId is the only variable argument; the rest are fixed at 1, 100, 1, and the list comes
     * straight from getData().
     */
    public void loadGeneralOrders(int typeId){
        subscribe(service.fetchRecruitTypes(1, 100, 1, typeId), new BaseObserver<List<GeneralOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<GeneralOrderModel>> t) {
                view.onOrderListLoaded(t.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Uses a raw observer, so onCreateSuccess receives an untyped HttpResult. The model is sent as
     * given, with no checks here.
     */
    public void createRecruit(CreateRecruitModel model){
        subscribe(service.createRecruitOrder(model), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.onCreateSuccess(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
