package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dorrivan.lws.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat open API handle: login, sharing and payment requests go through getApi().
 */
public class WeChatHelper {

    /**
     * The app id WeChat issued for this app; a setting, replace it with the real id.
     */
    public static String APP_ID = "wx0000000000000000";

    /**
     * The invite page shared to WeChat; the user's invite code is appended.
     */
    public static String INVITE_URL = "http://www.invite-app.example/appinside/html/register.html?inviter=";

    private static IWXAPI api;

    public static synchronized IWXAPI getApi() {
        if (api == null) {
            Context context = MyApplication.getContext();
            api = WXAPIFactory.createWXAPI(context, APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    /**
     * Asks WeChat for a login code; it comes back to WXEntryActivity.
     */
    public static void loginWeChat(Activity activity) {
        if (!getApi().isWXAppInstalled()) {
            ToastUtil.showFreshToast(activity, "没有安装微信", 1000);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        getApi().sendReq(req);
    }

    /**
     * Shares the invite page: scene 0 to a chat, 1 to Moments.
     */
    public static void shareWebPage(Activity activity, int scene) {
        if (!getApi().isWXAppInstalled()) {
            ToastUtil.showFreshToast(activity, "没有安装微信", 1000);
            return;
        }
        String inviteCode = SpUtils.getString(activity, "inviteCode");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = INVITE_URL + (TextUtils.isEmpty(inviteCode) ? "" : inviteCode);
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        message.description = "工多多,多多工。随时随地找工作找服务！";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        getApi().sendReq(req);
    }
}
