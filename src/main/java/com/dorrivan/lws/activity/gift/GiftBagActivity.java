/*
 * Shows the user's invite records and a once-a-day reward dialog. initView installs the presenter,
 * binds the adapter to the shared inviteRecords list and asks the presenter to load records, which
 * come back through showInviteRecords. onResume shows a type 0 reward dialog when the stored
 * "last_open_date" is not today and the user is logged in. Closing the dialog, or receiving the
 * reward as a verified user, stores today's date so it stays hidden until tomorrow. Receiving also
 * calls receiveRegisterReward, whose result arrives in loadRegisterReward and reopens the dialog
 * as type 1 with the fee.
 */
package com.dorrivan.lws.activity.gift;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.adapter.recruit.GiftBagAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.AgentInviteRecordModel;
import com.dorrivan.lws.model.RegisterAndRewardModel;

import app.network.base.HttpResult;
import app.presenter.InviteRewardPresenter;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.RewardDialog;
import app.util.AppUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.view.InviteRewardView;

import java.util.ArrayList;
import java.util.List;

public class GiftBagActivity extends BaseActivity<InviteRewardPresenter> implements InviteRewardView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.rcy_record)
    public RecyclerView rcyRecord;

    /**
     * Same list instance that is handed to the adapter, so it is updated in place rather than
     * replaced.
     */
    public List<AgentInviteRecordModel> inviteRecords;
    public GiftBagAdapter adapter;
    /**
     * At most one reward dialog is kept; showRewardDialog dismisses the previous one before making
     * a new one.
     */
    public RewardDialog rewardDialog;

    public ConfirmDialog realNameDialog;

    /**
     * Builds a fresh dialog on each call. Touching outside does not dismiss it, so the user must
     * choose; sure opens AuthActivity and cancel only closes it.
     */
    private void showRealNameDialog() {
        realNameDialog = new ConfirmDialog(this);
        realNameDialog.setCanceledOnTouchOutside(false);
        realNameDialog.show();
        realNameDialog.setSureText("立即认证");
        realNameDialog.setCancelText("稍后");
        realNameDialog.setDescText("您还没有实名认证");
        realNameDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                startActivity(new Intent(GiftBagActivity.this, AuthActivity.class));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * onResume passes (0, 0) and loadRegisterReward passes (1, fee); RewardDialog interprets both
     * values.
     */
    private void showRewardDialog(int type, double fee) {
        // Dismissing first keeps repeated onResume calls from stacking dialogs.
        if(rewardDialog != null)
            rewardDialog.dismiss();
        rewardDialog = new RewardDialog(this, type, fee);
        rewardDialog.show();
        rewardDialog.setListener(new RewardDialog.RewardListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onClose() {
                // With today's date stored, the check in onResume fails for the rest of the day.
                SpUtils.putString(GiftBagActivity.this, "last_open_date", AppUtils.getTodayDate());
            }

            @Override
            public void onReceive() {
                // When "isReal" is 0, the date is not stored, so returning to this screen, e.g.
                // from AuthActivity, shows the reward dialog again.
                if(SpUtils.getInt(GiftBagActivity.this, "isReal") == 0) {
                    showRealNameDialog();
                } else {
                    SpUtils.putString(GiftBagActivity.this, "last_open_date", AppUtils.getTodayDate());
                    presenter.receiveRegisterReward();
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_bag;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, Color.WHITE);
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("邀请好友");

        // The presenter must exist before loadInviteRecords below and before any dialog callback
        // calls receiveRegisterReward.
        setPresenter(new InviteRewardPresenter(this));

        inviteRecords = new ArrayList<>();
        adapter = new GiftBagAdapter(R.layout.layout_record_item, this.inviteRecords);
        rcyRecord.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        // The empty layout is shown while inviteRecords has no items.
        adapter.setEmptyView(R.layout.layout_no_record, rcyRecord);
        rcyRecord.setAdapter(adapter);
        presenter.loadInviteRecords();
    }

    @Override
    public void showInviteRecords(List<AgentInviteRecordModel> records) {
        // A null or empty result leaves the records already shown untouched instead of clearing
        // them.
        if(records != null && records.size() > 0) {
            inviteRecords.clear();
            inviteRecords.addAll(records);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadRegisterReward(HttpResult<RegisterAndRewardModel> t) {
        // The fee from the response replaces the type 0 dialog with a type 1 dialog.
        RegisterAndRewardModel data = t.getData();
        showRewardDialog(1, data.getRewardFee());
    }

    /**
     * Clicks reach here through the debounced listeners set up in GiftBagActivity_ViewBinding.
     */
    @OnClick({R.id.iv_invite, R.id.lin_back})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.iv_invite:
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String lastOpenDate = SpUtils.getString(this, "last_open_date");
        // Example: stored date equals today's string, so no dialog; nothing stored, so the null
        // never equals today and the dialog shows if logged in.
        if(!AppUtils.getTodayDate().equals(lastOpenDate) && AppUtils.isLoggedIn(this)) {
            showRewardDialog(0, 0);
        }
    }

}
