/*
 * Builds the signed headers for a request. buildAuthHeaders copies any caller body headers, adds
 * environment-specific headers, and calls fillDefaultHeaders to add Accept, versions,
 * Content-Type, Content-MD5, Date and a nonce wherever they are missing. buildSignature then joins
 * the method, selected header values and the resource path into a newline-separated string, and
 * has AppContext sign it. The result is encoded into an "acs <keyId>:<sign>" Authorization header.
 * A missing access key id or an empty signature gives ERROR_CODE, and buildAuthHeaders then
 * returns null.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.ServerEnvironment;
import core.crypto.HmacUtil;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

/**
 * 构建authorization的工具类
 */
public class RequestSigner {

    public static final String TAG = "HeadBuilder";

    /**
     * Separators for the string-to-sign: NEWLINE between fields, and COLON between each x-acs
     * header name and its value.
     */
    public static final String NEWLINE = "\n";
    public static final String COLON = ":";

    /**
     * header
     */
    public static final String ACCEPT = "Accept";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_MD5 = "Content-MD5";
    public static final String DATE = "Date";
    public static final String SIGNATURE_VERSION_HEADER = "x-acs-signature-version";
    public static final String SIGNATURE_METHOD_HEADER = "x-acs-signature-method";
    public static final String SIGNATURE_NONCE_HEADER = "x-acs-signature-nonce";
    public static final String VERSION_HEADER =  "x-acs-version";
    public static final String HOST = "Host";
    public static final String AUTHORIZATION = "Authorization";

    /**
     * Sent as the Host header only when isPreEnv is false.
     */
    public static final String GREEN_HOST = "green.cn-hangzhou.aliyuncs.com";
    public static final int SUCCESS_CODE = 0;
    /**
     * Set by buildSignature when the access key id or the signature is empty.
     */
    public static final int ERROR_CODE = 7002; // 鉴权失败

    /**
     * Shared static map, filled once by the static block below; fillDefaultHeaders copies each
     * entry into a request's map only when that key is absent.
     */
    public static final Map<String, String> DEFAULT_HEADERS = new HashMap<>();

    static {
        // All four values are read back into the string-to-sign, so changing one changes every
        // signature.
        DEFAULT_HEADERS.put(VERSION_HEADER, "2017-01-12");
        DEFAULT_HEADERS.put(ACCEPT, "application/json");
        DEFAULT_HEADERS.put(SIGNATURE_VERSION_HEADER, "1.0");
        DEFAULT_HEADERS.put(SIGNATURE_METHOD_HEADER, "HMAC-SHA1");
    }


    /**
     * A null string returns null instead of throwing; other strings are hashed as getBytes()
     * platform-default bytes (UTF-8 on Android).
     */
    public static String md5Base64(String bytes) {
        if (bytes == null) {
            return null;
        }
        return md5Base64(bytes.getBytes());
    }

    /**
     * Base64 with NO_WRAP so the digest has no line breaks inside a header value; any digest
     * failure is rethrown as an Error.
     */
    public static String md5Base64(byte[] body) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(body);
            return Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new Error("Failed to generate MD5 : " + e.getMessage());
        }
    }


    public static String toGmtDate(Date date) {
        // Locale.UK keeps day and month names in English whatever the device locale, and the
        // zero-offset zone prints "GMT". A new formatter is built per call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat fm = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.UK);
        fm.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return fm.format(date);
    }


    /**
     * Only absent keys are filled, so values the caller already put in the map (for example
     * bodyHeaders) win over these defaults.
     */
    private void fillDefaultHeaders(Map<String, Object> objectHeaders, String body) {
        for (Map.Entry<String, String> item : DEFAULT_HEADERS.entrySet()) {
            String key = item.getKey();
            String value = item.getValue();
            if (!objectHeaders.containsKey(key)) {
                objectHeaders.put(key, value);
            }
        }

        // With a null or empty body, neither Content-Type nor Content-MD5 is added, and
        // buildSignature leaves those two lines blank.
        if (!objectHeaders.containsKey(CONTENT_TYPE) && body != null && body.length() != 0) {
            objectHeaders.put(CONTENT_TYPE, "application/json; charset=utf-8");
        }

        if (!objectHeaders.containsKey(CONTENT_MD5) && body != null && body.length() != 0) {
            objectHeaders.put(CONTENT_MD5, md5Base64(body));
        }

        if (!objectHeaders.containsKey(DATE)) {
            objectHeaders.put(DATE, toGmtDate(new Date()));
        }

        if (!objectHeaders.containsKey(SIGNATURE_NONCE_HEADER)) {
            // A fresh random UUID per request, so two requests with the same Date second still
            // sign different strings.
            objectHeaders.put(SIGNATURE_NONCE_HEADER, UUID.randomUUID().toString());
        }

    }


    public static boolean isPreEnv() {
        // DAILY and PRE both count as pre-environment; that selects the header branch in
        // buildAuthHeaders.
        ServerEnvironment env = AppContext.getInstance().getEnvironment();
        if (env == ServerEnvironment.DAILY || env == ServerEnvironment.PRE) {
            return true;
        }
        return false;
    }


    /**
     * interface to build signature for request
     */
    public SignResult buildSignature(Context context, String resourcePath,
                                     String httpMethod, Map<String, Object> objectHeaders) {
        SignResult signResult = new SignResult();
        // Layout: method, Accept, Content-MD5 or blank, Content-Type or blank, Date, four
        // "name:value" x-acs lines, then resourcePath, with no trailing newline. For example, a
        // bodiless GET gives
        // "GET\napplication/json\n\n\n<date>\nx-acs-signature-method:HMAC-SHA1\n…". An absent
        // Accept or Date is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(httpMethod).append(NEWLINE);
        sb.append(objectHeaders.get(ACCEPT)).append(NEWLINE);
        if (objectHeaders.containsKey(CONTENT_MD5)) {
            sb.append(objectHeaders.get(CONTENT_MD5));
        }
        sb.append(NEWLINE);
        if (objectHeaders.containsKey(CONTENT_TYPE)) {
            sb.append(objectHeaders.get(CONTENT_TYPE));
        }
        sb.append(NEWLINE).append(objectHeaders.get(DATE)).append(NEWLINE)
                .append(SIGNATURE_METHOD_HEADER).append(COLON).append(objectHeaders.get(SIGNATURE_METHOD_HEADER))
                .append(NEWLINE)
                .append(SIGNATURE_NONCE_HEADER).append(COLON).append(objectHeaders.get(SIGNATURE_NONCE_HEADER))
                .append(NEWLINE)
                .append(SIGNATURE_VERSION_HEADER).append(COLON).append(objectHeaders.get(SIGNATURE_VERSION_HEADER))
                .append(NEWLINE)
                .append(VERSION_HEADER).append(COLON).append(objectHeaders.get(VERSION_HEADER))
                .append(NEWLINE)
                .append(resourcePath);

        // The key id is checked before signing, so with no key id AppContext.sign is never called.
        String accessKeyId = AppContext.getInstance().getAccessKeyId();
        if (TextUtils.isEmpty(accessKeyId)) {
            signResult.setCode(ERROR_CODE);
            return signResult;
        }

        // An empty or null result from AppContext.sign is treated as failure, just like a missing
        // key id.
        String signature = AppContext.getInstance().sign(sb.toString());
        if (TextUtils.isEmpty(signature)) {
            signResult.setCode(ERROR_CODE);
            return signResult;
        }

        signResult.setAccessKeyId(accessKeyId);
        signResult.setSignature(signature);
        signResult.setCode(SUCCESS_CODE);
        return signResult;
    }

    /**
     * Same as the five-argument form, with no bodyHeaders.
     */
    public Map<String, Object> buildAuthHeaders(Context context, String resourcePath,
                                                String httpMethod, String body) {
        return buildAuthHeaders(context, resourcePath, httpMethod, body, null);
    }

    /**
     * bodyHeaders (Content-Type and Content-MD5 of a body other than the JSON text) are signed in
     * place of the JSON ones.
     */
    public Map<String, Object> buildAuthHeaders(Context context, String resourcePath,
                                                String httpMethod, String body,
                                                Map<String, Object> bodyHeaders) {
        // A new map per call; bodyHeaders go in first so fillDefaultHeaders keeps them, though the
        // environment headers below overwrite any same-named keys.
        Map<String, Object> objectHeaders = new HashMap<String, Object>();
        if (bodyHeaders != null) {
            objectHeaders.putAll(bodyHeaders);
        }

        // The three x-acs caller headers and Host are sent but are not part of the string-to-sign.
        if (isPreEnv()) {
            objectHeaders.put("x-acs-parent-id", "YOUR_PARENT_ID");
            objectHeaders.put("x-acs-caller-type", "sub");
            objectHeaders.put("x-acs-caller-uid", "YOUR_CALLER_UID");
        } else {
            objectHeaders.put(HOST, GREEN_HOST);
        }

        // Must run before buildSignature, which reads Date, nonce, Content-MD5 and the versions
        // from this map.
        fillDefaultHeaders(objectHeaders, body);

        for (Map.Entry<String, Object> entry : objectHeaders.entrySet()) {
            objectHeaders.put(entry.getKey(), entry.getValue());
        }

        SignResult signResult = buildSignature(context, resourcePath,
                httpMethod, objectHeaders);

        // Callers get null on any signing failure and must check for it.
        if (signResult.getCode() != SUCCESS_CODE) {
            return null;
        }

        // The signature string is converted with HmacUtil.toBytes and then Base64-encoded without
        // line breaks.
        String sign = Base64.encodeToString(HmacUtil.toBytes(signResult.getSignature()), Base64.NO_WRAP);
        objectHeaders.put(AUTHORIZATION, "acs " + signResult.getAccessKeyId() + ":" + sign);
        return objectHeaders;
    }
}
