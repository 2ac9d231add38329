/*
 * Registers the account endpoints on a Backend and keeps their data in its maps: users by phone
 * and by token, SMS codes, and the "wxCodes" map, which register creates, so issueWxCode works
 * only after register has run for that Backend. A WeChat code from issueWxCode is taken out of the
 * map when openIdOf reads it, so each code can be exchanged once. SMS codes pass through
 * checkSmsCode, which removes a code once it matches. Lookups by openid or invite code scan every
 * user. Endpoints added with onOpen answer without a token, while those added with on reach their
 * handler only with a logged-in c.user.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's account endpoints: SMS codes, register, log in and out, the profile,
 * WeChat binding. WeChat's own server is played by {@link #issueWxCode}: it hands out the one-time
 * code that WeChat gives the app for a WeChat user (openid), and the endpoints exchange it.
 */
public final class AccountEndpoints {

    private AccountEndpoints() {
    }

    /** The worker WebSocket's sign for a session: derived from its token. */
    public static String sign(Backend.User u) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("ws:" + u.token).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject loginResult(Backend b, Backend.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", b.login(u));
        return o;
    }

    static Backend.User byPhone(Backend b, String phone) throws Backend.Fail {
        Backend.User u = phone == null ? null : b.usersByPhone.get(phone);
        if (u == null) {
            throw new Backend.Fail("用户不存在");
        }
        return u;
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> wxCodes(Backend b) {
        return (Map<String, String>) b.state.get("wxCodes");
    }

    /** What WeChat does when its user authorizes the app: a one-time code for that user's openid. */
    public static String issueWxCode(Backend b, String openId) {
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes(b).put(code, openId);
        return code;
    }

    static String openIdOf(Backend b, String code) throws Backend.Fail {
        String openId = code == null ? null : wxCodes(b).remove(code);
        if (openId == null) {
            throw new Backend.Fail("微信授权失败");
        }
        return openId;
    }

    static Backend.User byOpenId(Backend b, String openId) {
        for (Backend.User u : b.usersByPhone.values()) {
            if (openId.equals(u.wxOpenId)) {
                return u;
            }
        }
        return null;
    }

    static String checkedPhone(Backend b, String phone) throws Backend.Fail {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式错误");
        }
        return phone;
    }

    static Backend.User byInviteCode(Backend b, String code) {
        for (Backend.User u : b.usersByPhone.values()) {
            if (u.inviteCode.equalsIgnoreCase(code == null ? "" : code.trim())) {
                return u;
            }
        }
        return null;
    }

    public static void register(final Backend b) {
        b.state.put("wxCodes", new ConcurrentHashMap<String, String>());
        // SMS types: 0 register, 1 reset password, 2 login, 3 reset trade password, 4 new phone, 5 agent.
        b.onOpen("POST", "common/getSms", c -> {
            String phone = checkedPhone(b, c.b("phone"));
            int type = c.body.has("type") ? c.body.get("type").getAsInt() : 2;
            boolean known = b.usersByPhone.containsKey(phone);
            if (known && (type == 0 || type == 4)) {
                throw new Backend.Fail(type == 0 ? "用户已存在" : "该手机号已注册");
            }
            if (!known && (type == 1 || type == 3)) {
                throw new Backend.Fail("用户不存在");
            }
            b.makeSmsCode(phone);
            c.msg = "验证码已发送";
            return null;
        });
        b.onOpen("POST", "user/register/phone", c -> {
            String phone = c.b("phone");
            if (b.usersByPhone.containsKey(phone)) {
                throw new Backend.Fail("用户已存在");
            }
            String code = c.b("inviter");
            Backend.User inviter = code == null || code.isEmpty() ? null : byInviteCode(b, code);
            if (inviter == null && code != null && !code.isEmpty()) {
                throw new Backend.Fail("推荐码不存在");
            }
            b.checkSmsCode(phone, c.b("code"));
            b.newUser(phone, c.b("password"), inviter == null ? null : inviter.inviteCode);
            return null;
        });
        b.onOpen("POST", "user/quick/phone", c -> {
            // The one-click token is the carrier's; no carrier stands behind this stand-in.
            throw new Backend.Fail("本机号码校验失败，请使用其他方式登录");
        });
        b.onOpen("POST", "user/login/wxApp", c -> {
            Backend.User u = byOpenId(b, openIdOf(b, c.b("code")));
            if (u == null) {
                throw new Backend.Fail("用户未绑定微信");
            }
            return loginResult(b, u);
        });
        b.onOpen("POST", "user/register/wxApp", c -> {
            String phone = checkedPhone(b, c.b("phone"));
            if (b.usersByPhone.containsKey(phone)) {
                throw new Backend.Fail("用户已存在");
            }
            b.checkSmsCode(phone, c.b("smsCode"));
            String openId = openIdOf(b, c.b("wxCode"));
            if (byOpenId(b, openId) != null) {
                throw new Backend.Fail("该微信已绑定其他账号");
            }
            b.newUser(phone, null, null).wxOpenId = openId;
            return null;
        });
        b.on("POST", "user/bind/wx", c -> {
            String openId = openIdOf(b, c.b("code"));
            Backend.User other = byOpenId(b, openId);
            if (other != null && other != c.user) {
                throw new Backend.Fail("该微信已绑定其他账号");
            }
            c.user.wxOpenId = openId;
            return null;
        });
        b.on("POST", "user/unBind/wx", c -> {
            if (c.user.wxOpenId.isEmpty()) {
                throw new Backend.Fail("未绑定微信");
            }
            c.user.wxOpenId = "";
            return null;
        });
        b.on("POST", "user/modify/nickName", c -> {
            String nick = c.b("nickName");
            if (nick == null || nick.trim().isEmpty()) {
                throw new Backend.Fail("昵称不能为空");
            }
            c.user.nickName = nick;
            return null;
        });
        b.on("POST", "user/modify/phone", c -> {
            if (!c.user.phone.equals(c.b("oldPhone"))) {
                throw new Backend.Fail("原手机号不正确");
            }
            String phone = checkedPhone(b, c.b("newPhone"));
            if (b.usersByPhone.containsKey(phone)) {
                throw new Backend.Fail("该手机号已注册");
            }
            b.checkSmsCode(phone, c.b("code"));
            b.usersByPhone.remove(c.user.phone);
            c.user.phone = phone;
            b.usersByPhone.put(phone, c.user);
            return null;
        });
        b.on("POST", "user/modify/tradePsw", c -> {
            String newPassword = c.b("newPassword");
            if (newPassword == null || newPassword.isEmpty()) {
                throw new Backend.Fail("请输入新密码");
            }
            String code = c.b("code");
            if (code != null) {
                b.checkSmsCode(c.user.phone, code);
            } else if (!c.user.tradePassword.isEmpty() && !c.user.tradePassword.equals(c.b("oldPassword"))) {
                throw new Backend.Fail("原支付密码错误");
            }
            c.user.tradePassword = newPassword;
            return null;
        });
        b.on("POST", "user/modify/inviter", c -> {
            if (!c.user.inviter.isEmpty()) {
                throw new Backend.Fail("已设置过推荐人");
            }
            Backend.User inviter = byInviteCode(b, c.b("code"));
            if (inviter == null || inviter == c.user) {
                throw new Backend.Fail("推荐码不存在");
            }
            c.user.inviter = inviter.inviteCode;
            return null;
        });
        b.onOpen("POST", "user/login/password", c -> {
            Backend.User u = byPhone(b, c.b("phone"));
            if (u.password == null || !u.password.equals(c.b("password"))) {
                throw new Backend.Fail("密码错误");
            }
            return loginResult(b, u);
        });
        b.onOpen("POST", "user/login/sms", c -> {
            String phone = c.b("phone");
            b.checkSmsCode(phone, c.b("code"));
            Backend.User u = b.usersByPhone.get(phone);
            if (u == null) {
                u = b.newUser(phone, null, null);
            }
            return loginResult(b, u);
        });
        b.onOpen("POST", "user/modify/password", c -> {
            Backend.User u = byPhone(b, c.b("phone"));
            b.checkSmsCode(u.phone, c.b("code"));
            u.password = c.b("newPassword");
            return null;
        });
        b.on("GET", "user/logout", c -> {
            b.usersByToken.remove(c.user.token);
            c.user.token = null;
            return null;
        });
        b.on("GET", "user/getInfo", c -> {
            Backend.User u = c.user;
            JsonObject o = new JsonObject();
            o.addProperty("userId", String.valueOf(u.id));
            o.addProperty("phone", u.phone);
            o.addProperty("nickName", u.nickName);
            o.addProperty("avatar", u.avatar);
            o.addProperty("inviteCode", u.inviteCode);
            o.addProperty("inviter", u.inviter);
            o.addProperty("isReal", u.isReal);
            o.addProperty("tradePwd", u.tradePassword.isEmpty() ? 0 : 1);
            o.addProperty("wxBind", u.wxOpenId.isEmpty() ? 0 : 1);
            o.addProperty("walletFee", u.balance);
            o.addProperty("role", 1);
            return o;
        });
        b.on("GET", "work/ws/sign", c -> sign(c.user));
        b.onOpen("GET", "system/update/version", c -> b.data.get("version"));
        b.onOpen("GET", "system/update/detail", c -> b.data.get("versionDetail"));
    }
}
