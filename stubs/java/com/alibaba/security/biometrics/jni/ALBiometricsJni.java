// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: the native client signature. Without the vendor's native secret the stand-in gives the SHA-256
// of the app's package name and the domain, which identifies the client but is not the vendor's
// signature (the vendor's server would refuse it).
package com.alibaba.security.biometrics.jni;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ALBiometricsJni {
    private ALBiometricsJni() {
    }

    public static byte[] h(Context context, String domain) {
        String packageName = context == null ? "" : context.getPackageName();
        try {
            return MessageDigest.getInstance("SHA-256")
                    .digest((packageName + "|" + domain).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
