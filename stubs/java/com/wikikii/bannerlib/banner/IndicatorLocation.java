// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: where the page dots sit.
package com.wikikii.bannerlib.banner;

public enum IndicatorLocation {
    Left(1),
    Center(0),
    Right(2);

    private final int value;

    IndicatorLocation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
