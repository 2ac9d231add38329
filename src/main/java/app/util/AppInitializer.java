package app.util;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts the SDKs that may run only after the user accepted the privacy terms: push and WeChat.
 */
public class AppInitializer {

    public static void initApp(Activity activity) {
        Context context = activity.getApplicationContext();
        JPushInterface.init(context);
        WeChatHelper.getApi();
    }
}
