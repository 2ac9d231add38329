/*
 * Profile screen that fills its header from the cached user info at start and refreshes user info
 * and income through MinePresenter, which calls back into loadUserInfo and loadIncome.
 * Pull-to-refresh and setRefreshing(true) start both requests when logged in and reset the views
 * when not. Taps send logged-out users to login, except for help. The logout dialog is built on
 * the first tap and reused after that. The fragment is registered with the simple EventBus in
 * onActivityCreated and unregistered in onDestroy, and clearUserInfo posts to it.
 */
package com.dorrivan.lws.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.activity.HelpActivity;
import com.dorrivan.lws.activity.gift.InviteFriendActivity;
import com.dorrivan.lws.activity.order.HistoryApplyActivity;
import com.dorrivan.lws.activity.setting.SettingsActivity;
import com.dorrivan.lws.activity.skill.SkillManageActivity;
import com.dorrivan.lws.activity.user.PersonInfoActivity;
import com.dorrivan.lws.activity.user.RecommendActivity;
import com.dorrivan.lws.activity.wallet.WalletActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.IncomeModel;
import com.dorrivan.lws.model.UserInfoBean;
import com.dorrivan.lws.widget.scrollview.ObservableScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import app.network.base.HttpResult;
import app.presenter.MinePresenter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.LoginHelper;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.IncomeUserView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment<MinePresenter> implements IncomeUserView {


    /**
     * Null until the first tap on rey_login_out; after that the same dialog is shown again.
     */
    public Dialog logoutDialog;
    /**
     * Inflated once in initData; after the first showLogoutDialog its tag holds the logout
     * TextView that onClick updates.
     */
    public View logoutView;
    /**
     * Starts as the cached copy and is replaced by each non-null server result; iv_edit and
     * iv_setting need it to be non-null.
     */
    public UserInfoBean userInfo;

    @BindView(R.id.mine_hread)
    public CircleImageView imgHead;//头像
    @BindView(R.id.tv_mine_name)
    public TextView tvName;//昵称
    @BindView(R.id.tv_level)
    public TextView tvLevel;//等级
    @BindView(R.id.tv_promo)
    public TextView tvPromo;//推荐人
    @BindView(R.id.tv_auth)
    public TextView tvAuth;//实名
    @BindView(R.id.tv_click_login)
    public TextView tvClickLogin;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;//手机
    @BindView(R.id.tv_wallet)
    public TextView tvAmount;//钱包
    @BindView(R.id.tv_day_income)
    public TextView tvDayIncome;//今日收入
    @BindView(R.id.tv_yesterday_income)
    public TextView tvYesterdayIncome;//昨日收入
    @BindView(R.id.tv_month_income)
    public TextView tvMonthIncome;//本月收入
    @BindView(R.id.rey_skill)
    public LinearLayout reySkill;//我的技能
    @BindView(R.id.tv_title_order)
    public TextView tvOrderDeal;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lin_evaluated)
    public LinearLayout linEvaluated;
    @BindView(R.id.slv_content)
    public ObservableScrollView slvContent;
    @BindView(R.id.view_top)
    public View viewTop;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, container, false);

        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens here and is undone in onDestroy, not onDestroyView, so the pair
        // spans the fragment's whole life.
        org.simple.eventbus.EventBus.getDefault().register(this);
        initData();
        initListeners();
    }

    private void initData() {
        setPresenter(new MinePresenter(this));
        logoutView = getLayoutInflater().inflate(R.layout.dialog_login_out, null);
        tvOrderDeal.setText("我的订单");
        reySkill.setVisibility(View.VISIBLE);
        linEvaluated.setVisibility(View.GONE);
        userInfo = SpUtils.getUserInfo(getActivity());
        // Fills the header from the cache at once, before any network answer arrives.
        showUserInfo();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When logged in, the spinner is turned off by the loadUserInfo and loadIncome
                // callbacks; otherwise it is turned off here.
                if (AppUtils.isLoggedIn(getContext()) && presenter != null) {
                    presenter.loadUserInfo();
                    presenter.loadIncome();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        slvContent.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top bar fades in over the first 120px: scrollY 60 gives alpha 0.5, and past
                // 120 or at a negative overscroll it is fully opaque.
                if (scrollY >= 0 && scrollY <= 120) {
                    viewTop.setAlpha((float) scrollY / 120f);
                } else {
                    viewTop.setAlpha(1);
                }
            }
        });
    }

    /**
     * Each level spans 60 points: 185 gives LV.3, 59 gives LV.0, and 300 or more gives LV.5.
     */
    private void showLevel(int grade) {
        if (grade >= 300) {
            tvLevel.setText("LV.5");
        } else if (grade >= 240) {
            tvLevel.setText("LV.4");
        } else if (grade >= 180) {
            tvLevel.setText("LV.3");
        } else if (grade >= 120) {
            tvLevel.setText("LV.2");
        } else if (grade >= 60) {
            tvLevel.setText("LV.1");
        } else {
            tvLevel.setText("LV.0");
        }
    }

    /**
     * 显示退出 dialog
     */
    private void showLogoutDialog() {
        logoutDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        logoutDialog.setContentView(logoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = logoutDialog.getWindow();

        // set the animations to use on showing and hiding the dialog
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getActivity().getWindowManager()
                .getDefaultDisplay().getHeight();
        // 设置窗口宽度为充满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗体
        logoutDialog.onWindowAttributesChanged(wl);
        logoutDialog.setCanceledOnTouchOutside(true);// 点击外部关闭Dialog
        TextView tvLogin = logoutView.findViewById(R.id.tv_login_out);
        // Storing the button in the tag lets onClick change its visibility on later opens without
        // searching the view again.
        logoutView.setTag(tvLogin);
        // Sets visibility only for the first build; onClick refreshes it each time the dialog is
        // reused.
        if (AppUtils.isLoggedIn(getContext())) {
            tvLogin.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setVisibility(View.GONE);
        }
        TextView tvClose = logoutView.findViewById(R.id.tv_close);
        TextView tvCancel = logoutView.findViewById(R.id.tv_cancel);
        tvLogin.setOnClickListener(v -> {
            logoutDialog.dismiss();
            logout();
        });
        tvClose.setOnClickListener(v -> {
            logoutDialog.dismiss();
            // Ends the whole process, not just this screen.
            System.exit(0);
        });
        tvCancel.setOnClickListener(v -> {
            logoutDialog.dismiss();
        });

        logoutDialog.show();
    }

    /**
     * 显用户信息
     */
    private void showUserInfo() {
        tvName.setText(userInfo.getNickName());
        tvPhone.setText(AppUtils.maskPhoneNumber(userInfo.getPhone()));
        tvPromo.setText(userInfo.getInviter());

        showLevel(userInfo.getCredit());
        // Only 0 counts as not verified; any other value shows as verified.
        tvAuth.setText(userInfo.getIsReal() == 0 ? "未实名" : "已实名");
        tvAuth.setVisibility(View.VISIBLE);
        tvClickLogin.setVisibility(View.GONE);

        // The avatarUpdateTime signature is part of Glide's cache key, so a new value makes Glide
        // load the avatar again instead of using the cached image.
        Glide.with(this.getContext()).load(userInfo.getAvatar())
                .signature(new ObjectKey(AppConstants.avatarUpdateTime))
                .placeholder(R.mipmap.img_head).into(imgHead);
    }

    /**
     * 清除用户信息
     */
    private void clearUserInfo() {
        tvName.setText("");
        tvPhone.setText("");
        showLevel(0);
        tvPromo.setText("");
        tvAuth.setText("未实名");
        tvAuth.setVisibility(View.GONE);

        tvClickLogin.setVisibility(View.VISIBLE);
        tvAmount.setText("¥0.0");
        tvDayIncome.setText("0.0");
        tvYesterdayIncome.setText("0.0");
        tvMonthIncome.setText("0.0");

        // Loading an empty path leaves the placeholder avatar in place.
        Glide.with(getActivity()).load("")
                .placeholder(R.mipmap.img_head).into(imgHead);
        // Also reached from setRefreshing when logged out, so subscribers to w_state get 16 there
        // as well.
        org.simple.eventbus.EventBus.getDefault().post(16, "w_state");
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }

    @OnClick(R.id.rey_login_out)
    public void onClick() {
        // The tag is still null before the first showLogoutDialog, which then sets the visibility
        // itself.
        TextView tvLogin = (TextView) logoutView.getTag();
        if (tvLogin != null) {
            if (AppUtils.isLoggedIn(getContext())) {
                tvLogin.setVisibility(View.VISIBLE);
            } else {
                tvLogin.setVisibility(View.GONE);
            }
        }
        if (logoutDialog != null) {
            logoutDialog.show();
        } else {
            showLogoutDialog();
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The presenter wipes the cached user info once the server has answered.
        presenter.loadAccount();
        // clearUserInfo only resets the views; the userInfo field keeps the last value.
        LoginHelper.getInstance().startLogin(getActivity());
        clearUserInfo();
    }

    @Override
    public void setRefreshing(boolean isLoading) {
        // A false argument does nothing.
        if (isLoading) {
            if (AppUtils.isLoggedIn(getContext()) && presenter != null) {
                presenter.loadUserInfo();
                presenter.loadIncome();
            } else {
                clearUserInfo();
            }
        }
    }

    @Override
    public void loadIncome(HttpResult<IncomeModel> result) {
        // Assumes getData() is non-null.
        refreshLayout.setRefreshing(false);
        tvAmount.setText("¥" + AppUtils.formatAmount(result.getData().getFee()));
        tvDayIncome.setText(AppUtils.formatAmount(result.getData().getToday()));
        tvYesterdayIncome.setText(AppUtils.formatAmount(result.getData().getYesterday()));
        tvMonthIncome.setText(AppUtils.formatAmount(result.getData().getMonth()));
    }

    @Override
    public void loadUserInfo(HttpResult<UserInfoBean> result) {
        refreshLayout.setRefreshing(false);
        // A null result keeps the current info. Saving it means the next initData shows the fresh
        // copy from the cache.
        if (result.getData() != null) {
            userInfo = result.getData();
            SpUtils.saveUserInfo(getContext(), userInfo);
            showUserInfo();
        }
    }

    @OnClick({R.id.lin_cancel, R.id.lin_going, R.id.lin_complete, R.id.lin_evaluated, R.id.tv_see_all, R.id.iv_setting, R.id.rey_auth, R.id.iv_edit, R.id.rey_wallet, R.id.lin_promo, R.id.rey_invation, R.id.tv_click_login, R.id.rey_skill, R.id.rey_help})
    public void onClickView(View view) {
        // The double-click check runs before the login check, so a fast second tap starts nothing.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        // When logged out, only rey_help opens its screen; every other id, tv_click_login
        // included, goes to login.
        if (!AppUtils.isLoggedIn(getContext())) {
            if (view.getId() == R.id.tv_click_login) {
                LoginHelper.getInstance().startLogin(getActivity());
            } else if (view.getId() == R.id.rey_help) {
                startActivity(new Intent(getActivity(), HelpActivity.class));
            } else {
                LoginHelper.getInstance()
                        .startLogin(getActivity());
            }
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_edit:
                if (userInfo != null) {
                    intent = new Intent(getActivity(), PersonInfoActivity.class);
                    intent.putExtra("user", userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.iv_setting:
                if (userInfo != null) {
                    intent = new Intent(getActivity(), SettingsActivity.class);
                    intent.putExtra("user", userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.rey_auth:
                startActivity(new Intent(getActivity(), AuthActivity.class));
                break;
            case R.id.rey_wallet:
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.lin_promo:
                // Reads the inviter text set by showUserInfo; an empty or blank value means no
                // inviter is set yet.
                if (TextUtils.isEmpty(tvPromo.getText().toString().trim())) {
                    startActivity(new Intent(getActivity(), RecommendActivity.class));
                } else {
                    ToastUtil.showToast(getActivity(), "推荐人已存在", 1000);
                }
                break;
            case R.id.rey_invation:
                startActivity(new Intent(getActivity(), InviteFriendActivity.class));
                break;
            case R.id.rey_skill:
                startActivity(new Intent(getActivity(), SkillManageActivity.class));
                break;
            // The Status codes 30, 10, 20 and 40 are the same codes that
            // InstantOrderFragment.showEmptyText handles; tv_see_all sends none.
            case R.id.lin_cancel:
                intent = new Intent(getActivity(), HistoryApplyActivity.class);
                intent.putExtra("Status", 30);
                startActivity(intent);
                break;
            case R.id.lin_going:
                intent = new Intent(getActivity(), HistoryApplyActivity.class);
                intent.putExtra("Status", 10);
                startActivity(intent);
                break;
            case R.id.lin_complete:
                intent = new Intent(getActivity(), HistoryApplyActivity.class);
                intent.putExtra("Status", 20);
                startActivity(intent);
                break;
            // lin_evaluated is set to GONE in initData, so this case runs only if something makes
            // it visible again.
            case R.id.lin_evaluated:
                intent = new Intent(getActivity(), HistoryApplyActivity.class);
                intent.putExtra("Status", 40);
                startActivity(intent);
                break;
            case R.id.rey_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.tv_see_all:
                startActivity(new Intent(getActivity(), HistoryApplyActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onActivityCreated.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
    }
}
