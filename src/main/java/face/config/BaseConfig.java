package face.config;

import java.io.Serializable;

/**
 * Base of the liveness UI settings; subclasses bind their fields to setting keys with ConfigItem.
 */
public abstract class BaseConfig implements Serializable {
}
