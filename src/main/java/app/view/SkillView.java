/*
 * Skill callbacks: a typed HttpResult holds the list of skill items, clearing and refreshing
 * report raw results, and tips arrive as a plain message string.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.SkillItemModel;

import java.util.List;

public interface SkillView extends BaseView {
    void clearSkills(HttpResult result);
    void showSkillItems(HttpResult<List<SkillItemModel>> result);
    void showSkillTip(String message);
    void refreshSkills(HttpResult result);
}
