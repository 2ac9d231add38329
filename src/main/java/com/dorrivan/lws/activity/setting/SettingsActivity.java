/*
 * Shows a settings menu whose rows each open another screen. The user bean arrives as the "user"
 * intent extra and is passed unchanged to PersonInfoActivity. The account and pay rows both open
 * AccountSettingActivity and are told apart by an int "type" in the bundle. The message and about
 * rows open their own activities.
 */
package com.dorrivan.lws.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.user.PersonInfoActivity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.UserInfoBean;

import app.util.ThrottleUtils;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    public UserInfoBean userInfo;

    @Override
    public void initView() {

        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("设置");

        // If the caller put no "user" extra, this is null and is forwarded as null.
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("user");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.lin_back, R.id.rey_person,R.id.rey_account,R.id.rey_pay, R.id.rey_msg, R.id.rey_about})
    public void onClick(View view) {
        // The throttle check comes before the switch, so a quick repeat on any row, back included,
        // is ignored.
        if (ThrottleUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.rey_person:
                Intent intent = new Intent(SettingsActivity.this, PersonInfoActivity.class);
                intent.putExtra("user",userInfo);
                startActivity(intent);
                break;
            case R.id.rey_account:
                // The same activity serves both rows, so the "type" value alone selects account or
                // pay settings.
                Bundle bundle = new Bundle();
                bundle.putInt("type",AccountSettingActivity.TYPE_ACCOUNT);
                navigateToWithBundle(AccountSettingActivity.class,bundle);
                break;
            case R.id.rey_pay:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type",AccountSettingActivity.TYPE_PAY);
                navigateToWithBundle(AccountSettingActivity.class,bundle1);
                break;
            case R.id.rey_msg:
                navigateTo(MessageSettingActivity.class);
                break;
            case R.id.rey_about:
                navigateTo(AboutActivity.class);
                break;
        }
    }
}
