/*
 * Callbacks for clearing the cache, checking for updates and exiting, each given a raw HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;

public interface PlainActionView extends BaseView {
    void onClearCache(HttpResult result);

    void onCheckUpdate(HttpResult result);

    void onExit(HttpResult result);
}
