/*
 * Shared string keys for configuration, result and error entries, plus int option values for some
 * of those settings. Interface fields are implicitly public static final compile-time constants,
 * so callers inline the values and must be rebuilt after any value changes.
 */
package face.config;

public interface ConfigKeys {

  /**
   * Each int *_OPTION_n constant holds the value n and belongs to the setting whose key constant
   * shares its name prefix, e.g. LOG_IMAGES_OPTION_1 is 1 for LOG_IMAGES, and
   * SAVE_IMAGES_FILE_OPTION_0 pairs with SAVE_IMAGES_FILE further down.
   */
  String LOG_IMAGES = "logImages";
  int LOG_IMAGES_OPTION_1 = 1;
  int SAVE_IMAGES_FILE_OPTION_0 = 0;

  /**
   * The options that follow are named after keys declared later, such as RETRY_THRESHOLD and
   * GAUSSIAN_BLUR; only the STRATEGY key sits beside them.
   */
  String STRATEGY = "strategy";
  int STRATEGY_OPTION_2 = 2;
  int RETRY_THRESHOLD_OPTION_0 = 0;
  int LESS_IMAGE_MODE_OPTION_1 = 1;
  int BIG_IMAGE_SIZE_OPTION_2 = 2;
  int DETECT_WRONG_ACTION_OPTION_0 = 0;
  int DETECT_OCCLUSION_OPTION_1 = 1;
  int MOTION_BLUR_OPTION_0 = 0;
  int GAUSSIAN_BLUR_OPTION_1 = 1;

  String IMAGE_STRATEGY = "imageStrategy";

  /**
   * Result keys are upper-case strings equal to their constant names, unlike the camelCase
   * configuration keys below, so none of them equals a configuration key.
   */
  String K_RESULT = "K_RESULT";
  String K_RESULT_CODE = "K_RESULT_CODE"; // 结果码
  String K_RESULT_MESSAGE = "K_RESULT_MESSAGE";// 结果信息描述
  String K_PROMPT_POSITION = "K_PROMPT_POSITION";
  String K_PROMPT_RANGE = "K_PROMPT_RANGE";
  String K_RESULT_LOG_DATA = "K_RESULT_LOG_DATA";
  String K_RESULT_DATA = "K_RESULT_DATA";
  String K_RESULT_RETRYTIMES = "K_RESULT_RETRYTIMES";// 已经重试的次数

  /**
   * Error keys follow the same upper-case pattern as the result keys.
   */
  String K_ERROR_CODE = "K_ERROR_CODE"; //  错误码
  String K_ERROR_INNER_CODE = "K_ERROR_INNER_CODE"; //  内部错误码
  String K_ERROR_MESSAGE = "K_ERROR_MESSAGE";// 错误信息描述

  /**
   * 授权相关
   */
  String SCENE_ID = "sceneId"; 
  String APP_ID = "appId";
  String DEVICE_ID = "deviceId";
  String SEC_TOKEN = "secToken";
  String UID = "uid";

  String LICENSE_DATA = "licenseData";
  String LICENSE_TIME_DATA = "licenseTimeData";

  String NEED_DISPLAY_WAITING_VIEW = "needDisplayWaitingView";
  /**
   * 人脸识别配置
   */
  String FACE_RECOGNIZE_ENABLE = "faceRecognizeEnable";
  String FACE_RECOGNIZE_MODEL_PATH = "faceRecognizeModelPath";
  String FACE_RECOGNIZE_RETRY = "faceRecognizeRetry";
  String FACE_RECOGNIZE_TARGET_DATA = "faceRecognizeTargetData";
  String FACE_RECOGNIZE_SCORE_THRESHOLD = "faceRecognizeScoreThreshold";
  String BG_DETECT_TIME_INTERVALS = "bgDetectTimeIntervals";
  String BG_DETECT_COLOR_THRESHOLD = "bgDetectColorThreshold";
  String NO_FACE_THRESHOLD = "noFaceThreshold";
  String INACTIVE_ACTION_THRESHOLD = "inactiveActionThreshold";
  String ACTIVE_ACTION_THRESHOLD = "activeActionThreshold";
  String REFLECT_MODE = "reflectMode";
  String RECAP_MODE = "recapMode";
  String SDK_TYPE = "sdkType";
  String SUPPORT_X86 = "supportX86";
  String PITCH_THRESHOLD = "pitchThreshold";
  String ACTION_COUNT = "actionCount";
  String YAW_THRESHOLD = "yawThreshold";
  String SENSOR_DATA_INTERVALS = "sensorDataIntervals";
  String COMPRESS_QUALITY = "compressQuality";
  String STEP_ADJUST = "stepAdjust";

  String VALID_REGION_LEFT = "validRegionLeft";
  String VALID_REGION_TOP = "validRegionTop";
  String VALID_REGION_RIGHT = "validRegionRight";
  String VALID_REGION_BOTTOM = "validRegionBottom";
  String NEED_SUCCESS_VIDEO = "needSuccessVideo";
  String NEED_FAIL_VIDEO = "needFailVideo";
  /**
   * NEED_SUCCESS_VIDEO_2 and NEED_FAIL_VIDEO_2 hold the same strings as NEED_SUCCESS_VIDEO and
   * NEED_FAIL_VIDEO, so either name reads and writes the same entry.
   */
  String NEED_SUCCESS_VIDEO_2 = "needSuccessVideo";
  String NEED_FAIL_VIDEO_2 = "needFailVideo";
  String NEED_ORIGINAL_IMAGE = "needOriginalImage";
  String DETECT_WRONG_ACTION = "detectWrongAction";
  String DETECT_OCCLUSION = "detectOcclusion";
  String MOTION_BLUR = "motionBlur";
  String GAUSSIAN_BLUR = "gaussianBlur";
  String FACE_IMG_CHECK_ENABLE = "faceImgCheckEnable";
  String MIN_QUALITY = "minQuality";

  String RETRY_THRESHOLD = "retryThreshold";
  String LESS_IMAGE_MODE = "lessImageMode";
  String BIG_IMAGE_SIZE = "bigImageSize";
  String IMAGE_INTERVALS = "imageIntervals";
  String IMAGE_COUNT = "imageCount";
  String MINE_THRESHOLD = "mineThreshold";

  String RECAP_ENABLE = "recapEnable";
  String RECAP_THRESHOLD = "recapThreshold";
  String REFLECT_ENABLE = "reflectEnable";
  String REFLECT_DISTANCE_THRESHOLD = "reflectDistanceThreshold";
  String REFLECT_PREV_FAIL_THRESHOLD = "reflectPrevFailThreshold";
  String REFLECT_IL_THRESHOLD = "reflectILThreshold";
  /**
   * KEY_-prefixed keys use upper-case strings equal to their names, mixed in among the camelCase
   * keys.
   */
  String KEY_BIZ_CONF = "KEY_BIZ_CONF";
  String KEY_CAMERA_PREVIEW_SWITCH = "KEY_CAMERA_PREVIEW_SWITCH";
  String KEY_CAMERA2_OPEN = "KEY_CAMERA2_OPEN";
  String RECAP_MNN_ENABLE = "recapMNNEnable";
  String KEY_DAZZLE_COLLECT_SWITCH = "KEY_DAZZLE_COLLECT_SWITCH";

  /**
   * SAVE_IMAGES_FILE_OPTION_0 near the top is the option value declared for this key.
   */
  String SAVE_IMAGES_FILE = "saveImagesFile";
  String ACTION_WHILE_CHECK_FAIL = "actionWhileCheckFail";
  String STRATEGY_WHILE_CHECK_FAIL = "strategyWhileCheckFail";
  String REACH_BUSINESS_RETRY_LIMITED = "reachBusinessRetryLimited";
  String FACE_ONLY = "faceOnly";
  String SESSIONLESS = "sessionless";
  String BIOMETRICS_CONFIG = "biometricsConfig";
  String TIMEOUT = "timeout";
}
