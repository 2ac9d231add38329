/*
 * Question-and-answer callbacks: one takes a single QuesAnswerModel wrapped in an HttpResult, the
 * other takes a ready list.
 */
package app.view;

import app.network.base.BaseView;
import app.network.base.HttpResult;
import com.dorrivan.lws.model.QuesAnswerModel;

import java.util.List;

public interface QuestionAnswerView extends BaseView{

    void loadQuestionAnswer(HttpResult<QuesAnswerModel> result);
    void showQuestionAnswers(List<QuesAnswerModel> list);
}
