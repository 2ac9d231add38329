/*
 * Two callbacks, each delivering text as an HttpResult of String.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;

public interface ServiceTextView extends BaseView {
    void loadServiceText(HttpResult<String> result);
    void loadPolicyText(HttpResult<String> result);
}
