// Stand-in for the JPush SDK (cn.jpush), a push service whose client needs JPush's servers and
// native code and which no reachable registry serves: the app's receiver base class. onReceive turns the broadcast the manifest routes here
// (ACTION_RECEIVE_MESSAGE, or one of the older per-kind actions) into the matching callback: a custom
// message when it carries EXTRA_MESSAGE, a notification when it carries EXTRA_ALERT (arrived, or
// opened when the action is ACTION_NOTIFICATION_OPENED), a registration id, a connection change, or
// a notification button click when it carries EXTRA_NOTIFICATION_ACTION_EXTRA.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        String action = intent.getAction() == null ? "" : intent.getAction();
        if (extras.containsKey(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA)) {
            onMultiActionClicked(context, intent);
        } else if (extras.containsKey(JPushInterface.EXTRA_MESSAGE)) {
            CustomMessage message = new CustomMessage();
            message.messageId = extras.getString(JPushInterface.EXTRA_MSG_ID);
            message.appId = context.getPackageName();
            message.title = extras.getString(JPushInterface.EXTRA_TITLE);
            message.message = extras.getString(JPushInterface.EXTRA_MESSAGE);
            message.contentType = extras.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            message.extra = extras.getString(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (extras.containsKey(JPushInterface.EXTRA_ALERT)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = extras.getString(JPushInterface.EXTRA_MSG_ID);
            message.notificationId = extras.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            message.appId = context.getPackageName();
            message.notificationTitle = extras.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            message.notificationContent = extras.getString(JPushInterface.EXTRA_ALERT);
            message.notificationExtras = extras.getString(JPushInterface.EXTRA_EXTRA);
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                onNotifyMessageOpened(context, message);
            } else {
                onNotifyMessageArrived(context, message);
            }
        } else if (extras.containsKey(JPushInterface.EXTRA_REGISTRATION_ID)) {
            onRegister(context, extras.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (extras.containsKey(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
            onConnected(context, extras.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE));
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
