// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: makes a banner's image view and loads its image.
package com.wikikii.bannerlib.banner.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface OnLoadImageViewListener {
    View createImageView(Context context, boolean isScaleAnimation);

    void onLoadImageView(ImageView imageView, Object parameter);
}
