/*
 * Serializable verification request body holding client info, a verification token and a list of
 * wireless log entries. Each JSONField annotation fixes the JSON key to the name written there, so
 * renaming a Java field does not change what is serialized.
 */
package app.request;

import com.alibaba.fastjson.annotation.JSONField;

import common.log.model.WirelessLog;

import java.io.Serializable;
import java.util.List;

public class VerifyPayload implements Serializable {

    @JSONField(name = "clientInfo")
    public ClientInfo clientInfo;
    @JSONField(name = "verifyToken")
    public String verifyToken;
    /**
     * Nothing in this class checks the list, so it may be null or empty.
     */
    @JSONField(name = "wirelessLogs")
    public List<WirelessLog> wirelessLogs;

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public List<WirelessLog> getWirelessLogs() {
        return wirelessLogs;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public void setWirelessLogs(List<WirelessLog> wirelessLogs) {
        this.wirelessLogs = wirelessLogs;
    }
}
