/*
 * Loads work categories, the current skill list and the sub-types of one category, and creates a
 * skill. Each method forwards its HttpResult to a WorkCategoryView method. Only loadWorkCategories
 * guards against a null view when reporting an error. The calls are independent; loadSubSkills
 * needs the id of a category that the caller picks.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.WorkCategoryView;
import com.dorrivan.lws.model.SkillBean;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.WoCaSubItemModel;
import com.dorrivan.lws.model.WorkCategoryModel;

import java.util.List;

public class SkillPresenter extends BasePresenter<WorkCategoryView> {

    public SkillPresenter(WorkCategoryView view) {
        super(view);
    }

    public void loadWorkCategories() {
        subscribe(service.fetchWorkCategories(), new BaseObserver<List<WorkCategoryModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<WorkCategoryModel>> t) {
                view.loadWorkCategories(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                // The null check avoids a NullPointerException when the failure arrives while no
                // view is held.
                if (view != null) {
                    view.showError(errorMsg);
                }
            }
        });
    }

    public void loadSkills() {
        subscribe(service.fetchSkillList(), new BaseObserver<List<SkillItemModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<SkillItemModel>> t) {
                view.loadSkillItems(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * id selects the category whose sub-types are loaded.
     */
    public void loadSubSkills(final String id) {
        subscribe(service.loadSubWorkTypes(id), new BaseObserver<List<WoCaSubItemModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<WoCaSubItemModel>> t) {
                view.loadWoCaSubCategories(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void saveSkill(SkillBean skillBean) {
        subscribe(service.createSkill(skillBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                // After a save the view gets refreshCategories, and this presenter reloads no
                // list.
                view.refreshCategories(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
