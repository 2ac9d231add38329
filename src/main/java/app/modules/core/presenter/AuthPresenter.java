/*
 * Sends the two requests around a real-name verification and hands each whole HttpResult to the
 * view. Both failures reach the view only as the error message, through showError.
 */
package app.modules.core.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.ServiceTextView;

/**
 * Presenter for real-name verification: the verify token before, the new token after.
 */
public class AuthPresenter extends BasePresenter<ServiceTextView> {

    public AuthPresenter(ServiceTextView view){
        super(view);
    }

    /**
     * Fetches the describe-verify reply and passes the whole result, not just its data, to
     * loadServiceText.
     */
    public void submitAuth(){
        subscribe(service.fetchDescribeVerify(), new BaseObserver<String>(view) {
            @Override
            public void onSuccess(HttpResult<String> t) {
                view.loadServiceText(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    /**
     * Fetches the profile and gives the whole result to loadPolicyText.
     */
    public void onAuthSuccess(){
        subscribe(service.fetchProfile(), new BaseObserver<String>(view) {
            @Override
            public void onSuccess(HttpResult<String> t) {
                view.loadPolicyText(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
