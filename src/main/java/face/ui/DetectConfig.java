/*
 * Declares a detection config subclass that adds nothing to BaseDetectConfig.
 */
package face.ui;

import face.config.BaseDetectConfig;

public class DetectConfig extends BaseDetectConfig {
}
