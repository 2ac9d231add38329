package app.request;

import android.content.Context;

/**
 * Liveness: the face photo the caller took for this session (VerifySession.setFaceImage) must be
 * there; it goes to the server with the submit.
 */
public class LivenessStep extends BaseVerifyStep {

    public LivenessStep(Context context) {
        super(context);
    }

    @Override
    public void execute(NodeContext nodeContext, StepCallback callback) {
        initSession();
        VerifySession session = nodeContext.session;
        if (session.faceImage == null || !session.faceImage.isFile() || session.faceImage.length() == 0) {
            VerifyResult result = new VerifyResult();
            result.setErrorCode(-10101);
            result.msg = "no face image";
            callback.onFailure(result);
            return;
        }
        callback.onSuccess(null);
    }

    @Override
    public String getName() {
        return "liveness";
    }

    @Override
    public StepType getType() {
        return StepType.LIVENESS;
    }

    @Override
    public String getLogParams() {
        return nodeContext.session.faceImage == null ? null : nodeContext.session.faceImage.getName();
    }
}
