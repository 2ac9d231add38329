/*
 * Holds the settings for the detection activity, with each public field bound through ConfigItem
 * to a key from ActivityKeys. Fields that have initializers start with those values. The others
 * start at the Java defaults of 0, false or null.
 */
package face.ui;

import face.annotation.ConfigItem;
import face.camera2.ThemeConstants;
import face.config.BaseConfig;

public class ActivityConfig extends BaseConfig {

    @ConfigItem(key = ActivityKeys.KEY_ACTIVITY_BRIGHTNESS_REVERSE)
    public int activityBrignthnessReverse;

    @ConfigItem(key = ActivityKeys.KEY_ACTIVITY_ORIENTATION)
    public int activityOrientation;

    @ConfigItem(key = ActivityKeys.KEY_BACK_CAMERA_CFG)
    public String backCameraCfg;

    @ConfigItem(key = ActivityKeys.KEY_IS_SHOW_NAME)
    public boolean isNeedName;

    @ConfigItem(key = ActivityKeys.KEY_REACH_BUSINESS_RETRY_LIMITED)
    public boolean reachBusinessRetryLimit;

    @ConfigItem(key = ActivityKeys.KEY_ROTATION_ANGLE_CFG)
    public String rotationAngleCfg;

    @ConfigItem(key = ActivityKeys.KEY_SHOW_OTHER_BUTTON)
    public boolean showOtherButton;

    @ConfigItem(key = ActivityKeys.KEY_STEP_NAV)
    public boolean stepNav = false;

    @ConfigItem(key = ActivityKeys.KEY_USER_NAME)
    public String userName = "";

    /**
     * Defaults to true, as do soundOn and showSoundSwitch; stepNav is the only other boolean with
     * an initializer, and it defaults to false.
     */
    @ConfigItem(key = ActivityKeys.KEY_SHOW_CHECK_DIALOG)
    public boolean showCheckDialog = true;

    @ConfigItem(key = ActivityKeys.KEY_SOUND_ON)
    public boolean soundOn = true; // 语音开关

    @ConfigItem(key = ActivityKeys.KEY_SHOW_SOUND_SWITCH)
    public boolean showSoundSwitch = true; // 展示声音开关

    /**
     * Starts from ThemeConstants.DEFAULT_THEME rather than null.
     */
    @ConfigItem(key = ActivityKeys.KEY_THEME)
    public String theme = ThemeConstants.DEFAULT_THEME;
}
