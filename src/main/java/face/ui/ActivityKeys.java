/*
 * Collects the string keys for detection UI and engine settings, along with two int mode values
 * and two icon names, and extends ConfigKeys so these keys sit alongside the base set. The keys
 * are grouped by area: preview geometry, face recognition, finish and restart signals, sound and
 * display switches, reflect and recap checks, and start behaviour. ActivityConfig binds several of
 * them to fields through ConfigItem.
 */
package face.ui;

import face.config.ConfigKeys;

public interface ActivityKeys extends ConfigKeys {

    /**
     * The stored values mix camelCase with K_ and KEY_ prefixed forms, so each key must be used
     * through its constant and never retyped.
     */
    String KEY_STRATEGY_WHILE_CHECK_FAIL = "strategyWhileCheckFail";

    String KEY_CAMERA_VIEW_SCALE = "cameraViewScale";

    String KEY_ANGLE = "K_ANGLE";

    String KEY_PREVIEW_WIDTH = "K_PREVIEW_WIDTH";
    String KEY_PREVIEW_HEIGHT = "K_PREVIEW_HEIGHT";

    String KEY_REACH_BUSINESS_RETRY_LIMITED = "KEY_REACH_BUSINESS_RETRY_LIMITED";

    String KEY_THEME = "theme";
    /**
     * These two ints are mode values rather than keys.
     */
    int KEY_MODE_DEFAULT = 0;
    int KEY_MODE_ALTERNATE = 1;

    String KEY_PROCESSOR_NAME = "K_PROCESSOR_NAME";
    String KEY_FACE_PARAMS = "KEY_FACE_PARAMS";
    String KEY_FACEMODEL_PATH = "KEY_FACEMODEL_PATH";
    String KEY_FACE_R_ENABLE = "K_FACE_R_ENABLE";
    String KEY_FACE_RECOGNIZE_RETRY = "KEY_FACE_RECOGNIZE_RETRY";
    String KEY_FACE_IMG_CHECK_ENABLE = "K_FACE_IMG_CHECK_ENABLE";
    String KEY_FACE_R_SCORE_T = "K_FACE_R_SCORE_T";
    /**
     * The stored value is spelled TEMLATE, so lookups must go through this constant.
     */
    String KEY_FACE_RECOGNIZE_TEMPLATE_DATA = "K_FACE_RECOGNIZE_TEMLATE_DATA";
    String KEY_FACE_R_RESULT_SCORE = "K_FACE_R_RESULT_SCORE";
    String KEY_FACE_R_RESULT = "K_FACE_R_RESULT";

    /**
     * Icon names, not config keys.
     */
    String ICON_ORANGE = "ic_orange";
    String ICON_BLUE = "ic_blue";

    String KEY_FINISH_BIOMETRICS_DETECT = "finishBiometricsDetect";
    String KEY_RESTART_BIOMETRICS_DETECT = "restartBiometricsDetect";

    String KEY_ERROR_DETECT_K = "KEY_ERROR_DETECT_K";
    String KEY_STEP_NAV = "stepNav";
    String KEY_USER_NAME = "userName";
    String KEY_SHOW_CHECK_DIALOG = "SHOW_CHECK_DIALOG";
    String KEY_SOUND_ON = "soundOn"; // 声音开关
    String KEY_SHOW_SOUND_SWITCH = "K_SHOW_SOUND_SWITCH";// 展示声音开关
    String KEY_SOUND_SWITCH_DEFAULT = "KEY_SOUND_SWITCH_DEFAULT";
    String KEY_ROTATION_ANGLE_CFG = "K_ROTATION_ANGLE_CFG";
    String KEY_BACK_CAMERA_CFG = "K_BACK_CAMERA_CFG";
    String KEY_NEED_DISPLAY_IMG = "K_NEED_DISPLAY_IMG";
    String KEY_NEED_DISPLAY_WAITING_VIEW = "K_NEED_DISPLAY_WAITING_VIEW";
    String KEY_ACTIVITY_ORIENTATION = "KEY_ACTIVITY_ORIENTATION";
    /**
     * The value is spelled BRIGNTHNESS, and ActivityConfig.activityBrignthnessReverse is bound to
     * it.
     */
    String KEY_ACTIVITY_BRIGHTNESS_REVERSE = "KEY_ACTIVITY_BRIGNTHNESS_REVERSE";
    String KEY_YUV_ANGLE = "KEY_YUV_ANGLE";

    String KEY_ENABLE_REFLECT = "enableReflect";
    String KEY_REFLECT_MODE = "reflectMode";
    String KEY_REFLECT_IL_THRESHOLD = "reflectILThreshold";
    String KEY_PREV_FAIL_THRESHOLD = "prevFailThreshold";
    String KEY_REFLECT_DISTANCE_THRESHOLD = "reflectDistanceThreshold";

    String KEY_ENABLE_RECAP = "enableRecap";
    String KEY_RECAP_MODE = "recapMode";
    String KEY_RECAP_THRESHOLD = "recapThreshold";


    String KEY_START_NO_AFFINITY_ACT = "startNoAffinityAct";
    String KEY_SHOW_START_ANIMATION = "showStartAnimation";
    String KEY_SHOW_OTHER_BUTTON = "showOtherButton";
    String KEY_IS_SHOW_NAME = "isShowName";
    String KEY_ACTION_WHILE_CHECK_FAIL = "actionWhileCheckFail";
}
