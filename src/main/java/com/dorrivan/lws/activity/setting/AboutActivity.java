/*
 * Fills the about screen: the title text, a back control that finishes the activity, the
 * application label loaded through the package manager, and the versionName of this package after
 * the version caption.
 */
package com.dorrivan.lws.activity.setting;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

/** Shows the app's name and installed version. */
public class AboutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_app_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Stays empty when the package lookup throws, so the version line then shows the caption
        // alone.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
    }
}
