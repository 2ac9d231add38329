/*
 * Assembles the client and device descriptors sent with requests. It reads the Context, domain,
 * app id and secret from the AppContext singleton and fills fixed values for version, product
 * code, vendor and SDK version.
 */
package app.request;

import android.content.Context;
import android.os.Build;

import com.alibaba.security.biometrics.jni.ALBiometricsJni;

import common.util.DeviceIds;
import core.crypto.HmacUtil;

public class ClientInfoFactory {

    public static ClientInfo buildClientInfo() {

        Context context = AppContext.getInstance().getContext();
        String domain = AppContext.getInstance().getDomain();
        ClientInfo clientInfo = new ClientInfo();
        // The native call runs even when context is null; HmacUtil.encode turns its bytes into the
        // signature string.
        byte[] bytes = ALBiometricsJni.h(context, domain);
        clientInfo.setSignature(HmacUtil.encode(bytes));
        // Device and Android IDs are set only when the context is non-null; otherwise those fields
        // keep their defaults.
        if (context != null) {
            clientInfo.setDeviceId(DeviceIds.getDeviceId(context));
            clientInfo.setAndroidId(DeviceIds.getAndroidId(context));
        }
        clientInfo.setVersion("4.5.0");
        clientInfo.setProductCode("rpsdk");
        clientInfo.setVendor("Hisign");
        clientInfo.setSdkVersion("3.3.0");
        return clientInfo;
    }

    public static TokenInfo buildDeviceInfo() {
        TokenInfo deviceInfo = new TokenInfo();
        deviceInfo.setModel(Build.MODEL);
        // Unlike buildClientInfo, nothing here checks the context for null before reading the
        // device ID.
        deviceInfo.setDeviceId(DeviceIds.getDeviceId(AppContext.getInstance().getContext()));
        deviceInfo.setOsName("Android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setAppId(AppContext.getInstance().getAppId());
        deviceInfo.setAppSecret(AppContext.getInstance().getAppSecret());
        return deviceInfo;
    }
}
