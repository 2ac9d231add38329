// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which is an AAR
// from the Aliyun console that no registry serves and which needs a carrier SIM: the result codes the stand-in reports.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_GET_TOKEN_SUCCESS = "600000";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    public static final String MSG_ERROR_NO_SIM_FAIL = "未检测到sim卡";
    public static final String CODE_ERROR_USER_CANCEL = "700000";

    private ResultCode() {
    }
}
