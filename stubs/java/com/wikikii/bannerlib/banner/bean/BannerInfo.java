// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: one banner: its image (url, Uri, File or resource id) and title.
package com.wikikii.bannerlib.banner.bean;

public class BannerInfo<T> {
    public T data;
    public String title;

    public BannerInfo(T data, String title) {
        this.data = data;
        this.title = title;
    }
}
