/*
 * Binds job postings: title, salary range, company, headcount wanted and already enrolled. The
 * posting's work tags are handed to a LabelWidgetView for display.
 */
package com.dorrivan.lws.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.JobModel;
import com.dorrivan.lws.widget.LabelWidgetView;

import java.util.List;

public class RecruitAdapter extends BaseQuickAdapter<JobModel, BaseViewHolder> {

    public RecruitAdapter(int layoutResId, @Nullable List<JobModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, JobModel item) {

        helper.setText(R.id.tv_title, item.getTitle());
        // Joined as low-high, so 5000 and 8000 give "5000-8000"; no unit is added.
        helper.setText(R.id.tv_salary, item.getSalaryLow() + "-" + item.getSalaryHigh());

        helper.setText(R.id.tv_company, item.getCompanyName());

        // tv_num ends with a slash so it reads as one run with tv_enroll, e.g. 招5人/ beside 已招3.
        helper.setText(R.id.tv_num, "招" + item.getNum() + "人/");
        helper.setText(R.id.tv_enroll, "已招" + item.getEnroll());

        LabelWidgetView widgetView = helper.getView(R.id.label_view);
        widgetView.setLabels(item.getWorkTag());

    }
}
