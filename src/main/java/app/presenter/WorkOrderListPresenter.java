/*
 * Drives the home tab. Each method fires one request and hands its outcome to a different
 * WorkOrderListView callback, and the presenter keeps no state between calls. Paged replies are
 * unwrapped to getPage() and list replies to getData() before they reach the view, while work
 * categories and the skill result go over as the whole HttpResult. Every failure is shown through
 * showError.
 */
package app.presenter;

import java.util.List;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.util.AppConstants;
import app.view.WorkOrderListView;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.SkillBean;
import com.dorrivan.lws.model.UniversalPageModel;
import com.dorrivan.lws.model.WoCaItemModel;

/**
 * Presenter for the home tab: banner, deal records, open recruits, recruit categories, work
 * categories and adding a skill.
 */
public class WorkOrderListPresenter extends BasePresenter<WorkOrderListView> {

    public WorkOrderListPresenter(WorkOrderListView view){
        super(view);
    }

    /**
     * The carousel reply is a plain list and is passed to showOrderList as it is.
     */
    public void loadBanners(){
        subscribe(service.fetchCarousel(), new BaseObserver<List<GeneralOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<GeneralOrderModel>> t) {
                view.showOrderList(t.getData());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Fixed arguments 1, 10, 1. getData() is read without a null check, so a successful reply must
     * carry data.
     */
    public void loadDealRecords(){
        subscribe(service.fetchTransactionOrders(1, 10, 1), new BaseObserver<UniversalPageModel<GeneralOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<GeneralOrderModel>> t) {
                view.showOrderHistory(t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Open recruits of the current city (the district code with its last two digits zeroed).
     * Without a located district no request is made.
     */
    public void loadJobRecruits(){
        // Only null is screened here; an empty or non-numeric code makes parseInt throw
        // NumberFormatException.
        if(AppConstants.DISTRICT_CODE==null){
            return;
        }
        // Integer division drops the last two digits and the multiplication restores the width.
        // For example, "320506" gives 3205 and then 320500.
        int cityId = Integer.parseInt(AppConstants.DISTRICT_CODE) / 100 * 100;
        subscribe(service.fetchSimpleRecruitPage(cityId, 1, 10, 1), new BaseObserver<UniversalPageModel<JobRecruitModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<JobRecruitModel>> t) {
                view.showJobRecruits(t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Pending orders come from the recruit-type page request and are unwrapped to its page for
     * showPendingOrders.
     */
    public void loadPendingOrders(){
        subscribe(service.fetchRecruitTypePage(1, 10, 1), new BaseObserver<UniversalPageModel<GeneralOrderModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<GeneralOrderModel>> t) {
                view.showPendingOrders(t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Passes level straight to loadWorkTypes, so the caller chooses which level is loaded; the
     * view gets the whole result.
     */
    public void loadWorkCategories(int level){
        subscribe(service.loadWorkTypes(level), new BaseObserver<List<WoCaItemModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<WoCaItemModel>> t) {
                view.loadWoCaItems(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * The observer is raw, so the reply is an untyped HttpResult. After the skill is created, the
     * view's refreshOrders receives that result.
     */
    public void addSkill(SkillBean skillBean){
        subscribe(service.createSkill(skillBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                view.refreshOrders(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
