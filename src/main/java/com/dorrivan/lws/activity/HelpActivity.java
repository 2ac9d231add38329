/*
 * Shows a help screen with a vertical question list, a back row, a hotline row and a
 * customer-service row. initView builds an empty list and adapter before creating the
 * AnswerPresenter and asking it for questions. Results arrive through showQuestionAnswers, which
 * appends to that same list. Tapping a question opens AnswerActivity with the question's id and
 * text. The hotline row opens the dialer, and the customer row opens a web address in an external
 * viewer.
 */
package com.dorrivan.lws.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.setting.AnswerActivity;
import com.dorrivan.lws.adapter.QuestionAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.QuesAnswerModel;

import app.network.base.HttpResult;
import app.presenter.AnswerPresenter;
import app.util.ThrottleUtils;
import app.view.QuestionAnswerView;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity<AnswerPresenter> implements QuestionAnswerView {

    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.rcy_question)
    public RecyclerView rcyQuestion;

    /**
     * Shared with questionAdapter, so adding here and then notifying the adapter is what updates
     * the list on screen.
     */
    public List<QuesAnswerModel> questionList;
    public QuestionAdapter questionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("帮助中心");
        questionList = new ArrayList<>();
        questionAdapter = new QuestionAdapter(R.layout.layout_question,questionList);

        rcyQuestion.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter shows this layout while questionList is empty, for example before the
        // request answers or when it returns nothing.
        questionAdapter.setEmptyView(R.layout.layout_empty,rcyQuestion);
        rcyQuestion.setAdapter(questionAdapter);

        // The presenter is created only after the adapter exists, because its results are written
        // into questionList and questionAdapter.
        setPresenter(new AnswerPresenter(this));
        presenter.requestQuestions();

        setQuestionClickListener();

    }

    private void startH5Activity(String title,String url){
        Intent intent = new Intent(HelpActivity.this,H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        startActivity(intent);
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void loadQuestionAnswer(HttpResult<QuesAnswerModel> listHttpResult) {
        // Not used on this screen.
    }

    @OnClick({R.id.lin_back,R.id.rey_hotline,R.id.rey_customer})
    public void onClickView(View view){
        // Returns early when ThrottleUtils.isDoubleClick reports true, so rapid taps are dropped
        // on top of the binding's own debouncing.
        if(ThrottleUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.lin_back:
                finish();
                break;
            case R.id.rey_hotline:
                callPhone("4001234567");
                break;
            case R.id.rey_customer:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri customers_url = Uri.parse("https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
                intent.setData(customers_url);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showQuestionAnswers(List<QuesAnswerModel> models) {
        // Appends rather than replaces, so a second call adds its models after the existing ones.
        questionList.addAll(models);
        questionAdapter.notifyDataSetChanged();
    }

    private void setQuestionClickListener(){
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes questionList directly, which matches the rows because the
                // adapter was built on this same list.
                bundle.putInt("id",questionList.get(position).getId());
                bundle.putString("title",questionList.get(position).getQuestion());
                navigateToWithBundle(AnswerActivity.class, bundle);
            }
            });
        }

}
