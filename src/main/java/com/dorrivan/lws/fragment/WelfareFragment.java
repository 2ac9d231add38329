/*
 * Shows the signed-in user's wallet balance, income and this week's sign-in days, and routes taps
 * to deposit, sign-in, plan, invite and gift screens. Swipe-to-refresh or setRefreshing(true) asks
 * the presenter for wallet and sign-page data, and the presenter answers through loadWallet,
 * loadSignPage and loadAgreement, which write the results into the bound views. Calls must follow
 * the lifecycle order: views are bound in onCreateView, the presenter is created in
 * onActivityCreated, and the views are unbound in onDestroyView. The withdraw amounts from the
 * last wallet result are kept in fields and handed to the deposit screen on click, and dataReset
 * makes the logged-out reset of the views happen only once.
 */
package com.dorrivan.lws.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.activity.gift.GiftBagActivity;
import com.dorrivan.lws.activity.gift.InviteFriendActivity;
import com.dorrivan.lws.activity.gift.PlanActivity;
import com.dorrivan.lws.activity.wallet.DepositActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.SignPageModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.widget.RunningTextView;
import com.dorrivan.lws.widget.scrollview.ObservableScrollView;

import app.network.base.HttpResult;
import app.presenter.SignPresenter;
import app.ui.dialog.ConfirmDialog;
import app.util.AppUtils;
import app.util.LoginHelper;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.WalletSignView;
import app.common.widget.scroll.listener.ScrollChangeListener;

/**
 * 福利社
 */
public class WelfareFragment extends BaseFragment<SignPresenter> implements WalletSignView {

    /**
     * Its spinner is stopped by loadWallet, by loadSignPage, or straight away by the refresh
     * listener when no user is logged in.
     */
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * loadWallet reads this text back as a number, so it must hold digits, optionally with comma
     * separators such as "1,234.50".
     */
    @BindView(R.id.tv_balance)
    public RunningTextView tvBalance;
    @BindView(R.id.iv_sign)
    public ImageView ivSign;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_income)
    public TextView tvIncome;
    @BindView(R.id.monday)
    public LinearLayout iv_monday;
    @BindView(R.id.tuesday)
    public LinearLayout iv_tuesday;
    @BindView(R.id.wednesday)
    public LinearLayout iv_wednesday;
    @BindView(R.id.thursday)
    public LinearLayout iv_thursday;
    @BindView(R.id.friday)
    public LinearLayout iv_friday;
    @BindView(R.id.saturday)
    public LinearLayout iv_saturday;
    @BindView(R.id.sunday)
    public LinearLayout iv_sunday;
    @BindView(R.id.slv_content)
    public ObservableScrollView slvContent;

    @BindView(R.id.btn_deposit)
    public Button btnDeposit;

    @BindView(R.id.view_top)
    public View viewTop;
    @BindView(R.id.lin_income)
    public View linIncome;

    /**
     * Set to true once the logged-out reset has run, so repeated refreshes while logged out skip
     * it; a logged-in refresh sets it back to false, so a later logout resets the views again.
     */
    public boolean dataReset;
    /**
     * Created on the first showRealNameDialog call and reused afterwards.
     */
    public ConfirmDialog realNameDialog;
    /**
     * Both stay 0.0 until the first wallet result and are replaced on every loadWallet; the
     * deposit click formats them into the intent extras.
     */
    public double allowWithdrawAmount, notAllowWithdrawAmount;//可提现，不可提现
    /**
     * Holds the binding from onCreateView until onDestroyView releases it.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welfare, container, false);
        // Fills every @BindView field and attaches the click handling that forwards to
        // onClickView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
    }

    private void initListeners() {
        // The presenter only exists from here on, so any refresh or click that reaches it before
        // onActivityCreated would find it null.
        setPresenter(new SignPresenter(this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When logged out no load is started and no callback will arrive, so the spinner
                // has to be stopped here or it would keep spinning.
                if (AppUtils.isLoggedIn(getContext())) {
                    presenter.loadSignWallet();
                    presenter.loadSignPage();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        slvContent.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the top bar in over the first 160 px of scroll, for example scrollY 80
                // gives alpha 0.5. Beyond 160 the alpha is pinned at 1, and it is only set when it
                // is not already 1.
                if (scrollY >= 0 && scrollY <= 160) {
                    viewTop.setAlpha(scrollY / 160f);
                } else if (viewTop.getAlpha() != 1) {
                    viewTop.setAlpha(1);
                }
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A false argument does nothing. When true, a logged-in user gets both loads started, and
        // a logged-out user gets the views reset to zero values.
        if (refreshing) {
            if (AppUtils.isLoggedIn(getContext())) {
                dataReset = false;
                presenter.loadSignWallet();
                presenter.loadSignPage();
            } else {
                if (!dataReset) {
                    dataReset = true;

                    tvBalance.setText("0.00");
                    tvIncome.setText("0.00");

                    // The sign button is re-enabled and shows the unsigned icon again, undoing
                    // what markSignedDay does for today.
                    ivSign.setEnabled(true);
                    ivSign.setImageResource(R.mipmap.icon_un_sign);
                    tvCount.setText("0");

                    // All seven day cells go back to the unsigned background, because
                    // markSignedDay only ever paints cells red.
                    iv_monday.setBackgroundResource(R.drawable.shape_toobar);
                    iv_tuesday.setBackgroundResource(R.drawable.shape_toobar);
                    iv_wednesday.setBackgroundResource(R.drawable.shape_toobar);
                    iv_thursday.setBackgroundResource(R.drawable.shape_toobar);
                    iv_friday.setBackgroundResource(R.drawable.shape_toobar);
                    iv_saturday.setBackgroundResource(R.drawable.shape_toobar);
                    iv_sunday.setBackgroundResource(R.drawable.shape_toobar);
                }
            }
        }
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void loadWallet(HttpResult<WalletModel> data) {
        // Stops the refresh spinner before the values are applied.
        refreshLayout.setRefreshing(false);

        double balance = data.getData().getFee();
        double income = data.getData().getIncome();

        // Commas are removed so a formatted value parses, for example "1,234.50" becomes 1234.5.
        // The balance only animates when it differs from the shown value, and empty text is set
        // directly with no animation.
        String balanceText = tvBalance.getText().toString();
        balanceText = balanceText.replace(",", "");

        if (!TextUtils.isEmpty(balanceText)) {
            if (Double.parseDouble(balanceText) != balance) {
                tvBalance.animateTo(balance);
            }
        } else {
            tvBalance.setText(AppUtils.formatAmount(balance));
        }

        // Income is written only when it is positive, so zero leaves the previous text in place,
        // such as the "0.00" from the logged-out reset.
        if (income > 0) {
            tvIncome.setText(AppUtils.formatAmount(income));
        }

        // Stored for the btn_deposit case in onClickView.
        allowWithdrawAmount = data.getData().getAllowWithdraw();
        notAllowWithdrawAmount = data.getData().getNotAllowWithdraw();
    }

    @Override
    public void loadAgreement(HttpResult data) {
        // Reloads both the sign page and the wallet, so the sign button, the day cells and the
        // balance show the new sign-in.
        ToastUtil.showFreshToast(getContext(), "签到成功", 1000);

        presenter.loadSignPage();
        presenter.loadSignWallet();
    }

    @Override
    public void loadSignPage(HttpResult<SignPageModel> signModels) {
        refreshLayout.setRefreshing(false);

        // With null data, neither the count nor the day cells change. Each list entry paints one
        // day, and days missing from the list keep whatever background they already had.
        if (signModels.getData() != null) {
            tvCount.setText(signModels.getData().getSignInDay() + "");
            for (int i = 0; i < signModels.getData().getList().size(); i++) {
                markSignedDay(signModels.getData().getList().get(i));
            }
        }
    }

    @OnClick({R.id.iv_2, R.id.iv_sign, R.id.lin_plan_a, R.id.lin_plan_b, R.id.lin_plan_c,
            R.id.rl_gift_bg, R.id.iv_coupon, R.id.btn_deposit, R.id.iv_0})
    public void onClickView(View view) {
        // The login check comes before the throttle, so any tap while logged out opens login
        // instead of acting.
        if (!AppUtils.isLoggedIn(getActivity())) {
            LoginHelper.getInstance().startLogin(getActivity());
            return;
        }

        if (ThrottleUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_deposit: {
                Bundle bundle = new Bundle();
                bundle.putString("amount", AppUtils.formatAmount(allowWithdrawAmount));
                bundle.putString("not_amount", AppUtils.formatAmount(notAllowWithdrawAmount));
                Intent intent = new Intent(getContext(), DepositActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case R.id.iv_sign: {
                // A stored "isReal" of 0 opens the real-name prompt, and any other value goes on
                // to presenter.loadSignRules.
                if (SpUtils.getInt(getActivity(), "isReal") == 0) {
                    showRealNameDialog();
                } else {
                    presenter.loadSignRules();
                }
                break;
            }

            // Each plan tile passes a fixed number, 20, 30 or 10, to PlanActivity as "plan_no".
            case R.id.lin_plan_a:
                openPlan(20);
                break;
            case R.id.lin_plan_b:
                openPlan(30);
                break;
            case R.id.lin_plan_c:
                openPlan(10);
                break;
            case R.id.iv_2: //邀请有礼
                Intent intent12 = new Intent(getContext(), InviteFriendActivity.class);
                startActivity(intent12);
                break;
            // iv_0 and rl_gift_bg both open GiftBagActivity.
            case R.id.iv_0: //新手礼包
                Intent intent0 = new Intent(getContext(), GiftBagActivity.class);
                startActivity(intent0);
                break;
            case R.id.rl_gift_bg: //新手礼包
                Intent intent = new Intent(getContext(), GiftBagActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_coupon: //我的优惠券
                ToastUtil.showToast(getActivity(), "暂未开放", 1000);
                break;
        }
    }

    /**
     * The first call builds and configures the dialog. Later calls show the same instance again,
     * with the texts and listener it already has.
     */
    private void showRealNameDialog() {
        if (realNameDialog != null) {
            realNameDialog.show();
        } else {
            realNameDialog = new ConfirmDialog(getActivity());
            realNameDialog.setCanceledOnTouchOutside(false);
            realNameDialog.show();
            realNameDialog.setSureText("立即认证");
            realNameDialog.setCancelText("稍后");
            realNameDialog.setDescText("您还没有实名认证");
            realNameDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    // Confirming opens the authentication screen; cancelling just closes the
                    // dialog.
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Marks one signed day. If its date string equals today's, the sign button is disabled and
     * shows the signed icon. dayOfWeek 1 to 6 map to Monday through Saturday and 0 maps to Sunday,
     * so 0 paints the Sunday cell red; any other value paints nothing.
     */
    private void markSignedDay(SignPageModel.SignModel day) {
        if (day.getDate().equals(AppUtils.getTodayDate())) {
            ivSign.setEnabled(false);
            ivSign.setImageResource(R.mipmap.icon_sign);
        }

        switch (day.getDayOfWeek()) {
            case 1:
                iv_monday.setBackgroundResource(R.drawable.shape_red);
                break;
            case 2:
                iv_tuesday.setBackgroundResource(R.drawable.shape_red);
                break;
            case 3:
                iv_wednesday.setBackgroundResource(R.drawable.shape_red);
                break;
            case 4:
                iv_thursday.setBackgroundResource(R.drawable.shape_red);
                break;
            case 5:
                iv_friday.setBackgroundResource(R.drawable.shape_red);
                break;
            case 6:
                iv_saturday.setBackgroundResource(R.drawable.shape_red);
                break;
            case 0:
                iv_sunday.setBackgroundResource(R.drawable.shape_red);
                break;
        }
    }

    /**
     * The plan number reaches PlanActivity as the int extra "plan_no".
     */
    private void openPlan(int plan) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("plan_no", plan);
        Intent mIntent = new Intent(getActivity(), PlanActivity.class);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null, so code running later must not touch
        // them.
        unbinder.unbind();
    }
}
