/*
 * Top-up screen. The user types an amount and picks one of two checkboxes that act as a single
 * choice. The recharge button then sends a RechargeModel with the amount and pay-type code to
 * WalletPresenter. The presenter's loadRechargeRecord reply either opens the returned link in
 * H5Activity or builds a WeChat PayReq from the returned JSON. After that, the next onResume asks
 * for the payment status once, and refreshBillList moves on to RechargeSuccessActivity with the
 * amount.
 */
package com.dorrivan.lws.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.H5Activity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.BillPageModel;
import com.dorrivan.lws.model.RechargeModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.WalletRechargeModel;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.network.base.HttpResult;
import app.presenter.WalletPresenter;
import app.util.AppUtils;
import app.util.ToastUtil;
import app.util.WeChatHelper;
import app.view.BillWalletView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 充值
 */
public class RechargeActivity extends BaseActivity<WalletPresenter> implements BillWalletView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_money_num)
    public EditText etMoneyNum;
    @BindView(R.id.cb_wechat)
    public CheckBox cbWechat;
    @BindView(R.id.cb_ali)
    public CheckBox cbAli;


    public String amount;
    /**
     * The default matches the first checkbox. It changes only when a box becomes checked, so
     * unchecking a box keeps the last code.
     */
    public String payType = "W02";
    public ArrayList<CheckBox> payCheckBoxes;

    /**
     * Set by loadRechargeRecord and cleared in onResume after the status query; non-null means a
     * payment was launched and not yet queried.
     */
    public WalletRechargeModel rechargeModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        setPresenter(new WalletPresenter(this));
        linBack.setVisibility(View.VISIBLE);
        tvTitle.setText("充值");
        payCheckBoxes = new ArrayList<>();
        payCheckBoxes.add(cbWechat);
        payCheckBoxes.add(cbAli);
        setupListeners();
    }

    private void setupListeners() {

        for (int i = 0; i < payCheckBoxes.size(); i++) {
            CheckBox checkBox = payCheckBoxes.get(i);

            // Single choice done by hand: clicking one box unchecks every other box, compared by
            // view id.
            checkBox.setOnClickListener(v -> {
                for (CheckBox value : payCheckBoxes) {
                    if (v.getId() != value.getId())
                        value.setChecked(false);
                }
            });

            // Effectively final copy of the index for the lambda; position 0 is cbWechat and 1 is
            // cbAli, following the order they were added in initView.
            int position = i;
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (position == 0) {
                        payType = "W02";
                    } else if (position == 1) {
                        payType = "A01";
                    }
                }
            });

        }
        // Same rollback watcher as the withdraw screen. Edits longer than 8 characters, above
        // 99999, or with more than two decimals go back to the previous text; "99999.5" parses
        // above 99999 and reverts.
        etMoneyNum.addTextChangedListener(new TextWatcher() {
            public String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0 || ".".contentEquals(s)) {
                    return;
                }
                float toFloat = Float.parseFloat(s.toString());

                if (s.length() > 8) {
                    ToastUtil.showToast(RechargeActivity.this, "已到达最大输入长度", 1000);
                    revertText();
                } else if (toFloat > 99999) {
                    ToastUtil.showToast(RechargeActivity.this, "充值范围0.01~99999.00", 1000);
                    revertText();
                } else if (s.toString().contains(".")) {
                    int tag = s.toString().indexOf(".");
                    if ((s.length() - tag) > 3) {
                        revertText();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            // Detaching around setText stops the restore from re-entering onTextChanged.
            private void revertText() {
                etMoneyNum.removeTextChangedListener(this);
                etMoneyNum.setText(previousText);
                etMoneyNum.setSelection(previousText.length());
                etMoneyNum.addTextChangedListener(this);
            }


        });
    }

    @OnClick({ R.id.lin_back,  R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.btn_recharge:
                // Login is checked before the amount is read, so logged-out users never reach the
                // presenter.
                if (!AppUtils.isLoggedIn(RechargeActivity.this)) {
                    ToastUtil.showToast(RechargeActivity.this, "用户未登录", 1000);
                    return;
                }

                amount = etMoneyNum.getText().toString().trim();
                // A lone "." would make parseDouble throw, so it counts as no input.
                if (amount == null || amount.isEmpty() || ".".equals(amount)) {
                    ToastUtil.showToast(RechargeActivity.this, "请输入充值金额", 1000);
                    return;
                }

                // "0.00" parses to 0.0, which is below 0.01 and is refused here.
                if (Double.parseDouble(amount) < 0.01) {
                    ToastUtil.showToast(RechargeActivity.this, Html.fromHtml("充值金额最小为<font color='#F93F39'>0.01</font>元"), 1500);
                    return;
                }

                // This local shadows the rechargeModel field, so the field stays unchanged until
                // loadRechargeRecord.
                RechargeModel rechargeModel = new RechargeModel();
                rechargeModel.setFee(Double.parseDouble(amount));
                rechargeModel.setThirdPayModel(payType);

                presenter.recharge(rechargeModel);
                break;
        }
    }

    @Override
    public void loadRechargeRecord(HttpResult<WalletRechargeModel> result) {
        // Stored before the null check, so onResume sees null and skips the query when the reply
        // has no data.
        this.rechargeModel = result.getData();
        if (rechargeModel == null)
            return;

        String payInfo = rechargeModel.getPayInfo();
        // payInfo containing "http" is loaded as a page; any other value must be WeChat pay JSON.
        if (payInfo.contains("http")) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("url", payInfo);
            intent.putExtra("title", "支付宝");
            startActivity(intent);
        } else {
            String thirdId = rechargeModel.getThirdId();
            try {

                JSONObject jsonObject = new JSONObject(payInfo);
                // "package" is split on "=" and its second part becomes the prepay id, so
                // "prepay_id=abc" gives "abc"; without an "=", split[1] throws and is caught
                // below.
                String[] split = jsonObject.getString("package").split("=");
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appId");
                request.partnerId = thirdId;
                request.prepayId = split[1];
                // Fixed package value that WeChat SDK app payments expect.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = jsonObject.getString("nonceStr");
                request.timeStamp = jsonObject.getString("timeStamp");
                request.sign = jsonObject.getString("paySign");
                WeChatHelper.getApi().sendReq(request);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Passes the entered amount text as "fee" to the success screen, then finishes so back does
     * not return here.
     */
    @Override
    public void refreshBillList(HttpResult result) {
        Bundle bundle = new Bundle();
        bundle.putString("fee", amount);
        navigateToWithBundle(RechargeSuccessActivity.class, bundle);
        finish();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing after the query means each launched payment is queried once, on the first
        // resume after launch; on a first open the field is null and nothing runs.
        if (rechargeModel != null) {
            presenter.queryRechargeStatus(rechargeModel.getRechargeNo(), rechargeModel.getThirdId());
            rechargeModel = null;
        }

    }

    @Override
    public void loadBillPage(HttpResult<BillPageModel> response) {

    }

    @Override
    public void loadWallet(HttpResult<WalletModel> result) {

    }
}
