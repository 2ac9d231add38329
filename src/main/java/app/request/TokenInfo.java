package app.request;

import java.io.Serializable;

/**
 * Carries the umid and wua token strings on top of the device fields inherited from DeviceInfo.
 */
public class TokenInfo extends DeviceInfo implements Serializable {

    public String umidToken;

    public String wuaToken;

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
