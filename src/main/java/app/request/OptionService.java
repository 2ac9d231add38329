/*
 * JS bridge handler for the "option" topic. It answers with fixed SDK names and versions, plus a
 * flag telling whether the hosting context is an instance of the imported web view activity.
 */
package app.request;

import android.text.TextUtils;

import com.alibaba.security.realidentity.activity.RPWebViewActivity;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;

@JsTopic(topic = "option")
public class OptionService extends BaseJsApi {
    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        AppContext.getInstance().initialize();
        JsParams jsParams = new JsParams();
        String STATIC_RPSDK = "rpsdk";
        String STATIC_RPSDK_VERSION = "4.5.0";
        if (!TextUtils.isEmpty(STATIC_RPSDK) && !TextUtils.isEmpty(STATIC_RPSDK_VERSION)) {
            jsParams.put("rpSdkName",STATIC_RPSDK);
            jsParams.put("rpSdkVersion",STATIC_RPSDK_VERSION);
            String STATIC_LIVENESS_SDK = "Hisign";
            String STATIC_LIVENESS_SDK_VERSION = "3.3.0";
            jsParams.put("livenessSdkName",STATIC_LIVENESS_SDK);
            jsParams.put("livenessSdkVersion",STATIC_LIVENESS_SDK_VERSION);
            // sdkNoUI is "false" only when the context is that activity. A null or any other
            // context gives "true".
            if (context != null && (context instanceof RPWebViewActivity)) {
                jsParams.put("sdkNoUI","false");
            } else {
                jsParams.put("sdkNoUI","true");
            }
            // The same params are both returned through the callback and passed to sendResult with
            // a success flag.
            callback.respond(jsParams);
            //发送成功结果
            sendResult(jsParams, true);
        } else {
            JsParams buildError = buildError(callback, "NO_INFO");
            //发送失败结果
            sendResult(buildError, false);
        }
        return true;
    }

    @Override
    public String getTopic() {
        return "option";
    }
}
