/*
 * Mutable state of one verification, read and written by the steps and bridge handlers:
 * ContextHandler builds the payload from the token and face image, ReportStep copies the logs into
 * it, and ProfileJsApi reports the token and submitted flag.
 */
package app.request;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.log.model.WirelessLog;

/**
 * One verification: the server's verify token, the face photo, the step log and the request data.
 */
public class VerifySession {
    public String verifyToken;
    public File faceImage;
    public BiometricsNavigator biometricsNavigator;
    public boolean isNeedWaitingForFinish;
    public boolean submitted;
    public StepType currentStep;
    public VerifyPayload data;
    public final List<WirelessLog> logs = new ArrayList<>();

    public VerifySession(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public void setNeedWaitingForFinish(boolean needWaitingForFinish) {
        this.isNeedWaitingForFinish = needWaitingForFinish;
    }

    public void setFaceImage(File faceImage) {
        this.faceImage = faceImage;
    }

    public VerifyPayload getData() {
        return data;
    }

    /**
     * Synchronized on the session, which ReportStep also locks while copying, so the copy never
     * sees a half-done add.
     */
    public synchronized void log(String event, String params) {
        logs.add(new WirelessLog(event, params, System.currentTimeMillis()));
    }
}
