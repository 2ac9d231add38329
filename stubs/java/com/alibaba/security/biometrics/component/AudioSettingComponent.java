// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: the liveness screen's sound-prompt component. The stand-in plays no prompts, so it passes
// every lifecycle step and frame on to the next component.
package com.alibaba.security.biometrics.component;

import app.camera2.Component;

public class AudioSettingComponent implements Component {
}
