/*
 * Pipeline step that submits the task of the verification result through the shared ApiClient and
 * reports the outcome to the step callback. If the session is already submitted, it skips the
 * request and returns the held result or the node's result. When the session has a biometrics
 * navigator and is waiting for finish, outcomes go to that navigator instead. In that case a pass
 * finishes it, and failures or errors navigate with an error code and then complete the callback.
 */
package app.request;

import android.os.Bundle;
import android.content.Context;

import java.io.IOException;

import app.util.JsonUtils;
import app.core.verify.api.AuditStatus;

/**
 * 提交步骤
 */

public class SubmitStep extends BaseVerifyStep {

    /**
     * Reassigned from the node context on every execute, and read by the request callbacks and by
     * getLogParams.
     */
    public VerifySession session;

    /**
     * Kept across calls; replaced by the node result before a submit and by each response that
     * arrives.
     */
    public VerifyResult result;

    public SubmitStep(Context context) {
        super(context);
    }

    @Override
    public void execute(NodeContext nodeContext, final StepCallback callback) {
        session = nodeContext.session;
        initSession();

        if (session.isSubmitted()) {
            // On an already submitted session an earlier result is kept; the node result is used
            // only when none is held yet.
            if (result == null) {
                result = nodeContext.result;
            }

            if (callback != null) {
                callback.onSuccess(result);
            }
        } else {
            result = nodeContext.result;
            submit(result.getTask(), callback);
        }
    }

    private void submit(PreloadTask task, final StepCallback callback) {
        ApiClient apiClient = ServiceLocator.getInstance().getApiClient();
        // Without a client the method returns without sending a request or calling the callback.
        if (apiClient == null) {
            return;
        }
        apiClient.execute(task, new ApiCallback(result) {

            @Override
            public void onError(IOException e) {
                // In waiting mode a network error clears the waiting flag, passes -10300 to the
                // navigator under KEY_ERROR_DETECT_K, and completes the callback rather than
                // reporting an error.
                if (session.biometricsNavigator != null && session.isNeedWaitingForFinish) {
                    session.setNeedWaitingForFinish(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_ERROR_DETECT_K", -10300);
                    session.biometricsNavigator.navigate(context, bundle);
                    if (callback != null) {
                        callback.onComplete();
                    }
                    return;
                }
                //-10300 服务端网络环境
                result.setErrorCode(-10300);
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(VerifyResponse rawResult) {
                // A null response is reported as an error and keeps the current result.
                if (rawResult == null) {
                    onError(new IOException("empty response"));
                    return;
                }

                // The response replaces the held result before either branch below uses it.
                result = (VerifyResult) rawResult;

                if (session.biometricsNavigator != null && session.isNeedWaitingForFinish) {
                    // Example in waiting mode: AUDIT_PASS finishes the navigator with 0,
                    // AUDIT_FAIL navigates with -10208 and completes the callback, and any other
                    // status finishes with -10302; only AUDIT_FAIL calls the step callback.
                    AuditStatus auditStatus = rawResult.getData().audit;
                    if (auditStatus == AuditStatus.AUDIT_PASS) {
                        session.biometricsNavigator.finish(context, 0, null);
                    } else if (auditStatus == AuditStatus.AUDIT_FAIL) {
                        session.setNeedWaitingForFinish(false);
                        Bundle bundle = new Bundle();
                        bundle.putInt("KEY_ERROR_DETECT_K", -10208);
                        session.biometricsNavigator.navigate(context, bundle);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    } else {
                        session.biometricsNavigator.finish(context, -10302, null);
                    }
                    return;
                }

                if (callback != null) {
                    callback.onSuccess(rawResult);
                }
            }

            @Override
            public void onFailure(VerifyResponse apiResult) {
                // A failed response also replaces the held result before either branch, so the
                // waiting-mode path and the onFailure path both see it.
                result = (VerifyResult) apiResult;
                if (session.biometricsNavigator != null && session.isNeedWaitingForFinish) {
                    session.setNeedWaitingForFinish(false);
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_ERROR_DETECT_K", -10302);
                    session.biometricsNavigator.navigate(context, bundle);
                    if (callback != null) {
                        callback.onComplete();
                    }
                    return;
                }
                //-10302 能检识别结果未通过
                result.setErrorCode(-10302);
                if (callback != null) {
                    callback.onFailure(result);
                }
            }
        });
    }

    @Override
    public String getName() {
        return "identity";
    }

    @Override
    public StepType getType() {
        return StepType.SUBMIT;
    }

    @Override
    public String getBeginEvent() {
        return "submitResultApiBegin";
    }

    @Override
    public String getEndEvent() {
        return "submitResultApiEnd";
    }

    @Override
    public String getLogParams() {
        // Log parameters are the session data as JSON, or the text "null" before the first
        // execute.
        if (session == null) {
            return "null";
        } else {
            return JsonUtils.toJson(session.getData());
        }
    }

    @Override
    public void release() {
    }
}
