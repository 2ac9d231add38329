// Stand-in for RevealBanner (com.github.tokiii:RevealBanner), which only JitPack serves and no
// reachable registry has: a frame holding one image view per banner, made and loaded through the image listener; between
// startLoop and stopLoop it shows the next banner (and its background) every loop_ms.
package com.wikikii.bannerlib.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnLoadImageViewListener;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages here swap instantly by visibility on each loop tick: loop_style, loop_duration and
 * indicatorLocation are stored but never used, and no indicator dots are drawn. RevealBanner
 * itself moves between pages with the chosen style and shows dots at the chosen location.
 */
public class LoopLayout extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pages = new ArrayList<>();
    private OnLoadImageViewListener onLoadImageViewListener;
    private BannerBgContainer bannerBgContainer;
    private int loop_ms = 4000;
    private int loop_duration = 2000;
    private int loop_style = -1;
    private boolean isScaleAnimation;
    private IndicatorLocation indicatorLocation = IndicatorLocation.Center;
    private int current;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (!pages.isEmpty()) {
                show((current + 1) % pages.size());
            }
            handler.postDelayed(this, getLoop_ms());
        }
    };

    public LoopLayout(Context context) {
        super(context);
    }

    public LoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLoadImageViewListener(OnLoadImageViewListener onLoadImageViewListener) {
        this.onLoadImageViewListener = onLoadImageViewListener;
    }

    public void setScaleAnimation(boolean scaleAnimation) {
        isScaleAnimation = scaleAnimation;
    }

    public int getLoop_ms() {
        if (loop_ms < 1500) {
            loop_ms = 1500;
        }
        return loop_ms;
    }

    public void setLoop_ms(int loop_ms) {
        this.loop_ms = loop_ms;
    }

    public void setLoop_duration(int loop_duration) {
        this.loop_duration = loop_duration;
    }

    public void setLoop_style(LoopStyle loop_style) {
        this.loop_style = loop_style.getValue();
    }

    public void setIndicatorLocation(IndicatorLocation indicatorLocation) {
        this.indicatorLocation = indicatorLocation;
    }

    /** Readies the layout for data: the page change may take at most one loop period. */
    public void initializeData(Context context) {
        if (loop_duration > loop_ms) {
            loop_duration = loop_ms;
        }
        stopLoop();
        pages.clear();
        removeAllViews();
    }

    public void setLoopData(ArrayList<BannerInfo> bannerInfos) {
        if (bannerInfos == null || bannerInfos.isEmpty()) {
            return;
        }
        pages.clear();
        removeAllViews();
        for (BannerInfo info : bannerInfos) {
            View page;
            if (onLoadImageViewListener != null) {
                page = onLoadImageViewListener.createImageView(getContext(), isScaleAnimation);
            } else {
                page = new ImageView(getContext());
            }
            ImageView imageView = page instanceof ImageView ? (ImageView) page : null;
            if (imageView != null && onLoadImageViewListener != null) {
                onLoadImageViewListener.onLoadImageView(imageView, info.data);
            }
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        if (bannerBgContainer != null) {
            bannerBgContainer.showBackground(index);
        }
    }

    public void setBannerBgContainer(BannerBgContainer bannerBgContainer) {
        this.bannerBgContainer = bannerBgContainer;
        bannerBgContainer.showBackground(current);
    }

    public void startLoop() {
        handler.removeCallbacks(loopTask);
        handler.postDelayed(loopTask, getLoop_ms());
    }

    public void stopLoop() {
        handler.removeCallbacks(loopTask);
    }
}
