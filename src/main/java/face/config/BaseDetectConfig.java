package face.config;

import java.io.Serializable;

/**
 * Base of the face detection settings.
 */
public abstract class BaseDetectConfig implements Serializable {
}
