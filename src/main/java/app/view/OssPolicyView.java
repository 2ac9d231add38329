/*
 * One callback delivering an OssPolicyModel wrapped in an HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.OssPolicyModel;

public interface OssPolicyView extends BaseView {
    void loadOssPolicy(HttpResult<OssPolicyModel> result);
}
