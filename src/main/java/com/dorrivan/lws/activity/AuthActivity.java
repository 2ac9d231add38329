/*
 * Runs real-name verification and shows its status. initView reads the stored "isReal" flag and,
 * when it is 1, shows the label as verified and disables the real-name tile. Tapping that tile
 * calls presenter.submitAuth. The loadServiceText callback stores the returned data as authToken
 * and passes it to RealNameVerifier. A result of 1 goes back to the presenter through
 * onAuthSuccess. loadPolicyText marks success in the UI and saves both "isReal" and "token".
 */
package com.dorrivan.lws.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.network.base.HttpResult;
import app.modules.core.presenter.AuthPresenter;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.ServiceTextView;
import app.modules.verify.AuthResultListener;
import app.modules.verify.RealNameVerifier;

public class AuthActivity extends BaseActivity<AuthPresenter> implements ServiceTextView
{
	@BindView(R.id.tv_auth_real)
	public TextView tvAuthRealName;
	@BindView(R.id.fry_real_auth)
	public FrameLayout fryAuth;
	/**
	 * Empty until loadServiceText sets it, and startAuth runs only right after that assignment.
	 */
	public String authToken = "";
	
	/**
	 * 开始认证
	 */
	private void startAuth(){
		// Only 1, 2 and -1 are handled; any other code falls through the checks and does nothing.
		RealNameVerifier.verify(this, authToken, new AuthResultListener() {
			@Override
			public void onAuthResult(int result) {
				// 认证结果返回码
				// -1 取消认证
				// 1  认证成功
				// 2  认证失败
				
				if(result == 1){
					presenter.onAuthSuccess();
				}else if(result == 2){
					ToastUtil.showFreshToast(AuthActivity.this,"认证失败",1000);
				}else if(result == -1){
					ToastUtil.showFreshToast(AuthActivity.this,"认证取消",1000);
				}
			}
		});
	}
	
	@Override
    public void initView() {
		// Only a stored value of exactly 1 counts as verified; any other value leaves the tile
		// enabled.
		if(SpUtils.getInt(this, "isReal") == 1){
			tvAuthRealName.setText("已认证");
			tvAuthRealName.setBackgroundResource(R.mipmap.icon_authed_bg);
			fryAuth.setEnabled(false);
		}
		// onClickView and the verification callback both use presenter, so they depend on this
		// line having run.
		setPresenter(new AuthPresenter(this));
	}
	
	@Override
    public void loadServiceText(HttpResult<String> result) {
        authToken = result.getData();
        startAuth();
    }
	
	@Override
    public void loadPolicyText(HttpResult<String> result) {
	    ToastUtil.showFreshToast(this,"认证成功",1000);
		tvAuthRealName.setText("已认证");
	    tvAuthRealName.setBackgroundResource(R.mipmap.icon_authed_bg);
	    fryAuth.setEnabled(false);
	    // Saving the flag lets initView show the verified state on later launches.
	    SpUtils.putInt(this, "isReal",1);
	    SpUtils.putString(this, "token", result.getData());
    }
	
	@OnClick({R.id.lin_back,R.id.fry_real_auth,R.id.fry_driving_auth,R.id.fry_license_auth,R.id.fry_business_auth})
	public void onClickView(View v) {
		// The early return blocks the whole switch, so a quick second tap cannot submit twice.
		if(ThrottleUtils.isDoubleClick()){
			return;
		}
		switch (v.getId()) {
			case R.id.lin_back:
				finish();
				break;
			case R.id.fry_real_auth:
				presenter.submitAuth();
				break;
			// These three tiles are bound for clicks but only reach the throttle check.
			case R.id.fry_business_auth:
				break;
			case R.id.fry_driving_auth:
				break;
			case R.id.fry_license_auth:
				break;
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_auth;
	}
	
}
