/*
 * One refresh callback that receives a raw, untyped HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;

public interface RefreshDataView extends BaseView {
    void refreshData(HttpResult result);
}
