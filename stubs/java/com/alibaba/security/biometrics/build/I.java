// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: a liveness screen component known only by its obfuscated name; its work lives in the vendor's
// binary, so the stand-in passes every lifecycle step and frame on to the next component.
package com.alibaba.security.biometrics.build;

import app.camera2.Component;

public class I implements Component {
}
