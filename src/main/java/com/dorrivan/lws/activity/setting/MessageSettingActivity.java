/*
 * Shows three notification switches whose states persist through SpUtils under the keys "sbt_msg",
 * "sbt_voice" and "sbt_push", each defaulting to on when nothing is stored. initView restores the
 * stored states first and only then attaches the activity as the shared change listener. That
 * listener writes each toggle back under its matching key. The back area just closes the screen.
 */
package com.dorrivan.lws.activity.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.util.SpUtils;

/**
 * 页面描述：消息通知设置界面
 */
@SuppressLint("UseSwitchCompatOrMaterialCode")
public class MessageSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.sbt_msg)
    public Switch slideSms;
    @BindView(R.id.sbt_voice)
    public Switch slideVoice;
    @BindView(R.id.sbt_push)
    public Switch slidePush;

    @Override
    public int getLayoutId() {
       return R.layout.activity_msg_setting;
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("消息通知设置");
        
        boolean sms= SpUtils.getBoolean(this, "sbt_msg",true);
        slideSms.setChecked(sms);
        
        boolean voice=SpUtils.getBoolean(this, "sbt_voice",true);
        slideVoice.setChecked(voice);
        
        boolean push= SpUtils.getBoolean(this, "sbt_push",true);
        slidePush.setChecked(push);

        // Listeners are attached after setChecked, so restoring the saved states doesn't fire
        // onCheckedChanged and rewrite the same values.
        bindSwitchListeners();
    }

    private void bindSwitchListeners() {
        slideSms.setOnCheckedChangeListener(this);
        slideVoice.setOnCheckedChangeListener(this);
        slidePush.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isSwitch) {
        // One listener serves all three switches. The view id picks the storage key, and each key
        // string matches its id name.
        switch (view.getId()){
            case R.id.sbt_msg:
                SpUtils.putBoolean(this,"sbt_msg",isSwitch);
                break;
            case R.id.sbt_voice:
                SpUtils.putBoolean(this,"sbt_voice",isSwitch);
                break;
            case R.id.sbt_push:
                SpUtils.putBoolean(this,"sbt_push",isSwitch);
                break;
        }
    }

    /**
     * Takes no View because it has only one bound target.
     */
    @OnClick({R.id.lin_back})
    public void onClickView(){
        finish();
    }
}
