/*
 * Wraps one private SharedPreferences file with typed getters and setters, and stores the user
 * profile twice: as a Gson JSON blob and as separate keys. saveUserInfo writes both forms, and
 * getUserInfo rebuilds the bean from the blob, then overwrites fields from the separate keys.
 * clearUserInfo removes everything in USER_KEYS. Search history is a JSON list under its own key.
 * Writes use apply, so a read sees them at once while the disk write happens later.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorrivan.lws.model.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one preferences file. Missing keys read as "" for strings and 0 for ints.
 */
public class SpUtils {

    public static final String FILE_NAME = "lws_prefs";
    public static final String KEY_USER_INFO = "userInfo";
    public static final String KEY_SEARCH_HISTORY = "search_history";

    /**
     * The user keys other screens read and write one by one; saveUserInfo writes them too.
     */
    public static final String[] USER_KEYS = {"token", KEY_USER_INFO, "userId", "inviteCode", "isReal",
            "nickName", "phone", "tradePwd", "wxBind"};

    /**
     * Android caches the SharedPreferences instance per file name, so calling this on every access
     * does not reread the file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Unlike the string and int getters, this one takes its default from the caller.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the whole bean and its fields that are read under their own keys.
     */
    public static void saveUserInfo(Context context, UserInfoBean userInfo) {
        // Null strings are written as "", so every separate key exists after a save. For example,
        // a bean with a null phone stores phone as "", and getUserInfo later returns phone as ""
        // rather than null.
        prefs(context).edit()
                .putString(KEY_USER_INFO, new Gson().toJson(userInfo))
                .putString("userId", userInfo.getUserId() == null ? "" : userInfo.getUserId())
                .putString("inviteCode", userInfo.getInviteCode() == null ? "" : userInfo.getInviteCode())
                .putString("nickName", userInfo.getNickName() == null ? "" : userInfo.getNickName())
                .putString("phone", userInfo.getPhone() == null ? "" : userInfo.getPhone())
                .putInt("isReal", userInfo.getIsReal())
                .putInt("tradePwd", userInfo.getTradePwd())
                .putInt("wxBind", userInfo.getWxBind())
                .apply();
    }

    /**
     * The stored bean with the single keys laid over it, since screens update those alone; an
     * empty bean when nothing is stored. Never null.
     */
    public static UserInfoBean getUserInfo(Context context) {
        SharedPreferences sp = prefs(context);
        UserInfoBean userInfo = null;
        String json = sp.getString(KEY_USER_INFO, "");
        // A missing or empty blob leaves userInfo null, and the next check replaces it with a new
        // bean.
        if (!TextUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserInfoBean.class);
        }
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        // A string field is overwritten only when its key exists, so a blob with no separate keys
        // keeps its own values. A nickName updated alone by another screen wins over the blob's
        // older value.
        if (sp.contains("userId")) userInfo.setUserId(sp.getString("userId", ""));
        if (sp.contains("inviteCode")) userInfo.setInviteCode(sp.getString("inviteCode", ""));
        if (sp.contains("nickName")) userInfo.setNickName(sp.getString("nickName", ""));
        if (sp.contains("phone")) userInfo.setPhone(sp.getString("phone", ""));
        // Int keys fall back to the bean's own value, which has the same effect as the contains
        // checks: with no isReal key and isReal 1 in the blob, the result is 1.
        userInfo.setIsReal(sp.getInt("isReal", userInfo.getIsReal()));
        userInfo.setTradePwd(sp.getInt("tradePwd", userInfo.getTradePwd()));
        userInfo.setWxBind(sp.getInt("wxBind", userInfo.getWxBind()));
        return userInfo;
    }

    /**
     * Removes the token and the user's data; settings and search history stay.
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // USER_KEYS includes token and the JSON blob, so after this getUserInfo returns a new,
        // empty bean.
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static List<String> getSearchHistory(Context context) {
        String json = getString(context, KEY_SEARCH_HISTORY);
        // When no history is stored, callers get a new mutable list they can add to and save back.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public static void saveSearchHistory(Context context, List<String> history) {
        putString(context, KEY_SEARCH_HISTORY, new Gson().toJson(history));
    }
}
