// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is an AAR
// from the Aliyun console that no registry serves and which needs a carrier SIM: the JSON text of a token answer.
package com.mobile.auth.gatewayauth;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes only vendorName, code, msg, requestCode and token; text that doesn't parse
 * gives null from fromJson, and a missing requestCode reads as 0.
 */
public class TokenRet {
    private String vendorName = "";
    private String code;
    private String msg;
    private int requestCode;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.vendorName = o.optString("vendorName");
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.requestCode = o.optInt("requestCode");
            ret.token = o.optString("token", null);
        } catch (JSONException e) {
            return null;
        }
        return ret;
    }

    public String toJsonString() {
        try {
            JSONObject o = new JSONObject();
            o.put("vendorName", vendorName);
            o.put("code", code);
            o.put("msg", msg);
            o.put("requestCode", requestCode);
            if (token != null) o.put("token", token);
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
