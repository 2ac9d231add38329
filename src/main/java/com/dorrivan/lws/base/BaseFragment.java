/*
 * Fragment counterpart of BaseActivity, with the same presenter detach in onDestroy, the same
 * lazily built loading dialog and the same showToast filtering, using the host activity as
 * context. setRefreshing and setTopPadding are empty hooks here.
 */
package com.dorrivan.lws.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.network.base.BasePresenter;
import app.network.base.BaseView;
import app.network.base.HttpResult;
import app.ui.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;

    public LoadingDialog loadingDialog;

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void dismissLoading() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            // The dialog is built on the host activity, so the fragment must be attached the first
            // time it is shown.
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDataReceived(HttpResult result) {

    }

    // 默认空实现，供子类重写
    public void setRefreshing(boolean isRefreshing) {
    }

    // 默认空实现，供子类重写
    public void setTopPadding(int padding) {
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除P和V之间的绑定关系
        if (presenter != null) {
            presenter.detachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Same rules as BaseActivity.showToast. getActivity is the toast context, so calls must come
     * while the fragment is attached.
     */
    public void showToast(String text) {
        if (TextUtils.isEmpty(text)) return;

        if (text.equals("接口访问频率过快")) return;

        if (text.equals("连接错误")) {
            ToastUtil.showToast(getActivity(), "检查网络是否连接", 1200);
        } else if (text.equals("用户未登录")) {
            // Logout runs only while a login is recorded; otherwise the message is dropped without
            // a toast.
            if (AppUtils.isLoggedIn(getActivity())) {
                SpUtils.clearUserInfo(getContext());
                ToastUtil.showToast(getActivity(), "您的账号已退出，请重新登录！", 2000);
                AppUtils.startLogoutActivity(getActivity());
            }
        } else {
            ToastUtil.showToast(getActivity(), text, 1500);
        }
    }

}
