/*
 * Version callbacks that receive either a VersionModel or a VersionDetailModel, each wrapped in an
 * HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.VersionDetailModel;
import com.dorrivan.lws.model.VersionModel;

public interface VersionView extends BaseView {
    void loadVersion(HttpResult<VersionModel> result);
    void loadVersionDetail(HttpResult<VersionDetailModel> result);
}
