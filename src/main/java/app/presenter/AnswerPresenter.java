/*
 * Loads help content for a QuestionAnswerView. The question list is unwrapped to its page before
 * it reaches the view, while a single answer goes over as the whole HttpResult. A failure of
 * either call arrives as a showError message.
 */
package app.presenter;

import app.network.base.BaseObserver;
import app.network.base.BasePresenter;
import app.network.base.HttpResult;
import app.view.QuestionAnswerView;
import com.dorrivan.lws.model.QuesAnswerModel;
import com.dorrivan.lws.model.UniversalPageModel;

/**
 * Presenter for the help page's questions and the answer to one of them.
 */
public class AnswerPresenter extends BasePresenter<QuestionAnswerView> {

    public AnswerPresenter(QuestionAnswerView view){
        super(view);
    }

    /**
     * The arguments are fixed, so every call repeats the same request. Success relies on the reply
     * carrying data, since getData() is read without a null check.
     */
    public void requestQuestions(){
        subscribe(service.fetchHelpPage(1, 100, 1), new BaseObserver<UniversalPageModel<QuesAnswerModel>>(view) {
            @Override
            public void onSuccess(HttpResult<UniversalPageModel<QuesAnswerModel>> t) {
                view.showQuestionAnswers(t.getData().getPage());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }

    public void loadQuestionAnswer(int id){
        subscribe(service.fetchHelpAnswer(id), new BaseObserver<QuesAnswerModel>(view) {
            @Override
            public void onSuccess(HttpResult<QuesAnswerModel> t) {
                view.loadQuestionAnswer(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }
        });
    }
}
