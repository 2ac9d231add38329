/*
 * Collects job types, passed in under "jobs_choice", and a typed minimum pay, then opens
 * JobMatchingActivity with both. On submit, submitSelection checks login, selection, pay, location
 * permission, location fix and real-name status, in that order. The first check that fails gives
 * feedback and stops, so the user can fix the problem and tap again. Job names are shown joined
 * with "/".
 */
package com.dorrivan.lws.activity.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.GeneralOrderModel;

import app.ui.dialog.ConfirmDialog;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.LoginHelper;
import app.util.PermissionUtils;
import app.util.SpUtils;
import app.util.ThrottleUtils;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键接单
 * 工种选择
 */
public class JobSelectionActivity extends BaseActivity {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.et_lowest_pay)
    public EditText etLowestPay;
    @BindView(R.id.tv_jobs)
    public TextView tvJobs;

    /**
     * Given by the caller and passed on unchanged to JobMatchingActivity.
     */
    public ArrayList<GeneralOrderModel> selectedJobs;
    /**
     * The empty-name check in submitSelection uses this to detect that no job was chosen.
     */
    public String jobNames = "";
    public ConfirmDialog authDialog;

    /**
     * A new dialog is made on each call. Tapping outside does not close it; "sure" opens
     * AuthActivity and cancel only dismisses it.
     */
    private void showRealNameDialog() {
        authDialog = new ConfirmDialog(this);
        authDialog.setCanceledOnTouchOutside(false);//防止点空白处消失
        authDialog.show();
        authDialog.setSureText("立即认证");
        authDialog.setCancelText("稍后");
        authDialog.setDescText("您还没有实名认证");
        authDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                startActivity(new Intent(JobSelectionActivity.this, AuthActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Every failed check returns and leaves the screen as it is. Only when all checks pass is the
     * match screen opened.
     */
    private void submitSelection() {
        if (!AppUtils.isLoggedIn(this)) {
            LoginHelper.getInstance().startLogin(this);
            return;
        }
        if (jobNames == null || jobNames.isEmpty()) {
            ToastUtil.showFreshToast(this, "未选择工种", 1000);
            return;
        }
        String lowPay = etLowestPay.getText().toString().trim();
        if (lowPay == null || lowPay.isEmpty()) {
            ToastUtil.showFreshToast(this, "请填写最低出工费", 1000);
            return;
        } else {
            // The field takes whole numbers only (inputType number).
            int actualPay = Integer.parseInt(lowPay);
            // Input such as "0" or "00" parses to 0 and is rejected here.
            if (actualPay == 0) {
                ToastUtil.showFreshToast(this, "最低出工费不能小于0.01", 1000);
                return;
            }
        }
        boolean permissionGranted = PermissionUtils.requestLocationPermissions(this);
        // When the permission call reports false, submission stops and the user must tap again.
        if (!permissionGranted) {
            return;
        }
        // JobMatchingActivity.requestMatch reads this location, so it has to be set before
        // navigating.
        if (AppConstants.currentLatLng == null) {
            ToastUtil.showFreshToast(this, "定位中,请稍后...", 1000);
            return;
        }
        // A stored value of 0 shows the verification dialog instead of continuing.
        int isRealName = SpUtils.getInt(this, "isReal");
        if (isRealName == 0) {
            showRealNameDialog();
            return;
        }

        if (selectedJobs != null && selectedJobs.size() > 0) {
            List<Integer> ids = new ArrayList<>();
            for (GeneralOrderModel model : selectedJobs) {
                ids.add(model.getId());
            }
        }
        // These keys must match what JobMatchingActivity.initView reads; the pay is parsed again
        // from the trimmed text.
        Bundle bundle = new Bundle();
        bundle.putSerializable("jobs_choice", selectedJobs);
        bundle.putInt("lowest_pay", Integer.parseInt(lowPay));
        navigateToWithBundle(JobMatchingActivity.class, bundle);
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("一键接单");

        selectedJobs = (ArrayList<GeneralOrderModel>) getIntent().getSerializableExtra("jobs_choice");
        if (selectedJobs != null && selectedJobs.size() > 0) {
            for (int i = 0; i < selectedJobs.size(); i++) {
                GeneralOrderModel model = selectedJobs.get(i);
                if (i == 0) {
                    jobNames = model.getName();
                } else {
                    jobNames = jobNames + "/" + model.getName();
                }
            }
        }
        // Set even when empty, so the label shows exactly the jobs that were passed in.
        tvJobs.setText(jobNames);
    }

    @OnClick({R.id.rl_first, R.id.tv_sure, R.id.lin_back})
    public void onClickView(View view) {
        // This guard adds to the binding's own debouncing; "rl_first" and back both just close the
        // screen.
        if (ThrottleUtils.isDoubleClick()) {//防止两次重复点击的问题
            return;
        }
        switch (view.getId()) {
            case R.id.rl_first:
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_sure://提交清单
                submitSelection();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_selection;
    }
}
