package app.request;

import java.io.Serializable;

/**
 * Carries the umid and wua token strings on top of the device fields inherited from DeviceInfo.
 */
public class TokenInfo extends DeviceInfo implements Serializable {

    public String umidToken;

    public String wuaToken;

    public String deviceId;

    public String appId;

    public String appSecret;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setUmidToken(String umidToken) {
        this.umidToken = umidToken;
    }

    public String getUmidToken() {
        return umidToken;
    }

    public void setWuaToken(String wuaToken) {
        this.wuaToken = wuaToken;
    }

    public String getWuaToken() {
        return wuaToken;
    }
}
