/*
 * Base class for one-tap phone-login page styles built on PhoneNumberAuthHelper. The create
 * factory picks a subclass by an integer type, and each subclass implements configure to register
 * custom views and UI settings on the shared helper. Helper methods build a switch-login TextView
 * and an inflated title view, each centered horizontally with RelativeLayout params.
 * adjustScreenSize fills screenWidth and screenHeight in dp from the display size and rotation.
 */
package app.login.authui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.dorrivan.lws.R;

/**
 * description：  一键登录UI基类
 */
public abstract class BaseAuthUi {

    /**
     * Host Activity, used for inflating layouts, creating views and reading the window rotation.
     */
    public Activity activity;
    /**
     * Application context taken from the activity in the constructor, used for dp conversion and
     * toasts.
     */
    public Context context;
    public PhoneNumberAuthHelper authHelper;
    /**
     * Width and height in dp, set only by adjustScreenSize and left at 0 until it runs.
     */
    public int screenWidth;
    public int screenHeight;

    public BaseAuthUi(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * @param type 0: 全屏样式
     *             1: 竖屏弹窗样式
     */
    public static BaseAuthUi create(int type, Activity activity, PhoneNumberAuthHelper authHelper) {
        // Type 0 gives PortraitAuthUi and 1 gives DialogAuthUi; any other value returns null, so
        // callers must check the result.
        switch (type) {
            case 0:
                return new PortraitAuthUi(activity, authHelper);
            case 1:
                return new DialogAuthUi(activity, authHelper);
            default:
                return null;
        }
    }

    public abstract void configure();

    /**
     * 添加切换到其他登录方式的按钮
     */
    public View createSwitchView(int topMargin) {
        TextView switchView = new TextView(activity);
        // Height is fixed at 50dp and width wraps the text.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dpToPx(activity, 50.0F));
        // topMargin is in dp and converted to px here; with only CENTER_HORIZONTAL set,
        // createSwitchView(350) places the view 350dp below the top of its RelativeLayout parent.
        layoutParams.setMargins(0, AppUtils.dpToPx(context, topMargin), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchView.setText(R.string.switch_msg);
        switchView.setTextColor(Color.parseColor("#FF898989"));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        switchView.setLayoutParams(layoutParams);
        return switchView;
    }

    public View createTitleView() {
        // Inflated with a null parent, so the root's layout_ attributes from XML are ignored; the
        // RelativeLayout params set below replace them.
        View mView = activity.getLayoutInflater().inflate(R.layout.layout_title, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mView.setLayoutParams(layoutParams);
        return mView;
    }

    /**
     * Does nothing in the base class.
     */
    public void release(){
    }

    /**
     * 根据设备旋转配置、当前屏幕方向等因素，计算屏幕宽高(dp)。
     */
    public void adjustScreenSize(int requestOrientation) {

        // Display height and width are read in px and converted to dp before any swap.
        int displayHeight = AppUtils.pxToDp(context, AppUtils.getDisplayHeight(context));
        int displayWidth = AppUtils.pxToDp(context, AppUtils.getDisplayWidth(context));
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // SCREEN_ORIENTATION_BEHIND is resolved to the orientation the activity itself requested.
        if (requestOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            requestOrientation = activity.getRequestedOrientation();
        }
        // Landscape requests force ROTATION_90, which swaps the sides, and portrait requests force
        // ROTATION_180, which keeps them. Any other request keeps the device's current rotation.
        switch (requestOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                rotation = Surface.ROTATION_90;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                rotation = Surface.ROTATION_180;
                break;
            default:
                break;
        }
        // For example, with displayWidth 360, displayHeight 780 and a landscape request, rotation
        // becomes 90, so screenWidth is 780 and screenHeight is 360.
        switch (rotation) {
            case Surface.ROTATION_0:
                screenWidth = displayWidth;
                screenHeight = displayHeight;
                break;
            case Surface.ROTATION_90:
                screenWidth = displayHeight;
                screenHeight = displayWidth;
                break;
            case Surface.ROTATION_180:
                screenWidth = displayWidth;
                screenHeight = displayHeight;
                break;
            case Surface.ROTATION_270:
                screenWidth = displayHeight;
                screenHeight = displayWidth;
                break;
            default:
                break;
        }
    }
}
