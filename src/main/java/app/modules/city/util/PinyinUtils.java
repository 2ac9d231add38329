package app.modules.city.util;

import android.text.TextUtils;

/** Helpers for the pinyin spelling of city names. */
public class PinyinUtils {

    /** The upper-case first letter of a pinyin spelling ("beijing" gives "B"), or "#" for none. */
    public static String getInitial(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
