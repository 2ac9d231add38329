/*
 * Shows the question text from the intent at once, then asks AnswerPresenter for the answer and
 * fills tvAnswer when the presenter calls loadQuestionAnswer back. setPresenter must come before
 * the request, because the request goes through presenter.
 */
package com.dorrivan.lws.activity.setting;

import android.view.View;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.QuesAnswerModel;

import java.util.List;

import app.network.base.HttpResult;
import app.presenter.AnswerPresenter;
import app.view.QuestionAnswerView;

/**
 * The answer to one help question. HelpActivity passes the question's "id" (int) and text
 * ("title").
 */
public class AnswerActivity extends BaseActivity<AnswerPresenter> implements QuestionAnswerView {

    public TextView tvAnswer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText("问题详情");
        ((TextView) findViewById(R.id.tv_question)).setText(title);
        tvAnswer = findViewById(R.id.tv_answer);
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setPresenter(new AnswerPresenter(this));
        // A missing "id" extra requests id 0.
        presenter.loadQuestionAnswer(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void loadQuestionAnswer(HttpResult<QuesAnswerModel> result) {
        // A null result or a null data payload leaves the answer text unchanged.
        if (result != null && result.getData() != null) {
            tvAnswer.setText(result.getData().getAnswer());
        }
    }

    @Override
    public void showQuestionAnswers(List<QuesAnswerModel> list) {
        // Not used on this screen.
    }
}
