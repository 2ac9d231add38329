/*
 * Serializable holder for the client fields of a submit: app signature, device and Android ids,
 * version, product code, vendor and SDK version. Every field is public and has only a setter, so
 * readers use the fields directly; nothing is checked or defaulted, and unset fields stay null.
 */
package app.request;

import java.io.Serializable;

/**
 * The client part of a submit: app signature, device ids and SDK versions.
 */
public class ClientInfo implements Serializable {
    public String signature;
    public String deviceId;
    public String androidId;
    public String version;
    public String productCode;
    public String vendor;
    public String sdkVersion;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
