/*
 * Verify step that copies the session's step log into the submit payload, if one was built, and
 * then always succeeds with no verdict.
 */
package app.request;

import android.content.Context;

import java.util.ArrayList;

/**
 * Puts the session's step log into the submit payload.
 */
public class ReportStep extends BaseVerifyStep {

    public ReportStep(Context context) {
        super(context);
    }

    @Override
    public void execute(NodeContext nodeContext, StepCallback callback) {
        initSession();
        VerifySession session = nodeContext.session;
        if (session.data != null) {
            // Locks the session, as VerifySession.log does, so no entry is added while the list is
            // being copied.
            synchronized (session) {
                session.data.setWirelessLogs(new ArrayList<>(session.logs));
            }
        }
        callback.onSuccess(null);
    }

    @Override
    public String getName() {
        return "report";
    }

    @Override
    public StepType getType() {
        return StepType.REPORT;
    }
}
