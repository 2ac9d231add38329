/*
 * Confirmation screen shown after an evaluation: it shows the back arrow and the title and offers
 * two ways out.
 */
package com.dorrivan.lws.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.util.AppUtils;
import app.util.StatusBarUtils;

public class EvaluateSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this,true,true,-1);
        linBack.setVisibility(View.VISIBLE);
        tvTitle.setText("评价成功");
    }

    /**
     * Back closes only this screen; the home button hands off to AppUtils.startHomeActivity.
     */
    @OnClick({R.id.lin_back,R.id.tv_back_home})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_back_home:
                AppUtils.startHomeActivity(this);
                break;
        }
    }
}
