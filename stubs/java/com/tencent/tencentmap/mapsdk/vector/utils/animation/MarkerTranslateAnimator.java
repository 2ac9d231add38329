// Stand-in for the Tencent map utils library (tencent-map-vector-utils), which no reachable registry
// serves: the app only declares a field of this type and never makes one.
package com.tencent.tencentmap.mapsdk.vector.utils.animation;

public class MarkerTranslateAnimator {
}
