/*
 * Lists, switches and deletes a worker's skills for a SkillView. Each method sends one request,
 * and its success goes to a view method. A failed switch is shown through showSkillTip, while the
 * other failures use showError.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.SkillView;
import com.dorrivan.lws.model.DelSkillBean;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.SkillOnOffBean;

import java.util.List;

public class SkillManagePresenter extends BasePresenter<SkillView> {

    public SkillManagePresenter(SkillView view){
        super(view);
    }

    public void loadSkills(){
        subscribe(service.fetchSkillList(), new BaseObserver<List<SkillItemModel>>(view) {
            @Override
            public void onSuccess(HttpResult<List<SkillItemModel>> t) {
                // The full HttpResult is passed on, so the view must unwrap the list itself.
                view.showSkillItems(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void switchSkill(SkillOnOffBean skillOnOffBean){
        subscribe(service.updateSkillStatus(skillOnOffBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                // A successful switch reaches the view at clearSkills with the untyped result.
                view.clearSkills(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showSkillTip(errorMsg);
            }
        });
    }

    public void deleteSkill(DelSkillBean delSkillBean){
        subscribe(service.deleteSkill(delSkillBean), new BaseObserver(view) {
            @Override
            public void onSuccess(HttpResult t) {
                // After a delete the view gets refreshSkills, and the skill list is not fetched
                // again here.
                view.refreshSkills(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
