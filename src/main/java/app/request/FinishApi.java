/*
 * Handles the JS bridge "finish" topic. It parses status, code and an optional message from the
 * JSON parameter and maps the status to an AuditStatus. It reports that result once to the
 * registered VerifyListener, closes the hosting Activity, deletes temp files and answers with
 * success. A parse error sends a failure and returns before any of these effects.
 */
package app.request;

import android.app.Activity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.JsBridgeCallback;
import app.jsbridge.JsResult;
import app.util.Logger;
import app.core.verify.api.AuditStatus;
import app.core.verify.api.VerifyListener;

/**
 * <p><code>finish</code>接口用于通知native展现最终的结果。</p>
 */
@JsTopic(topic = "finish")
public class FinishApi extends BaseJsApi {

    @Override
    public String getTopic() {
        return "finish";
    }

    @Override
    public boolean execute(String param, JsBridgeCallback callback) {
        int status;
        String code, message;
        try {
            JSONObject object = new JSONObject(param);
            status = object.getInt("status");
            code = object.getString("code");
            // A missing message becomes an empty string, while a missing status or code throws
            // JSONException and takes the failure path.
            message = object.has("message") ? object.getString("message") : "";
        } catch (JSONException e) {
            if (Logger.isDebugEnabled()) {
                Logger.error("AbsJavaScriptExecuter", e);
            }
            sendFailure(callback);
            logError("FinishApi parse params error", e);
            return false;
        }
        AuditStatus auditStatus = null;
        // Only 1 means pass, and its message is dropped; -1 means not audited; any other value,
        // such as 0 or 2, counts as a failure.
        switch (status) {
            case 1:
                auditStatus = AuditStatus.AUDIT_PASS;
                message = "";
                break;
            case -1:
                auditStatus = AuditStatus.AUDIT_NOT;
                break;
            default:
                auditStatus = AuditStatus.AUDIT_FAIL;
                break;
        }
        VerifyListener verifyListener = AppContext.getInstance().getVerifyListener();
        if (verifyListener != null) {
            verifyListener.onResult(auditStatus, code, message);
            // Clearing the listener after the call means a second finish finds none and reports
            // nothing again.
            AppContext.getInstance().setVerifyListener(null);
        }
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
        clearTempFile();
        callback.complete();
        respond(new JsResult("success"), true);
        return true;
    }

    /**
     * 清楚临时文件
     */
    private void clearTempFile() {
        // Deletion is skipped when no temp path was recorded.
        if (TempFiles.path != null) {
            //清除临时文件
            TempFiles.delete(new File(TempFiles.path));
        }
    }

}
