/*
 * Screen where the user edits their nickname and saves it to the server. initView pre-fills the
 * text box from the "nick_name" intent extra and creates the UserPresenter. A tap on the
 * right-hand title runs submitNickName, which sends a UserBean holding only the nickname. When the
 * presenter reports success through refreshUserState, the same nickname is written to SpUtils and
 * the screen closes. The nickName field carries the submitted text from the submit step to that
 * success callback.
 */
package com.dorrivan.lws.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.UserBean;
import com.dorrivan.lws.model.UserInfoBean;

import app.network.base.HttpResult;
import app.presenter.UserPresenter;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.UserInfoView;

public class UpdateNickActivity extends BaseActivity<UserPresenter> implements UserInfoView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_right)
    public TextView tvRightTitle;
    @BindView(R.id.edt_nick)
    public EditText edtNickName;


    /**
     * Set in submitNickName and read again in refreshUserState, so the locally stored nickname is
     * the text captured at submit time, even if the box is edited while the request is pending.
     */
    public String nickName;


    @Override
    public void loadUserInfoDetail(HttpResult<UserInfoBean> userInfoBeanHttpResult) {

    }


    /**
     * Empty input shows a toast and sends nothing. Any non-empty text, including spaces only, is
     * sent as is. Needs the presenter from initView.
     */
    private void submitNickName() {
        nickName = edtNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showFreshToast(UpdateNickActivity.this, "请输入昵称", 1000);
            return;
        }
        UserBean userBean = new UserBean();
        userBean.setNickName(nickName);
        presenter.saveUser(userBean);
    }

    @Override
    public void initView() {

        // Extras are optional: without them the box starts with whatever the layout gives it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String nick_name = extras.getString("nick_name");
            edtNickName.setText(nick_name);
        }
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("设置昵称");
        tvRightTitle.setText("完成");
        // The presenter exists only after this line, so the click handlers that call it depend on
        // initView having run.
        setPresenter(new UserPresenter(UpdateNickActivity.this));
    }

    @Override
    public void refreshUserState(HttpResult httpResult) {
        // Success path: the toast shows for 1000 ms, then the nickname is saved under the
        // "nickName" key and the activity finishes.
        ToastUtil.showFreshToast(this, "设置成功", 1000);
        SpUtils.putString(this, "nickName", nickName);
        finish();
    }

    @OnClick({R.id.lin_back, R.id.tv_right, R.id.iv_clear})
    public void onClickView(View view) {
        // A rapid repeat tap is dropped here, on top of the debouncing click listener, so one tap
        // submits at most once.
        if (ThrottleUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_clear:
                edtNickName.setText("");
                break;
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_right:
                submitNickName();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_nick;
    }


}
