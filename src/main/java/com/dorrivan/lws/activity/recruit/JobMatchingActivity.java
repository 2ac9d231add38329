/*
 * Shows a "matching in progress" screen for a one-tap order request. It reads the chosen job types
 * and minimum pay from the launching intent, sends one match request through the RecruitPresenter,
 * and animates a dotted status label. The animation runs until an EventBus event tagged
 * "recruit_state" arrives, which marks success and closes the screen. Cancelling goes through a
 * confirmation dialog that asks the presenter to cancel the match. initView registers with
 * EventBus and starts the ticker; onDestroy undoes both.
 */
package com.dorrivan.lws.activity.recruit;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.RecruitOrderMatchModel;

import app.network.base.HttpResult;
import app.client.core.presenter.RecruitPresenter;
import app.ui.dialog.CancelTipsDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ToastUtil;
import app.view.JobRecruitDetailView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位匹配
 */
public class JobMatchingActivity extends BaseActivity<RecruitPresenter> implements JobRecruitDetailView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.include)
    public LinearLayout include;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_jobs)
    public TextView tvJobs;
    @BindView(R.id.tv_lowest_pay)
    public TextView tvLowestPay;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_match_tips)
    public TextView tvMatchTips;

    /**
     * Type ids in the same order as selectedJobs, filled in initView; if no jobs were passed it
     * stays null and is sent that way in requestMatch.
     */
    public int[] jobIds;
    /**
     * Whole-number minimum pay from the intent; -1 leaves the pay label untouched.
     */
    public int lowestPay;
    public ArrayList<GeneralOrderModel> selectedJobs;
    /**
     * Starts empty so initView can tell, through isEmpty, whether any names were joined.
     */
    public String jobNames = "";
    public ArrayList<JobRecruitModel> recruitList;
    /**
     * Drives matchTipsTicker; removeCallbacks must be called on this same instance to stop it.
     */
    public Handler handler = new Handler();
    public CancelTipsDialog cancelDialog;

    /**
     * The dialog is built once and reused on later taps; on confirm the presenter cancels the
     * match before the screen finishes.
     */
    private void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new CancelTipsDialog(this);
            cancelDialog.setListener(new CancelTipsDialog.CancelTipsListener() {
                @Override
                public void onConfirm() {
                    presenter.cancelRecruitMatch();
                    finish();
                }
            });
        }
        cancelDialog.show();
    }

    /**
     * Builds the request from global location state: DISTRICT_CODE must parse as an int, and
     * currentLatLng must be non-null, which JobSelectionActivity checks before it opens this
     * screen. Latitude and longitude are sent as strings.
     */
    private void requestMatch() {
        RecruitOrderMatchModel model = new RecruitOrderMatchModel();
        model.setAreaId(Integer.parseInt(AppConstants.DISTRICT_CODE));
        model.setLat(String.valueOf(AppConstants.currentLatLng.getLatitude()));
        model.setLon(String.valueOf(AppConstants.currentLatLng.getLongitude()));
        model.setSalaryLow(lowestPay);
        model.setTypeId(jobIds);
        presenter.matchRecruitOrder(model);
    }

    @Override
    public void showJobRecruitList(List<JobRecruitModel> list) {

    }

    @Override
    public void refreshJobRecruit() {

    }

    @Override
    public void clearJobRecruit() {

    }

    @Override
    public void showGeneralOrderList(List<GeneralOrderModel> list) {

    }

    @Override
    public void loadJobDetail(HttpResult<JobRecruitDetailModel> httpResult) {

    }

    @Override
    public void loadJobRecruitDetail(HttpResult<JobRecruitDetailModel> httpResult) {
    }

    /**
     * A message containing "ru" is passed on under "recruitNo" to JobDetailsActivity, and this
     * screen closes; any other message shows as a one-second toast. The message must not be null.
     */
    @Override
    public void showError(String message) {
        if (message.contains("ru")) {
            //跳转订单详情界面
            Bundle bundle = new Bundle();
            bundle.putString("recruitNo", message);
            navigateToWithBundle(JobDetailsActivity.class, bundle);
            finish();
        } else {
            ToastUtil.showFreshToast(this, message, 1000);
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        include.setBackgroundColor(Color.TRANSPARENT);
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("一键接单");

        // The presenter must be set before requestMatch runs at the end of this method.
        setPresenter(new RecruitPresenter(this));
        // Expects both extras that JobSelectionActivity always puts in its bundle: "lowest_pay"
        // and "jobs_choice".
        lowestPay = getIntent().getExtras().getInt("lowest_pay");
        selectedJobs = (ArrayList<GeneralOrderModel>) getIntent().getSerializableExtra("jobs_choice");
        // One pass builds both the id array and the display text, e.g. jobs named A and B give ids
        // [idA, idB] and "A/B".
        if (selectedJobs != null && selectedJobs.size() > 0) {
            jobIds = new int[selectedJobs.size()];
            for (int i = 0; i < selectedJobs.size(); i++) {
                GeneralOrderModel model = selectedJobs.get(i);
                jobIds[i] = model.getId();
                if (i == 0) {
                    jobNames = model.getName();
                } else {
                    jobNames = jobNames + "/" + model.getName();
                }
            }
        }
        if (!jobNames.isEmpty()) {
            tvJobs.setText(jobNames);
        }

        if (lowestPay != -1) {
            tvLowestPay.setText("¥" + AppUtils.formatAmount(lowestPay));
        }

        recruitList = new ArrayList<>();
        requestMatch();
        // A delay of 0 makes the first dot appear right away instead of after 500 ms.
        handler.postDelayed(matchTipsTicker, 0);
    }

    /**
     * Each run adds one to tick and shows tick % 4 dots, so the first run shows one dot and the
     * cycle of 1, 2, 3, 0 dots repeats every 2 seconds. It reschedules itself until
     * handleRecruitState or onDestroy removes it.
     */
    public Runnable matchTipsTicker = new Runnable() {
        public int tick = 0;

        @Override
        public void run() {
            tick++;
            if (tick % 4 == 0) {
                tvMatchTips.setText("正在匹配中");
            } else if (tick % 4 == 1) {
                tvMatchTips.setText("正在匹配中.");
            } else if (tick % 4 == 2) {
                tvMatchTips.setText("正在匹配中..");
            } else if (tick % 4 == 3) {
                tvMatchTips.setText("正在匹配中...");
            }
            handler.postDelayed(this, 500);
        }
    };

    /**
     * The state string is ignored, so any post on this tag counts as success. The ticker is
     * stopped first so that a pending run cannot overwrite the success text.
     */
    @Subscriber(tag = "recruit_state")
    public void handleRecruitState(String state) {
        handler.removeCallbacks(matchTipsTicker);
        tvMatchTips.setText("匹配成功");
        tvMatchTips.setTextColor(getColor(R.color.text_green2));
        ToastUtil.showFreshToast(JobMatchingActivity.this, "匹配成功", 1000);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_matching;
    }

    /**
     * Back closes the screen without cancelling the match; cancel needs confirmation first.
     */
    @OnClick({R.id.lin_back, R.id.tv_cancel})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_cancel:
                // 撤销
                showCancelDialog();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so that it cannot touch views after destroy. The unregister call
        // balances the register call in initView.
        handler.removeCallbacks(matchTipsTicker);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Code 17 is posted only when logged in and AppConstants.socketOpen is 0.
        if (AppUtils.isLoggedIn(this) && AppConstants.socketOpen == 0) {
            EventBus.getDefault().post(17, "w_state");
        }
    }

    @Override
    public void showGeneralOrders(List<GeneralOrderModel> orderList) {
    }
}
