/*
 * Lists question-and-answer entries by showing only each entry's question text in tv_title. The
 * answer is not bound here, so any detail view must take it from the model.
 */
package com.dorrivan.lws.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.QuesAnswerModel;

import java.util.List;

public class QuestionAdapter  extends BaseQuickAdapter<QuesAnswerModel, BaseViewHolder> {
    public QuestionAdapter(int layoutResId, @Nullable List<QuesAnswerModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QuesAnswerModel item) {
           helper.setText(R.id.tv_title,item.getQuestion());
    }
}
