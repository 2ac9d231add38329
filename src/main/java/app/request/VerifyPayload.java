package app.request;

import com.alibaba.fastjson.annotation.JSONField;

import common.log.model.WirelessLog;

import java.io.Serializable;
import java.util.List;

public class VerifyPayload implements Serializable {

    @JSONField(name = "clientInfo")
    public ClientMeta clientInfo;
    @JSONField(name = "verifyToken")
    public String verifyToken;
    @JSONField(name = "wirelessLogs")
    public List<WirelessLog> wirelessLogs;

    public ClientMeta getClientInfo() {
        return clientInfo;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public List<WirelessLog> getWirelessLogs() {
        return wirelessLogs;
    }

    public void setClientInfo(ClientMeta clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public void setWirelessLogs(List<WirelessLog> wirelessLogs) {
        this.wirelessLogs = wirelessLogs;
    }
}
