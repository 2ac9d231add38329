/*
 * configure first drops every custom view and XML layout already registered on the auth helper. It
 * then adds a single switch view and sets the dialog's look. Tapping the switch opens the SMS
 * registration screen for a result. Calling configure again leaves exactly one switch view, never
 * a pile of them.
 */
package app.login.authui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;

/**
 * 竖屏弹窗样式: the one-click page as a dialog over the current screen, with the same switch to
 * SMS login as the full-screen page.
 */
public class DialogAuthUi extends BaseAuthUi {

    public DialogAuthUi(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configure() {
        // Clearing both kinds of registration first keeps an earlier style's views from staying on
        // the page next to the new one.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        authHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(createSwitchView(250))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Bundle bundle = new Bundle();
                        // The screen opened here reads this type value, and the result returns to
                        // the hosting activity's onActivityResult under request code 1002.
                        bundle.putInt("type", 8);
                        Intent intent = new Intent(activity, RegisterStepOneActivity.class);
                        intent.putExtras(bundle);
                        // Started from the hosting activity, not the context passed to onClick, so
                        // the result reaches the activity that owns this UI.
                        activity.startActivityForResult(intent, 1002);
                    }
                }).build());
        // Builds the page itself. It has two agreement links with a pair of colors for that line,
        // hides the navigation bar and the account switch, and shows a 60 by 60 logo from a
        // drawable name. The login button uses a shape drawable, the screen stays in portrait
        // following the sensor, and the privacy state starts false.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://www.app-host.example/appinside/html/useragreet.html")
                .setAppPrivacyTwo("《隐私权条款》", "https://www.app-host.example/appinside/html/privacy.html")
                .setAppPrivacyColor(Color.parseColor("#8c8c8c"), Color.RED)
                .setSwitchAccHidden(true)
                .setNavHidden(true)
                .setLogoImgPath("icon_worker")
                .setLogoWidth(60)
                .setLogoHeight(60)
                .setSloganText("劳务伞")
                .setLogBtnBackgroundPath("shape_publish")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .setLogBtnText("同意协议并一键登录")
                .setPrivacyState(false)
                .create());
    }
}
