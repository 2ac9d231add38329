package com.dorrivan.lws.jpush;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dorrivan.lws.activity.MainActivity;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.activity.order.SettlementActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.AppUtils;
import app.util.Logger;
import app.util.SoundPlayer;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    public static final String TAG = "---PushMessageReceiver";

    public static String currentSound = "";
    public static MediaPlayer mediaPlayer;

    private void sendOrderBroadcast(Context ctx, CustomMessage message, int category) {
        String msg = message.message;
        Intent intent = new Intent("MESSAGE_RECEIVED_ACTION");
        intent.putExtra("category", category);
        intent.putExtra("message", msg);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.logVerbose(TAG, "[onMessage] " + customMessage.toString());
        String extrasJson = customMessage.extra;
        AppUtils.isAppForeground(context);
        try {
            JSONObject jsonObject = new JSONObject(extrasJson);
            String actionCode = jsonObject.getString("operateCode");
            // throws if any order field is missing
            jsonObject.getString("orderNo");
            jsonObject.getString("orderStatus");
            jsonObject.getString("orderType");
            if (!actionCode.equals("24102")) {
                playOrderSound(context, actionCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.logDebug(TAG, "[onNotifyMessageArrived] " + notificationMessage);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Logger.logDebug(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Logger.logDebug(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Logger.logDebug(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Logger.logDebug(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.logDebug(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            Logger.logVerbose(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Logger.logDebug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Logger.logDebug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Logger.logDebug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Logger.logDebug(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Logger.logDebug(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    public void playOrderSound(Context context, String actionCode) {
        try {
            currentSound = null;
            switch (actionCode) {
                case "24101":
                    currentSound = "baojia.mp3";
                    break;
                case "24103":
                    currentSound = "tongyibaojia.mp3";
                    break;
                case "24109":
                    currentSound = "wancheng.mp3";
                    break;
                case "24116":
                    currentSound = "tongyiwancheng.mp3";
                    break;
            }
            if (currentSound == null) {
                return;
            }
            if (!AppUtils.isAppForeground(context)) {
                SoundPlayer.getInstance().play(context,currentSound);
            } else {//app在前台运行
                if (AppUtils.getTopActivity(context).contains("OrderDetailActivity") || AppUtils.getTopActivity(context).contains("OrderRunningActivity") || actionCode.equals("24101")) {
                } else {
                    SoundPlayer.getInstance().play(context,currentSound);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Intent createOrderIntent(Context context, String orderNo, String orderStatus, int orderType) {
        Intent intent;
        try {
            if (orderStatus.equals("30")) {
                intent = new Intent(context, SettlementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("workId", orderNo);
                intent.putExtras(bundle);

            } else {
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("state", Integer.parseInt(orderStatus));
                intent.putExtra("type", 9);
            }
            intent.putExtra("workId", orderNo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Logger.logInfo("----startOrder", orderNo + "--" + orderStatus);
        } catch (Exception e) {
            intent = new Intent(context, MainActivity.class);
        }
        return intent;

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logger.logDebug(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        try {
            //打开自定义的Activity
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            bundle.putString("cn.jpush.android.EXTRA", notificationMessage.notificationExtras);
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {
            Logger.logInfo(TAG, "[onNotifyMessageOpened] start activity failed: " + throwable);
            throwable.printStackTrace();
        }


    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }
}
