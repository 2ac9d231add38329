/*
 * Category callbacks: typed HttpResults carry lists of work categories, skill items and
 * WoCaSubItemModel entries, while refreshing the categories reports an untyped result.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.WoCaSubItemModel;
import com.dorrivan.lws.model.WorkCategoryModel;

import java.util.List;

public interface WorkCategoryView extends BaseView {
    void loadWorkCategories(HttpResult<List<WorkCategoryModel>> result);
    void loadSkillItems(HttpResult<List<SkillItemModel>> result);
    void loadWoCaSubCategories(HttpResult<List<WoCaSubItemModel>> result);
    void refreshCategories(HttpResult result);
}
