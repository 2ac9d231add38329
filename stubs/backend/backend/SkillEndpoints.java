package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The backend stand-in's skill, work-type, help, region, agent and upload endpoints. Work types,
 * help questions and regions come from data.json; skills, agent applications, the register
 * reward and uploaded files live in {@link Store} (state "skill"). The object store is played
 * by "oss/upload": it takes the form POST that aliyun/oss/getPolicy signs, checks the signature
 * and keeps the file under its key, as the real store does.
 */
public final class SkillEndpoints {

    private static final String OSS_SECRET = "stand-in-oss-secret";

    private SkillEndpoints() {
    }

    /** A skill a user holds: a work class (leaf work type) that can be switched on (1) or off (0). */
    public static class Skill {
        public int id;
        public int userId;
        public String workId;
        public int status = 1;
    }

    public static class Store {
        public final Map<Integer, Skill> skills = new LinkedHashMap<>();
        public final List<JsonObject> agentApplications = new ArrayList<>();
        /** Users who received the register reward. */
        public final Map<Integer, Double> registerRewards = new ConcurrentHashMap<>();
        /** Uploaded objects by key. */
        public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
        final Map<String, Integer> policies = new ConcurrentHashMap<>();
        /** The picture paths the reference data names, served under img/. */
        final Set<String> pictures = ConcurrentHashMap.newKeySet();
        int nextSkillId = 1;

        public List<Skill> skillsOf(int userId) {
            List<Skill> list = new ArrayList<>();
            for (Skill s : skills.values()) {
                if (s.userId == userId) {
                    list.add(s);
                }
            }
            return list;
        }
    }

    private static final String AVATAR_DIR = "head/";

    /** The user's one avatar object: PersonInfoActivity uploads its crop as dir + fileName + ".png". */
    static String avatarFile(Backend.User u) {
        return "u" + u.id;
    }

    static String avatarKey(Backend.User u) {
        return AVATAR_DIR + avatarFile(u) + ".png";
    }

    static String objectUrl(Backend b, String key) {
        return b.baseUrl() + "oss/" + key;
    }

    /**
     * The pictures the reference data names ("image" and "bg" paths) become URLs under img/, where
     * each is served as a plain placeholder: one solid colour per picture.
     */
    static void namePictures(Backend b, JsonElement e, Store store) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                namePictures(b, x, store);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if ((x.getKey().equals("image") || x.getKey().equals("bg")) && x.getValue().isJsonPrimitive()
                        && !x.getValue().getAsString().isEmpty()) {
                    store.pictures.add(x.getValue().getAsString());
                    x.setValue(new JsonPrimitive(b.baseUrl() + "img/" + x.getValue().getAsString()));
                } else {
                    namePictures(b, x.getValue(), store);
                }
            }
        }
    }

    static MockResponse placeholder(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The golden ratio spreads the hues of names that differ in one character.
        g.setColor(Color.getHSBColor((float) (name.hashCode() * 0.6180339887 % 1), 0.45f, 0.85f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    public static Store store(Backend b) {
        return (Store) b.state.get("skill");
    }

    /** The work category (second level) holding the work class, or null. */
    static JsonObject categoryOf(Backend b, String workId) {
        for (JsonElement group : b.data.getAsJsonArray("workTypes")) {
            for (JsonElement cat : group.getAsJsonObject().getAsJsonArray("child")) {
                for (JsonElement cls : cat.getAsJsonObject().getAsJsonArray("child")) {
                    if (cls.getAsJsonObject().get("id").getAsString().equals(workId)) {
                        return cat.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static JsonObject workClass(JsonObject category, String workId) {
        for (JsonElement cls : category.getAsJsonArray("child")) {
            if (cls.getAsJsonObject().get("id").getAsString().equals(workId)) {
                return cls.getAsJsonObject();
            }
        }
        return null;
    }

    /** The region with the id, searched through every level; null if none. */
    static JsonObject area(JsonArray list, int id) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == id) {
                return a;
            }
            if (a.has("child")) {
                JsonObject found = area(a.getAsJsonArray("child"), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Regions without their children, as the area endpoints answer. */
    static JsonArray level(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("child");
            out.add(a);
        }
        return out;
    }

    static String sign(String policy) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(OSS_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void register(final Backend b) {
        final Store store = new Store();
        b.state.put("skill", store);

        // Work types: groups → categories (getIndex) → classes (getChild), as in data.json.
        b.onOpen("GET", "work/type/list", c -> b.data.getAsJsonArray("workTypes"));
        b.onOpen("GET", "work/type/getIndex", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement group : b.data.getAsJsonArray("workTypes")) {
                for (JsonElement cat : group.getAsJsonObject().getAsJsonArray("child")) {
                    JsonObject o = cat.getAsJsonObject().deepCopy();
                    o.remove("child");
                    out.add(o);
                }
            }
            return out;
        });
        b.onOpen("GET", "work/type/getChild", c -> {
            for (JsonElement group : b.data.getAsJsonArray("workTypes")) {
                for (JsonElement cat : group.getAsJsonObject().getAsJsonArray("child")) {
                    if (cat.getAsJsonObject().get("id").getAsString().equals(c.q("id"))) {
                        return cat.getAsJsonObject().getAsJsonArray("child");
                    }
                }
            }
            throw new Backend.Fail("分类不存在");
        });

        b.on("POST", "user/skill/create", c -> {
            JsonArray ids = c.body.has("workId") && c.body.get("workId").isJsonArray()
                    ? c.body.getAsJsonArray("workId") : new JsonArray();
            if (ids.size() == 0) {
                throw new Backend.Fail("请选择技能");
            }
            List<String> held = new ArrayList<>();
            for (Skill s : store.skillsOf(c.user.id)) {
                held.add(s.workId);
            }
            for (JsonElement e : ids) {
                String workId = e.getAsString();
                if (categoryOf(b, workId) == null) {
                    throw new Backend.Fail("技能不存在");
                }
                if (held.contains(workId)) {
                    throw new Backend.Fail("技能已添加");
                }
            }
            for (JsonElement e : ids) {
                Skill s = new Skill();
                s.id = store.nextSkillId++;
                s.userId = c.user.id;
                s.workId = e.getAsString();
                store.skills.put(s.id, s);
            }
            return null;
        });
        // The user's skills grouped by work category: {id,name,image,child:[{id,name,image,status}]}.
        b.on("GET", "user/skill/list", c -> {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (Skill s : store.skillsOf(c.user.id)) {
                JsonObject cat = categoryOf(b, s.workId);
                JsonObject group = groups.get(cat.get("id").getAsString());
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("id", cat.get("id").getAsInt());
                    group.addProperty("name", cat.get("name").getAsString());
                    group.addProperty("image", cat.get("image").getAsString());
                    group.add("child", new JsonArray());
                    groups.put(cat.get("id").getAsString(), group);
                }
                JsonObject cls = workClass(cat, s.workId);
                JsonObject item = new JsonObject();
                item.addProperty("id", s.id);
                item.addProperty("name", cls.get("name").getAsString());
                item.addProperty("image", cls.get("image").getAsString());
                item.addProperty("status", s.status);
                group.getAsJsonArray("child").add(item);
            }
            return groups.values();
        });
        b.on("POST", "user/skill/modify/status", c -> {
            Skill s = store.skills.get(c.body.has("skillId") ? c.body.get("skillId").getAsInt() : -1);
            if (s == null || s.userId != c.user.id) {
                throw new Backend.Fail("技能不存在");
            }
            int status = c.body.has("status") ? c.body.get("status").getAsInt() : -1;
            if (status != 0 && status != 1) {
                throw new Backend.Fail("状态错误");
            }
            s.status = status;
            return null;
        });
        b.on("POST", "user/skill/del", c -> {
            JsonArray ids = c.body.has("ids") && c.body.get("ids").isJsonArray()
                    ? c.body.getAsJsonArray("ids") : new JsonArray();
            if (ids.size() == 0) {
                throw new Backend.Fail("请选择要删除的技能");
            }
            for (JsonElement e : ids) {
                Skill s = store.skills.get(e.getAsInt());
                if (s == null || s.userId != c.user.id) {
                    throw new Backend.Fail("技能不存在");
                }
            }
            for (JsonElement e : ids) {
                store.skills.remove(e.getAsInt());
            }
            return null;
        });

        b.onOpen("GET", "system/help/page", c -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : b.data.getAsJsonArray("helpQuestions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("answer");
                all.add(q);
            }
            return WalletEndpoints.pageOf(WalletEndpoints.page(all, c), b);
        });
        b.onOpen("GET", "system/help/answer", c -> {
            for (JsonElement e : b.data.getAsJsonArray("helpQuestions")) {
                if (e.getAsJsonObject().get("id").getAsInt() == c.qInt("id", -1)) {
                    return e;
                }
            }
            throw new Backend.Fail("问题不存在");
        });

        b.onOpen("GET", "system/area/getProvince", c -> level(b.data.getAsJsonArray("areas")));
        b.onOpen("GET", "system/area/getCity", c -> {
            JsonObject a = area(b.data.getAsJsonArray("areas"), c.qInt("cityId", -1));
            if (a == null) {
                throw new Backend.Fail("地区不存在");
            }
            return a.has("child") ? level(a.getAsJsonArray("child")) : new JsonArray();
        });

        // Agent / part-time sign-up (type = plan: 10, 20 or 30) for a city, confirmed by an SMS code.
        b.on("POST", "agent/apply", c -> {
            JsonObject city = area(b.data.getAsJsonArray("areas"), c.body.has("cityId") ? c.body.get("cityId").getAsInt() : -1);
            if (city == null || !city.has("child")) {
                throw new Backend.Fail("请选择城市");
            }
            if (c.b("name") == null || c.b("name").trim().isEmpty()) {
                throw new Backend.Fail("请输入姓名");
            }
            int type = c.body.has("type") ? c.body.get("type").getAsInt() : 0;
            if (type != 10 && type != 20 && type != 30) {
                throw new Backend.Fail("申请类型错误");
            }
            for (JsonObject a : store.agentApplications) {
                if (a.get("userId").getAsInt() == c.user.id && a.get("type").getAsInt() == type) {
                    throw new Backend.Fail("您已提交过申请");
                }
            }
            b.checkSmsCode(c.b("phone"), c.b("code"));
            JsonObject a = c.body.deepCopy();
            a.addProperty("userId", c.user.id);
            store.agentApplications.add(a);
            return null;
        });
        // Invite records: the users who registered with this user's invite code, and what each earned the inviter.
        b.on("GET", "agent/invite/reward", c -> {
            List<JsonObject> records = new ArrayList<>();
            for (Backend.User u : b.usersByPhone.values()) {
                if (!u.inviter.isEmpty() && u.inviter.equalsIgnoreCase(c.user.inviteCode)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("userId", String.valueOf(u.id));
                    r.addProperty("phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7));
                    r.addProperty("type", u.isReal == 1 ? 1 : 0);
                    r.addProperty("gmtCreate", "");
                    r.addProperty("content", String.valueOf(u.isReal == 1 ? b.data.get("registerReward").getAsDouble() : 0));
                    records.add(r);
                }
            }
            return WalletEndpoints.pageOf(WalletEndpoints.page(records, c), b);
        });
        // The register reward: once per user, and only after real-name verification.
        b.on("GET", "activity/register", c -> {
            if (c.user.isReal == 0) {
                throw new Backend.Fail("请先完成实名认证");
            }
            if (store.registerRewards.containsKey(c.user.id)) {
                throw new Backend.Fail("奖励已领取");
            }
            double fee = b.data.get("registerReward").getAsDouble();
            store.registerRewards.put(c.user.id, fee);
            ((WalletEndpoints.Store) b.state.get("wallet")).addBill(c.user, WalletEndpoints.BILL_REWARD, fee, "注册奖励", null);
            JsonObject o = new JsonObject();
            o.addProperty("rewardFee", fee);
            return o;
        });

        // An upload policy for one object: type 10 the user's avatar, others a new order/complaint photo.
        b.on("GET", "aliyun/oss/getPolicy", c -> {
            int type = c.qInt("type", 0);
            String expiration = java.time.Instant.now().plusSeconds(600).toString();
            String dir = type == 10 ? AVATAR_DIR : "photo/" + c.user.id + "/";
            String fileName = type == 10 ? avatarFile(c.user) : UUID.randomUUID().toString().replace("-", "");
            String policyJson = "{\"expiration\":\"" + expiration + "\",\"conditions\":[[\"starts-with\",\"$key\",\""
                    + dir + fileName + "\"]]}";
            String policy = Base64.getEncoder().encodeToString(policyJson.getBytes(StandardCharsets.UTF_8));
            store.policies.put(policy, type == 10 ? c.user.id : 0);
            JsonObject o = new JsonObject();
            o.addProperty("accessId", "STAND-IN-ACCESS-ID");
            o.addProperty("host", b.baseUrl() + "oss/upload");
            o.addProperty("policy", policy);
            o.addProperty("signature", sign(policy));
            o.addProperty("expire", expiration);
            o.addProperty("dir", dir);
            o.addProperty("fileName", fileName);
            o.addProperty("callback", Base64.getEncoder().encodeToString(
                    "{\"callbackUrl\":\"\",\"callbackBody\":\"filename=${object}\"}".getBytes(StandardCharsets.UTF_8)));
            return o;
        });
        b.onRaw("POST", "oss/upload", request -> upload(b, store, request));
        // The stored objects, and the placeholders of the pictures the data names; anything else is 404.
        b.onRaw("GET", "oss/", request -> {
            // OSS answers a GET with the Content-Type stored for the object and a missing key with
            // an XML NoSuchKey error, while this stub labels every object image/png and gives a
            // bare 404 with no body.
            byte[] object = store.objects.get(request.getRequestUrl().encodedPath().substring("/oss/".length()));
            return object == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(object));
        });
        b.onRaw("GET", "img/", request -> {
            String name = request.getRequestUrl().encodedPath().substring("/img/".length());
            return store.pictures.contains(name) ? placeholder(name) : new MockResponse().setResponseCode(404);
        });
    }

    /** The object store's PostObject: checks policy, signature and key prefix, then keeps the file. */
    static MockResponse upload(Backend b, Store store, RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return ossError(400, "InvalidArgument", "multipart/form-data expected");
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
        }
        String policy = fields.get("policy");
        // Unlike the OSS PostObject service, which accepts any policy signed with the secret of
        // the access key named in OSSAccessKeyId and rejects one whose expiration has passed, this
        // stub accepts only a policy string that aliyun/oss/getPolicy issued, never reads
        // OSSAccessKeyId and never compares the policy's expiration with the clock, so an issued
        // policy stays usable after its ten minutes.
        if (policy == null || !store.policies.containsKey(policy) || !sign(policy).equals(fields.get("signature"))) {
            return ossError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match");
        }
        String policyJson = new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8);
        String prefix = policyJson.replaceAll(".*\"\\$key\",\"([^\"]*)\".*", "$1");
        String key = fields.get("key");
        // OSS requires the file to be the last field of the form and ignores fields after it,
        // while this stub takes the file field from any position.
        if (key == null || !key.startsWith(prefix) || !fields.containsKey("file")) {
            return ossError(403, "AccessDenied", "Invalid according to Policy: Policy Condition failed");
        }
        store.objects.put(key, fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
        int avatarOf = store.policies.get(policy);
        for (Backend.User u : b.usersByPhone.values()) {
            if (u.id == avatarOf) {
                u.avatar = objectUrl(b, key);
            }
        }
        // With a callback field, OSS posts the callback to the named URL and relays that server's
        // answer; this stub makes no such request and answers a fixed {"Status":"OK"} body,
        // picking the status from success_action_status as OSS does.
        int status = "201".equals(fields.get("success_action_status")) ? 201
                : "200".equals(fields.get("success_action_status")) ? 200 : 204;
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setBody(fields.containsKey("callback") ? "{\"Status\":\"OK\"}" : "");
    }

    static MockResponse ossError(int code, String error, String message) {
        // OSS error bodies also carry RequestId and HostId elements, which this stub leaves out.
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/xml")
                .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + error + "</Code><Message>"
                        + message + "</Message></Error>");
    }
}
