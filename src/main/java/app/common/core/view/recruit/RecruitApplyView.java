package app.common.core.view.recruit;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.UniversalPageModel;
import com.dorrivan.lws.model.recruit.RecruitApplyModel;

public interface RecruitApplyView extends BaseView {
    void onListLoaded(HttpResult<UniversalPageModel<RecruitApplyModel>> result);

    /**
     * Called when a status change succeeds; the screen reloads and shows the server's message.
     */
    void onRequestError(HttpResult result);
}
