/*
 * Splash screen that pulses the logo and then sends the user to the main screen or the guide. On
 * the first showing in the process it initializes the app, shows the version name and schedules
 * the routing after splashDelayMillis; on later showings in the same process it routes at once.
 * MainActivity opens only when the stored "isFirst" value is "YES" and the stored "version" equals
 * the current version code; otherwise GuideActivity opens. The count-down view skips the wait, and
 * the static MyApplication.welcomeShown flag chooses between the two paths.
 */
package com.dorrivan.lws.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.MyApplication;
import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.util.AppInitializer;
import app.util.AppUtils;
import app.util.SpUtils;

public class WelComeActivity extends BaseActivity {

    @BindView(R.id.rl_content)
    public View rlContent;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    /**
     * Used both as the animation length and as the navigation delay, so the logo pulse ends when
     * the timed navigation fires.
     */
    public final int splashDelayMillis = 3000;
    public Handler handler = new Handler();
    public ObjectAnimator scaleYAnimator, scaleXAnimator;
    public String firstLaunchFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
    private void startLogoAnimation() {
        // Scales the logo from full size down to 80% and back on both axes, with a bounce
        // interpolator.
        scaleYAnimator = ObjectAnimator.ofFloat(ivLogo, View.SCALE_Y, 1.0f, 0.80f, 1.0f).setDuration(splashDelayMillis);
        scaleXAnimator = ObjectAnimator.ofFloat(ivLogo, View.SCALE_X, 1.0f, 0.80f, 1.0f).setDuration(splashDelayMillis);
        scaleYAnimator.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.bounce_interpolator));
        scaleXAnimator.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.bounce_interpolator));
        scaleYAnimator.start();
        scaleXAnimator.start();
    }

    private void cancelLogoAnimation() {
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
        }
    }

    @Override
    public void initView() {
        tvContent.setText("一键接单，找工做");
        ivLogo.setImageResource(R.mipmap.logo_worker);

        startLogoAnimation();

        // Set after the first showing below, so a relaunch within the same process skips both the
        // delay and the initialization.
        if (MyApplication.welcomeShown) {
            String loginName = SpUtils.getString(this, "isFirst");
           int version = SpUtils.getInt(this, "version");

            if (loginName.equals("YES") && AppUtils.getVersionCode(this) == version) {
                navigateTo(MainActivity.class);
            } else {
                navigateTo(GuideActivity.class);
            }

            finish();
        } else {
            AppInitializer.initApp(this);

            // Read here for the skip button; this path is the only one that sets it.
            firstLaunchFlag = SpUtils.getString(this, "isFirst");
            String versionName = "版本号：" + AppUtils.getVersionName(this);
            tvVersion.setText(versionName);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String loginName = SpUtils.getString(WelComeActivity.this, "isFirst");
                    int version = SpUtils.getInt(WelComeActivity.this, "version");

                    if (loginName.equals("YES") && AppUtils.getVersionCode(WelComeActivity.this) == version) {
                        navigateTo(MainActivity.class);
                    } else {
                        navigateTo(GuideActivity.class);
                    }

                    finish();
                }
            }, splashDelayMillis);

            // Set right after scheduling, before the delayed navigation has run.
            MyApplication.welcomeShown = true;
        }
    }

    @OnClick(R.id.tv_count_down)
    public void onClick(){
        cancelLogoAnimation();
        // Drops the pending timed navigation so that skipping does not open a second screen later.
        handler.removeCallbacksAndMessages(null);

        // Like the timed path, this checks both the stored flag and the version code.
        if (firstLaunchFlag.equals("YES") && AppUtils.getVersionCode(this) == SpUtils.getInt(this, "version")) {
            navigateTo(MainActivity.class);
        } else {
            navigateTo(GuideActivity.class);
        }
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation and the pending navigation so nothing navigates from a destroyed
        // activity.
        cancelLogoAnimation();
        handler.removeCallbacksAndMessages(null); // 移除所有 Handler 的消息和回调
    }
}
