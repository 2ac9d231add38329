package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend stand-in's real-name endpoints, and a stand-in for the verification server the app's
 * verify flow submits to (POST /cloud/auth/wireless/verify, which can't be had): it checks the
 * request's "acs" HMAC-SHA1 signature, its Content-MD5, its nonce, and that its verify token was
 * issued by user/real/getDescribeVerify; it records the audit (pass when a face photo came with
 * it). user/real/getProfile then marks the user verified and gives a new session token.
 * GET cloud/auth/h5?verifyToken=... is the verification's one plain H5 page: its script asks the
 * host's JS bridge for "option", then calls "finish" with the audit this server recorded for the
 * token (status 1 passed, 0 failed, -1 not audited).
 */
public final class VerifyEndpoints {

    /** The signing key the verification server knows (the app's RealNameVerifier settings). */
    public static final String KEY_ID = "lws-verify";
    public static final String KEY_SECRET = "lws-verify-secret";

    private VerifyEndpoints() {
    }

    public static void register(final Backend b) {
        final Map<String, Backend.User> issued = new HashMap<>();
        final Map<String, String> audits = new HashMap<>();
        final Set<Backend.User> passed = new HashSet<>();
        final Set<String> nonces = new HashSet<>();
        b.on("GET", "user/real/getDescribeVerify", c -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            issued.put(token, c.user);
            return token;
        });
        b.on("GET", "user/real/getProfile", c -> {
            if (!passed.contains(c.user)) {
                throw new Backend.Fail("实名认证未通过");
            }
            c.user.isReal = 1;
            return b.login(c.user);
        });
        b.onRaw("POST", "cloud/auth/wireless/verify", r -> {
            byte[] body = r.getBody().readByteArray();
            String type = r.getHeader("Content-Type");
            if (!checkSignature(r, body) || !nonces.add(r.getHeader("x-acs-signature-nonce"))) {
                return answer(400, "InvalidSignature", null);
            }
            byte[] face = null;
            String json = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                String text = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : text.split(boundary)) {
                    int split = part.indexOf("\r\n\r\n");
                    if (split < 0) {
                        continue;
                    }
                    String head = part.substring(0, split);
                    String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                    if (head.contains("name=\"faceImage\"")) {
                        face = content.getBytes(StandardCharsets.ISO_8859_1);
                    } else if (head.contains("application/json")) {
                        json = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    }
                }
            }
            JsonObject payload;
            try {
                payload = new JsonParser().parse(json).getAsJsonObject();
            } catch (RuntimeException e) {
                return answer(400, "InvalidBody", null);
            }
            String token = payload.has("verifyToken") ? payload.get("verifyToken").getAsString() : null;
            Backend.User user = token == null ? null : issued.remove(token);
            if (user == null || !payload.has("clientInfo")) {
                return answer(400, "InvalidVerifyToken", null);
            }
            // In this stub the audit depends only on whether a non-empty faceImage part arrived,
            // and its bytes are never examined. A real verification server judges the face itself,
            // so here any non-empty image passes.
            String audit = face != null && face.length > 0 ? "AUDIT_PASS" : "AUDIT_FAIL";
            audits.put(token, audit);
            if (audit.equals("AUDIT_PASS")) {
                passed.add(user);
            }
            return answer(200, "OK", audit);
        });
        b.onRaw("GET", "cloud/auth/h5", r -> {
            String audit = audits.get(r.getRequestUrl().queryParameter("verifyToken"));
            int status = audit == null ? -1 : audit.equals("AUDIT_PASS") ? 1 : 0;
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>实名认证</title></head><body>\n"
                    + "<p id=\"sdk\"></p>\n<script>\n"
                    + "var waiting = {}, next = 0;\n"
                    + "function call(topic, data, done) {\n"
                    + "  var id = String(++next);\n"
                    + "  waiting[id] = done;\n"
                    + "  rpBridge.call(topic, JSON.stringify(data), id);\n"
                    + "}\n"
                    + "window.rpBridgeCallback = function (id, result) {\n"
                    + "  if (waiting[id]) waiting[id](result);\n"
                    + "};\n"
                    + "call(\"option\", {}, function (sdk) {\n"
                    + "  document.getElementById(\"sdk\").textContent = sdk.rpSdkName + \" \" + sdk.rpSdkVersion;\n"
                    + "  call(\"finish\", {status: " + status + ", code: \"" + (audit == null ? "AUDIT_NOT" : audit)
                    + "\", message: \"\"}, function () {});\n"
                    + "});\n</script>\n</body></html>\n");
        });
    }

    /** Rebuilds the string the client signed and compares "acs keyId:base64(hmac)" and the body's MD5. */
    static boolean checkSignature(RecordedRequest r, byte[] body) {
        String auth = r.getHeader("Authorization");
        if (auth == null || !auth.startsWith("acs " + KEY_ID + ":")) {
            return false;
        }
        try {
            String md5 = r.getHeader("Content-MD5");
            if (body.length > 0 && (md5 == null || !md5.equals(Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("MD5").digest(body))))) {
                return false;
            }
            String toSign = r.getMethod() + "\n" + value(r, "Accept") + "\n" + value(r, "Content-MD5") + "\n"
                    + value(r, "Content-Type") + "\n" + value(r, "Date") + "\n"
                    + "x-acs-signature-method:" + r.getHeader("x-acs-signature-method") + "\n"
                    + "x-acs-signature-nonce:" + r.getHeader("x-acs-signature-nonce") + "\n"
                    + "x-acs-signature-version:" + r.getHeader("x-acs-signature-version") + "\n"
                    + "x-acs-version:" + r.getHeader("x-acs-version") + "\n"
                    + r.getRequestUrl().encodedPath();
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
            return MessageDigest.isEqual(auth.substring(auth.indexOf(':') + 1).getBytes(StandardCharsets.UTF_8),
                    expected.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    private static String value(RecordedRequest r, String header) {
        String v = r.getHeader(header);
        return v == null ? "" : v;
    }

    private static MockResponse answer(int code, String msg, String audit) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (audit != null) {
            JsonObject data = new JsonObject();
            data.addProperty("audit", audit);
            o.add("data", data);
        }
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(o.toString());
    }
}
