/*
 * Full-screen portrait style of the one-tap login page. configure first installs a listener for
 * the SDK's control clicks. It then drops any previously registered custom views and XML layouts
 * and adds a switch-login text view that opens RegisterStepOneActivity. Next it adds a title
 * layout whose back control closes the page. Last, it sets the full AuthUIConfig, including the
 * screen orientation.
 */
package app.login.authui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.login.RegisterStepOneActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class PortraitAuthUi extends BaseAuthUi {

    public final String styleName = "全屏竖屏样式";
    /**
     * Same Activity as the inherited activity field; it is read through getHostActivity from the
     * anonymous callbacks to launch the registration screen.
     */
    public Activity hostActivity;

    public PortraitAuthUi(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
        this.hostActivity = activity;
    }

    @Override
    public void configure() {
        // Each control click arrives as a string code plus a JSON payload.
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                try {
                    // The payload is parsed before the switch, so malformed JSON or a missing key
                    // throws JSONException. The empty catch swallows it and no action follows.
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    switch (code) {
                        case "700000":
                            // Code 700000 closes the login page.
                            authHelper.quitLoginPage();
                            break;
                        case "700001":
                            break;
                        case "700002":
                            // Code 700002 shows a toast only when the payload's isChecked is
                            // false.
                            if (!jsonObject.getBoolean("isChecked")) {
                                Toast.makeText(PortraitAuthUi.this.context, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "700003":
                            boolean isChecked = jsonObject.getBoolean("isChecked");
                            String msg = "checkbox状态变为" + isChecked;
                            break;
                        case "700004":
                            String name = jsonObject.getString("name");
                            String url = jsonObject.getString("url");
                            String result = "点击协议，name: " + name + ", url: " + url;
                            break;
                        default:
                            break;
                    }

                } catch (JSONException e) {
                }
            }
        });

        // Removing earlier registrations first means a repeated configure call does not leave
        // views from a previous setup on the page.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        //自定义视图添加到授权页面
        authHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(createSwitchView(350))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    // Shows a toast and starts RegisterStepOneActivity with extra type 8 and
                    // request code 1002. The result returns to the host activity's
                    // onActivityResult, and the login page is not closed here.
                    @Override
                    public void onClick(Context context) {
                        Toast.makeText(PortraitAuthUi.this.context, R.string.switch_msg, Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 8);
                        Intent intent = new Intent(getHostActivity(PortraitAuthUi.this), RegisterStepOneActivity.class);
                        intent.putExtras(bundle);
                        getHostActivity(PortraitAuthUi.this).startActivityForResult(intent, 1002);
                    }
                }).build());

        // Registers layout_title as the page's XML layout. In onViewCreated, findViewById looks up
        // lin_back within that layout.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_title, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        //自定义标题栏的点击回调

                        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The back control closes the login page, the same as the 700000
                                // code above.
                                authHelper.quitLoginPage();

                            }
                        });
                    }

                }).build());

        // Sensor portrait is the default orientation. On API level 26 only, it is replaced with
        // SCREEN_ORIENTATION_BEHIND.
        int screenSize = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        if (Build.VERSION.SDK_INT == 26) {// 安卓8.0
            screenSize= ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // The privacy checkbox is shown and starts unchecked, which is the state the 700002 toast
        // reacts to. The SDK navigation bar is hidden, and the title layout registered above sits
        // on the page.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://www.app-host.example/appinside/html/useragreet.html")
                .setAppPrivacyTwo("《隐私权条款》", "https://www.app-host.example/appinside/html/privacy.html")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.WHITE)
                .setStatusBarHidden(false)
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath("icon_back_red")
                .setWebNavTextSize(20)
                .setNavReturnImgWidth(40)
                .setNavReturnImgHeight(23)
                .setNavReturnScaleType(ImageView.ScaleType.FIT_CENTER)
                .setNavHidden(true)
                .setLogoImgPath("icon_worker")
                .setLogoWidth(90)
                .setLogoHeight(90)
                .setSloganText("劳务伞")
                .setSloganTextSize(18)
                .setSloganTextColor(Color.BLACK)
                .setLightColor(true)
                .setAppPrivacyColor(Color.parseColor("#8c8c8c"), Color.RED)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogBtnBackgroundPath("shape_publish")
                .setScreenOrientation(screenSize)
                .setLogBtnText("同意协议并一键登录")
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .create());
    }

    /**
     * Static accessor for the given instance's hostActivity, called from the anonymous listeners
     * in configure.
     */
    public static Activity getHostActivity(PortraitAuthUi portraitAuthUi) {
        return portraitAuthUi.hostActivity;
    }
}
