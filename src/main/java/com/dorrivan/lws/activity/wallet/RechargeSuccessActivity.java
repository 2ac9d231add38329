/*
 * Confirmation screen after a recharge: shows the title and the amount passed under "fee" with a ¥
 * prefix, and closes on the back or confirm view.
 */
package com.dorrivan.lws.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_fee)
    public TextView tvFee;


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvTitle.setText("充值成功");

        // getExtras() is used without a null check; RechargeActivity.refreshBillList supplies
        // "fee" from the entered amount text.
        String fee = getIntent().getExtras().getString("fee");
        tvFee.setText("¥" + fee);


    }

    @OnClick({R.id.lin_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to finish, so confirm and back behave the same.
            case R.id.tv_sure:
            case R.id.lin_back:
                finish();
                break;
        }
    }

}
