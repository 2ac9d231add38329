/*
 * Handles the "device" bridge topic: it builds device info through ClientInfoFactory, replies with
 * its model, OS name, OS version and device id, then records the same params as a successful
 * result.
 */
package app.request;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsParams;

/**
 * Answers the page with this device's model, OS and id.
 */
@JsTopic(topic = "device")
public class DeviceJsApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "device";
    }

    @Override
    public boolean execute(String data, JsBridgeCallback callback) {
        TokenInfo info = ClientInfoFactory.buildDeviceInfo();
        JsParams params = new JsParams();
        params.put("model", info.getModel());
        params.put("osName", info.getOsName());
        params.put("osVersion", info.getOsVersion());
        params.put("deviceId", info.deviceId);
        callback.respond(params);
        sendResult(params, true);
        return true;
    }
}
