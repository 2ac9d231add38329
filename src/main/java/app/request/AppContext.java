package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.ServerEnvironment;
import app.core.verify.api.VerifyListener;
import core.crypto.HmacUtil;

/**
 * SDK-wide settings and state: the app context, environment, server URL, access key used to sign
 * requests, app id, the current verify session and the result listener.
 */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private Context context;
    private ServerEnvironment environment = ServerEnvironment.ONLINE;
    private String serverUrl;
    private String domain;
    private String appId;
    private String appSecret;
    private String accessKeyId;
    private String accessKeySecret;
    private String pendingBody;
    private VerifySession session;
    private VerifyListener verifyListener;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initialize();
    }

    /**
     * Fills what is still unset from the app context: the domain is the package name.
     */
    public void initialize() {
        if (domain == null && context != null) {
            domain = context.getPackageName();
        }
    }

    public Context getContext() {
        return context;
    }

    public ServerEnvironment getEnvironment() {
        return environment;
    }

    public void setEnvironment(ServerEnvironment environment) {
        this.environment = environment;
    }

    /**
     * Base URL (scheme and host, no trailing slash) the verify requests go to; null means the
     * client's own host.
     */
    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setApp(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKey(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * Hex HMAC-SHA1 of data under the access key secret; null without a secret.
     */
    public String sign(String data) {
        if (TextUtils.isEmpty(accessKeySecret)) {
            return null;
        }
        return HmacUtil.encode(HmacUtil.hmacSha1(accessKeySecret, data));
    }

    public String getPendingBody() {
        return pendingBody;
    }

    public void setPendingBody(String pendingBody) {
        this.pendingBody = pendingBody;
    }

    public void clearPendingBody() {
        pendingBody = null;
    }

    /**
     * Starts a new verification for the server's verify token.
     */
    public synchronized VerifySession startSession(String verifyToken) {
        session = new VerifySession(verifyToken);
        return session;
    }

    public synchronized VerifySession getSession() {
        if (session == null) {
            session = new VerifySession(null);
        }
        return session;
    }

    public VerifyListener getVerifyListener() {
        return verifyListener;
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }
}
