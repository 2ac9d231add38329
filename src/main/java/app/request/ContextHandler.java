/*
 * Verify step that stops the run with error -10001 when the session has no verify token. Otherwise
 * it builds the submit payload, stores it on the session where ReportStep later adds the log, and
 * puts a PreloadTask for WirelessVerifyRequest into the run's result, which PrefetchTask checks.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sets up the run: the submit payload (client info, verify token, step log) and its task, with the
 * face photo as a file when there is one.
 */
public class ContextHandler extends BaseVerifyStep {

    public ContextHandler(Context context) {
        super(context);
    }

    @Override
    public void execute(NodeContext nodeContext, StepCallback callback) {
        initSession();
        VerifySession session = nodeContext.session;
        if (TextUtils.isEmpty(session.verifyToken)) {
            VerifyResult result = new VerifyResult();
            result.setErrorCode(-10001);
            result.msg = "no verify token";
            callback.onFailure(result);
            return;
        }
        VerifyPayload payload = new VerifyPayload();
        payload.setClientInfo(ClientInfoFactory.buildClientInfo());
        payload.setVerifyToken(session.verifyToken);
        session.data = payload;
        Map<String, File> files = new HashMap<>();
        // Without a face image the task carries an empty file map rather than null.
        if (session.faceImage != null) {
            files.put("faceImage", session.faceImage);
        }
        // The task holds the same payload object as session.data, so later changes to it change
        // what is sent.
        nodeContext.result = new VerifyResult(new PreloadTask(WirelessVerifyRequest.class, payload, files));
        callback.onSuccess(null);
    }

    @Override
    public String getName() {
        return "context";
    }

    @Override
    public StepType getType() {
        return StepType.CONTEXT;
    }
}
