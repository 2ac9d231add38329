/*
 * Loads one page of instant orders filtered by status and hands the whole HttpResult to the view,
 * with failures going to showError.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.HistoryOrderPageView;
import com.dorrivan.lws.model.HisOrderPageModel;

/**
 * Presenter for the worker's instant orders, a page at a time.
 */
public class OrderPagePresenter extends BasePresenter<HistoryOrderPageView> {

    public OrderPagePresenter(HistoryOrderPageView view) {
        super(view);
    }

    /**
     * Here status is the first service argument, followed by page, size and a fixed 1.
     * JobRecruitPresenter passes status last, so the two calls are not interchangeable.
     */
    public void loadOrderList(int status, int page, int size) {
        subscribe(service.fetchWorkerOrderPage(status, page, size, 1), new BaseObserver<HisOrderPageModel>(view) {
            @Override
            public void onSuccess(HttpResult<HisOrderPageModel> t) {
                view.loadHisOrderPage(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
