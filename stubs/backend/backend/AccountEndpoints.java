package backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;

/** The backend stand-in's account endpoints: SMS codes, register, log in and out, the profile. */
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

    public static void register(final Backend b) {
        b.onOpen("POST", "common/getSms", c -> {
            String phone = c.b("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Backend.Fail("手机号格式错误");
            }
            b.makeSmsCode(phone);
            return null;
        });
        b.onOpen("POST", "user/register/phone", c -> {
            String phone = c.b("phone");
            if (b.usersByPhone.containsKey(phone)) {
                throw new Backend.Fail("用户已存在");
            }
            b.checkSmsCode(phone, c.b("code"));
            b.newUser(phone, c.b("password"), c.b("inviter"));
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
