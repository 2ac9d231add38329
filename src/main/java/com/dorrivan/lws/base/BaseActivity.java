/*
 * Base for presenter-backed activities: onCreate inflates getLayoutId, binds views with
 * ButterKnife, sets a white status bar, calls initView and locks portrait. onDestroy detaches the
 * presenter and closes the loading dialog. One loading dialog is created lazily and reused. Error
 * text goes through showToast, which drops or rewrites certain messages and logs the user out on a
 * session message. getResources returns resources reset once to the default configuration, so the
 * system font size does not change the layout.
 */
package com.dorrivan.lws.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.network.base.BasePresenter;
import app.network.base.BaseView;
import app.network.base.HttpResult;
import app.ui.dialog.LoadingDialog;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set through setPresenter; detached in onDestroy only if non-null.
     */
    public P presenter;

    public LoadingDialog loadingDialog;

    /**
     * Built on the first getResources call and returned by every later one.
     */
    public Resources cachedResources;

    /**
     * Calling again while the dialog is shown only changes its message; show is never called
     * twice.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Does nothing when view is null or no input service is returned.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            // Toggles the soft keyboard with SHOW_FORCED; the view is only checked for null.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    @Override
    public void onDataReceived(HttpResult result) {

    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: ButterKnife.bind finds views in the layout just set, and initView runs
        // after it so subclasses see bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, true, false, Color.WHITE);
        initView();
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解除P和V之间的绑定关系
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @return 返回布局的 layout id
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public void showToast(String text) {
        // Null or empty text is dropped.
        if (TextUtils.isEmpty(text)) return;

        // This exact message is never shown.
        if (text.equals("接口访问频率过快")) return;

        // A connection error is replaced by a prompt to check the network.
        if (text.equals("连接错误")) {
            ToastUtil.showToast(this, "检查网络是否连接", 1200);
        } else if (text.equals("用户未登录")) {
            // Logout runs only while AppUtils.isLoggedIn reports a login. Otherwise the message
            // is dropped without a toast.
            if (AppUtils.isLoggedIn(this)) {
                SpUtils.clearUserInfo(this);
                ToastUtil.showToast(this, "您的账号已退出，请重新登录！", 2000);
                AppUtils.startLogoutActivity(this);
            }
        } else {
            ToastUtil.showToast(this, text, 1500);
        }
    }

    /**
     * Starts clx with an explicit intent and no extras.
     */
    public void navigateTo(Class<?> clx) {
        Intent intent = new Intent();
        intent.setClass(this, clx);
        startActivity(intent);
    }

    public void navigateToWithBundle(Class<?> clx, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clx);
        // A null bundle behaves like navigateTo.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * 屏蔽字体大小
     */
    @Override
    public Resources getResources() {
        // 修改字体为非系统改变
        if (cachedResources == null) {
            cachedResources = super.getResources();
            // A fresh default Configuration, font scale 1 among its defaults, is applied over the
            // real one, so the user's font size setting is ignored. This runs only on the first
            // call.
            Configuration config = new Configuration();
            config.setToDefaults();
            cachedResources.updateConfiguration(config, cachedResources.getDisplayMetrics());
        }
        return cachedResources;
    }

    private void setupStatusBar() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager
                    .LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
    }
}
