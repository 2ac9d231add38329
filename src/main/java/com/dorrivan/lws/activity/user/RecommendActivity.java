/*
 * Lets the user enter a referral code and send it to RecommendPresenter as an InviterBean. An
 * empty field only shows a prompt toast, and nothing is sent. When the presenter calls
 * refreshData, the screen shows a success toast and closes.
 */
package com.dorrivan.lws.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.InviterBean;

import app.network.base.HttpResult;
import app.common.core.presenter.RecommendPresenter;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.RefreshDataView;

public class RecommendActivity extends BaseActivity<RecommendPresenter> implements RefreshDataView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.edt_num)
    public EditText edtCode;

    /**
     * Only a zero-length entry is rejected; spaces or any other text are submitted exactly as
     * typed.
     */
    private void submitCode(){
        String code = edtCode.getText().toString();
        if (TextUtils.isEmpty(code)){
            ToastUtil.showFreshToast(this,"请输入推荐码",1000);
            return;
        }

        InviterBean bean = new InviterBean();
        bean.setCode(code);
        presenter.submitInviter(bean);
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("设置推荐人");
        // Installed here so the presenter exists before a tv_next click can reach submitCode.
        setPresenter(new RecommendPresenter(this));
    }

    @OnClick({R.id.lin_back,R.id.tv_next})
    public void onClick(View view){
        if (ThrottleUtils.isDoubleClick()) return;
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_next:
                submitCode();
                break;
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void refreshData(HttpResult data) {
        ToastUtil.showFreshToast(this,"设置成功",1000);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recomen;
    }
}
