// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: an image loader whose image view is a plain full-size ImageView.
package com.wikikii.bannerlib.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.wikikii.bannerlib.banner.listener.OnLoadImageViewListener;

public abstract class OnDefaultImageViewLoader implements OnLoadImageViewListener {
    @Override
    public View createImageView(Context context, boolean isScaleAnimation) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
