// Stand-in for the Phoenix picker (com.github.guoxiaoxing:phoenix), which only JitPack serves and no
// reachable registry has: the kinds of file a pick may return.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {
    private MimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
