package app.util;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * App-wide settings and the state the location and socket code share between screens.
 */
public class AppConstants {

    /**
     * The backend's address, a setting: it defaults to this machine, and the start or a test sets
     * it before the app starts. Retrofit needs the trailing "/" because every path is relative.
     */
    public static String API_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * The worker socket's address prefix; MainActivity appends userId + "?sign=" + sign.
     */
    public static String WORKER_WS_URL = "ws://127.0.0.1:8080/ws/";

    public static String CITY_CODE;

    /**
     * The last located position; null until the first fix.
     */
    public static LatLng currentLatLng;

    /**
     * The district adcode and the city name of currentLatLng, from the reverse geocode.
     */
    public static String DISTRICT_CODE;
    public static String cityName;

    /**
     * The socket payload's action: "location" or "work".
     */
    public static String socketAction = "location";

    /**
     * 1 while the worker socket is open, 0 otherwise.
     */
    public static int socketOpen;

    /**
     * When the avatar was last uploaded; the avatar's cache key.
     */
    public static long avatarUpdateTime;

    /**
     * Which WeChat flow WXEntryActivity runs on the next reply: 16 register, 17 bind, others log in.
     */
    public static int wxAuthMode;

    public enum OrderAction {
        POST_Cancel, POST_Audit_Refuse, POST_Audit_Agree, POST_Finish, POST_Agree, POST_Replace, POST_WalletPay
    }
}
