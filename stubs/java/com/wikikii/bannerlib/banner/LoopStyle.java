// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: the page-change styles.
package com.wikikii.bannerlib.banner;

public enum LoopStyle {
    Empty(-1),
    Depth(1),
    Zoom(2);

    private final int value;

    LoopStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
