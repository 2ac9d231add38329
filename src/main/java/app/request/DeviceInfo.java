/*
 * Abstract serializable holder for a device's model, operating system name and version, and a NEON
 * flag, read and written through plain getters and setters. The fields are also public, so callers
 * can skip the accessors.
 */
package app.request;

import java.io.Serializable;

public abstract class DeviceInfo implements Serializable {

    public String model;
    public String osName;
    public String osVersion;
    public boolean neon;

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNeon(boolean neon) {
        this.neon = neon;
    }

    public String getOsName() {
        return this.osName;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public boolean isNeon() {
        return this.neon;
    }
}
