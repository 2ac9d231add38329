/*
 * Feeds an InviteRewardView from two independent requests. The invite record list is unwrapped
 * from its page model before it reaches the view, the register reward goes over as the whole
 * HttpResult, and either failure is shown as its error message.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.InviteRewardView;
import com.dorrivan.lws.model.AgentInviteRecordModel;
import com.dorrivan.lws.model.RegisterAndRewardModel;
import com.dorrivan.lws.model.UniversalPageModel;

/**
 * Presenter for the gift bag: invite records and the register reward.
 */
public class InviteRewardPresenter extends BasePresenter<InviteRewardView> {

    public InviteRewardPresenter(InviteRewardView view){
        super(view);
    }

    /**
     * Always asks with the fixed arguments 1, 10, 1 and reads getData() without a null check, so a
     * successful reply must carry data.
     */
    public void loadInviteRecords(){
        subscribe(service.fetchAgentInviteRecords(1, 10, 1), new BaseObserver<UniversalPageModel<AgentInviteRecordModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<AgentInviteRecordModel>> t) {
                view.showInviteRecords(t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Only requests the reward; what it contains is left to loadRegisterReward.
     */
    public void receiveRegisterReward(){
        subscribe(service.fetchRegisterReward(), new BaseObserver<RegisterAndRewardModel>(view) {
            @Override
            public void onSuccess(HttpResult<RegisterAndRewardModel> t) {
                view.loadRegisterReward(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
