// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: the background behind the banner: one image per banner, the current one on top.
package com.wikikii.bannerlib.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerBgContainer extends FrameLayout {
    private final List<ImageView> backgrounds = new ArrayList<>();

    public BannerBgContainer(Context context) {
        super(context);
    }

    public BannerBgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerBgContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBannerBackBg(Context context, List<Object> bgUrlList) {
        backgrounds.clear();
        removeAllViews();
        for (Object url : bgUrlList) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(url).into(imageView);
            backgrounds.add(imageView);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showBackground(0);
    }

    /** Brings the background of the given banner to the top. */
    public void showBackground(int index) {
        if (!backgrounds.isEmpty()) {
            backgrounds.get(index % backgrounds.size()).bringToFront();
        }
    }
}
