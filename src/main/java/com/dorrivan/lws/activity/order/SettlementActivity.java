/*
 * Shows the settlement result of a finished order in one of two modes, chosen by whether the
 * opening Intent has a "worker_name" extra. initView() reads the order number, creates the
 * presenter, and asks it for either the finish info (with the extra) or the settlement (without).
 * The matching SettleView callback, loadOrderFinishInfo or loadSettle, fills the same text views.
 * The evaluate button opens EvaluateActivity for a result and hides once an OK result comes back.
 */
package com.dorrivan.lws.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.SettleModel;
import com.dorrivan.lws.model.order.OrderFinishInfoModel;
import com.dorrivan.lws.model.order.OrderNoModel;

import app.network.base.HttpResult;
import app.presenter.SettlePresenter;
import app.util.ThrottleUtils;
import app.util.AppUtils;
import app.util.StatusBarUtils;
import app.view.SettleView;

public class SettlementActivity extends BaseActivity<SettlePresenter> implements SettleView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_evaluate)
    public TextView tvEvaluate;
    @BindView(R.id.tv_look_histroy)
    public TextView tvHistory;
    @BindView(R.id.tv_cash)
    public TextView tvCash;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.tv_serial_num)
    public TextView tvSerialNum;
    @BindView(R.id.tv_pay_date)
    public TextView tvPayDate;
    @BindView(R.id.tv_finish_date)
    public TextView tvFinishDate;
    @BindView(R.id.tv_success)
    public TextView tvSuccess;
    @BindView(R.id.tv_transaction)
    public TextView tvTransaction;

    public String orderId;
    /**
     * Request code passed to startActivityForResult for EvaluateActivity and checked in
     * onActivityResult.
     */
    public static final int REQUEST_EVALUATE = 0;
    /**
     * Read from the "is_evaluate" extra. A value of 1 hides the evaluate button in finish-info
     * mode; any other value, including the default 0, shows it.
     */
    public int isEvaluate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settle;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this,  true, true,0xffffffff);
        // The presenter is set before the load calls below, which go through it.
        setPresenter(new SettlePresenter(this));
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("工作完成");
        tvSuccess.setText("收款成功");
        // The "workId" extra serves as the order number for both requests and is passed on to
        // EvaluateActivity as "orderNo". It is null if the extra is missing.
        orderId = getIntent().getStringExtra("workId");
        isEvaluate = getIntent().getIntExtra("is_evaluate", 0);
        // The employer's screen (opened with the worker's name) shows what was paid, the worker's what was earned.
        if (getIntent().hasExtra("worker_name")) {
            tvEvaluate.setVisibility(isEvaluate == 1 ? View.GONE : View.VISIBLE);
            OrderNoModel model = new OrderNoModel();
            model.setOrderNo(orderId);
            presenter.loadOrderFinishInfo(model);
            return;
        }
        OrderBean bean = new OrderBean();
        bean.setOrderNo(orderId);
        presenter.loadSettle(bean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the evaluate button stays visible for
        // another try.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_EVALUATE) {
            tvEvaluate.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.tv_evaluate, R.id.tv_look_histroy, R.id.lin_back})
    public void onClickView(View view) {
        // Taps that ThrottleUtils reports as a double click are ignored.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_evaluate:
                Intent intent = new Intent(SettlementActivity.this, EvaluateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderId);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_EVALUATE);
                break;
            case R.id.tv_look_histroy:
                // This screen finishes after opening the history list, so Back from there does not
                // return here.
                navigateTo(HistoryApplyActivity.class);
                finish();

                break;
        }
    }


    @Override
    public void loadSettle(HttpResult<SettleModel> result) {
        SettleModel model = result.getData();
        // Income is shown with a plus sign. The total fee and both timestamps arrive as numbers
        // and are formatted directly.
        tvCash.setText("+" + AppUtils.formatAmount(model.getIncome()));
        tvMoney.setText(AppUtils.formatAmount(model.getTotalFee()));
        tvNumber.setText(model.getOrderNo());
        tvSerialNum.setText(model.getOrderPayNo());
        tvPayDate.setText(AppUtils.formatDateTime(model.getPayTime()));
        tvFinishDate.setText(AppUtils.formatDateTime(model.getFinishTime()));
    }

    @Override
    public void loadOrderFinishInfo(HttpResult<OrderFinishInfoModel> result) {
        OrderFinishInfoModel model = result.getData();
        // Actual pay is shown with a minus sign. The total fee and both times arrive as strings
        // and are parsed first, so an empty or non-numeric value throws NumberFormatException in
        // these lines.
        tvCash.setText("-" + AppUtils.formatAmount(model.getActualPay()));
        tvMoney.setText(AppUtils.formatAmount(Double.parseDouble(model.getTotalFee())));
        tvNumber.setText(model.getOrderNo());
        tvSerialNum.setText(model.getOrderPayNo());
        tvPayDate.setText(AppUtils.formatDateTime(Long.parseLong(model.getPayTime())));
        tvFinishDate.setText(AppUtils.formatDateTime(Long.parseLong(model.getFinishTime())));
    }
}
