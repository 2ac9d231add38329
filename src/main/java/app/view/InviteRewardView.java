/*
 * Invite and reward callbacks: invite records arrive as a plain list of AgentInviteRecordModel,
 * while registration-and-reward data arrives wrapped in an HttpResult.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.AgentInviteRecordModel;
import com.dorrivan.lws.model.RegisterAndRewardModel;

import java.util.List;

public interface InviteRewardView extends BaseView {
    void showInviteRecords(List<AgentInviteRecordModel> list);

    void loadRegisterReward(HttpResult<RegisterAndRewardModel> result);
}
