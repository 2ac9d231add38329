package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend server, which can't be had: a small working replacement on
 * MockWebServer. It keeps its state in memory and answers in the app's HttpResult shape
 * ({"code":1 for success,"msg","data"}). Each area registers the endpoints the app calls
 * (see the *Endpoints classes beside this one); reference data is in data.json.
 */
public class Backend extends Dispatcher {

    /** A request as an endpoint sees it. */
    public static class Call {
        public RecordedRequest request;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public User user;
        /** The message of a successful answer. */
        public String msg = "成功";

        public String q(String key) {
            return query.get(key);
        }

        public int qInt(String key, int def) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        public String b(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An endpoint: returns the data of a successful answer, or throws Fail. */
    public interface Handler {
        Object handle(Call call) throws Fail;
    }

    /** An endpoint that answers the whole HTTP response itself (a server other than the app's). */
    public interface RawHandler {
        MockResponse handle(RecordedRequest request);
    }

    /** A refused request: answered with code 0 (or the given code) and the message. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An account of the app. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String tradePassword = "";
        public String nickName;
        public String avatar = "";
        public String inviteCode;
        public String inviter = "";
        public String wxOpenId = "";
        public int isReal;
        public double balance;
        public String token;
        /** The worker's state as its socket last reported it: taking orders, and where. */
        public boolean working;
        public String lat;
        public String lon;
    }

    public final Gson gson = new Gson();
    public final MockWebServer server = new MockWebServer();
    public final JsonObject data;
    public final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    public final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<Integer, WebSocket> sockets = new ConcurrentHashMap<>();
    /** Each area's own store, by area name (e.g. "wallet"), for its endpoints and for tests. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Map<String, RawHandler> rawHandlers = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Random random = new Random();
    private int nextUserId = 1000;

    public Backend() {
        data = new JsonParser().parse(new InputStreamReader(
                Backend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        AccountEndpoints.register(this);
        MainEndpoints.register(this);
        WorkOrderEndpoints.register(this);
        WalletEndpoints.register(this);
        SkillEndpoints.register(this);
        RecruitEndpoints.register(this);
        VerifyEndpoints.register(this);
        server.setDispatcher(this);
    }

    /** Starts on loopback; the app's base URL is {@link #baseUrl()}. */
    public Backend start() throws IOException {
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        SkillEndpoints.namePictures(this, data, SkillEndpoints.store(this));
        return this;
    }

    /** Also Dispatcher's hook, which MockWebServer calls once its own shutdown has begun. */
    @Override
    public void shutdown() {
        if (stopping) {
            return;
        }
        stopping = true;
        for (WebSocket ws : sockets.values()) {
            ws.close(1001, "shutdown");
        }
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private volatile boolean stopping;

    public String baseUrl() {
        return server.url("/").toString();
    }

    public String wsUrl() {
        return baseUrl().replaceFirst("^http", "ws") + "ws/";
    }

    /** An endpoint that needs a logged-in user (the token in the Authorization header). */
    public void on(String method, String path, Handler handler) {
        handlers.put(method + " " + path, handler);
    }

    /**
     * An endpoint answered by a RawHandler, outside the HttpResult shape and the login check; a path
     * ending in "/" serves every path under it.
     */
    public void onRaw(String method, String path, RawHandler handler) {
        rawHandlers.put(method + " " + path, handler);
    }

    /** Whether an endpoint is served already (an area may serve another's endpoint only where it isn't). */
    public boolean has(String method, String path) {
        return handlers.containsKey(method + " " + path);
    }

    /** An endpoint open to everyone. */
    public void onOpen(String method, String path, Handler handler) {
        on(method, path, handler);
        open.put(method + " " + path, true);
    }

    public User newUser(String phone, String password, String inviter) {
        User u = new User();
        u.id = ++nextUserId;
        u.phone = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.inviteCode = Integer.toString(u.id * 7919 % 1000000, 36).toUpperCase();
        u.inviter = inviter == null ? "" : inviter;
        u.avatar = SkillEndpoints.objectUrl(this, SkillEndpoints.avatarKey(u));
        usersByPhone.put(phone, u);
        return u;
    }

    /** Starts a session for the user and returns its token. */
    public String login(User u) {
        if (u.token != null) {
            usersByToken.remove(u.token);
        }
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        usersByToken.put(u.token, u);
        return u.token;
    }

    /** Makes and keeps a six-digit SMS code for the phone (what a phone would receive). */
    public String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    public void checkSmsCode(String phone, String code) throws Fail {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** Sends a frame to the user's worker WebSocket, if open. */
    public boolean push(int userId, Object frame) {
        WebSocket ws = sockets.get(userId);
        return ws != null && ws.send(frame instanceof String ? (String) frame : gson.toJson(frame));
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        if (path.startsWith("ws/")) {
            return socket(Integer.parseInt(path.substring(3)), url.queryParameter("sign"));
        }
        String key = request.getMethod() + " " + path;
        RawHandler raw = rawHandlers.get(key);
        for (Map.Entry<String, RawHandler> e : rawHandlers.entrySet()) {
            if (raw == null && e.getKey().endsWith("/") && key.startsWith(e.getKey())) {
                raw = e.getValue();
            }
        }
        if (raw != null) {
            synchronized (this) {
                return raw.handle(request);
            }
        }
        Handler handler = handlers.get(key);
        if (handler == null) {
            return new MockResponse().setResponseCode(404);
        }
        Call call = new Call();
        call.request = request;
        call.path = path;
        for (String name : url.queryParameterNames()) {
            call.query.put(name, url.queryParameter(name));
        }
        String text = request.getBody().readUtf8();
        if (!text.isEmpty() && text.trim().startsWith("{")) {
            call.body = new JsonParser().parse(text).getAsJsonObject();
        }
        String token = request.getHeader("Authorization");
        call.user = token == null ? null : usersByToken.get(token);
        JsonObject result = new JsonObject();
        try {
            if (call.user == null && !open.containsKey(key)) {
                throw new Fail("用户未登录");
            }
            Object value;
            synchronized (this) {
                value = handler.handle(call);
            }
            result.addProperty("code", 1);
            result.addProperty("msg", call.msg);
            if (value != null) {
                result.add("data", gson.toJsonTree(value));
            }
        } catch (Fail f) {
            result.addProperty("code", f.code);
            result.addProperty("msg", f.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(result));
    }

    private MockResponse socket(final int userId, String sign) {
        User user = null;
        for (User u : usersByToken.values()) {
            if (u.id == userId && AccountEndpoints.sign(u).equals(sign)) {
                user = u;
            }
        }
        if (user == null) {
            return new MockResponse().setResponseCode(403);
        }
        final User worker = user;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(userId, webSocket);
            }

            /** The app's frames: "work" switches taking orders on (1) or off (0); any frame may carry the position. */
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject frame;
                try {
                    frame = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    return;
                }
                synchronized (Backend.this) {
                    if (frame.has("lat") && frame.has("lon")) {
                        worker.lat = frame.get("lat").getAsString();
                        worker.lon = frame.get("lon").getAsString();
                    }
                    if (frame.has("action") && "work".equals(frame.get("action").getAsString())) {
                        worker.working = frame.has("status") && frame.get("status").getAsInt() == 1;
                        webSocket.send("{\"code\":" + (worker.working ? 23115 : 23117) + "}");
                    }
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                sockets.remove(userId, webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(userId, webSocket);
            }
        });
    }
}
