/*
 * Binds a worker's recruitment records. A row with an empty recruitment number acts as the footer.
 * Other rows show the number, address, type, gender rule, hourly pay, age range and counts, plus a
 * state label whose text and color come from the worker status. Color and text are set on every
 * bind, so recycled rows never keep an earlier state.
 */
package com.dorrivan.lws.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.JobRecruitModel;

import java.util.List;

public class RecruitWorkerAdapter extends BaseQuickAdapter<JobRecruitModel, BaseViewHolder> {

    public RecruitWorkerAdapter(int layoutResId, @Nullable List<JobRecruitModel> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, JobRecruitModel item) {

        // An empty recruitment number marks the footer row; returning skips every other field.
        if (TextUtils.isEmpty(item.getRecruitNo())) {
            helper.getView(R.id.lin_content).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom).setVisibility(View.VISIBLE);
            return;
        } else {
            helper.getView(R.id.lin_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom).setVisibility(View.GONE);
        }
        int status = item.getWorkerStatus();

        // Default for any status not listed below: grey "已取消" text. Status 20 or 30 keeps this
        // grey color but switches the text to "已拒绝".
        String stateStr = "已取消";
        helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.textColorGrey));
        if (status == 0) {
            helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_mass_attune));
            stateStr = "进行中";
        } else if (status == 10) {
            stateStr = "已完成";
            helper.setTextColor(R.id.tv_state, Color.parseColor("#3ED368"));
        } else if (status == 20 || status == 30) {
            stateStr = "已拒绝";
        }

        // Gender codes: 2 means no restriction and 0 means female. Any other value, such as 1,
        // shows male.
        String genderStr = "性别：男";
        if (item.getGender() == 2) {
            genderStr = "性别不限";
        } else if (item.getGender() == 0) {
            genderStr = "性别：女";
        }

        helper.setText(R.id.tv_id, item.getRecruitNo());
        helper.setText(R.id.tv_address, item.getAddr());
        helper.setText(R.id.tv_state, stateStr);

        helper.setText(R.id.type_name, item.getTypeName());
        helper.setText(R.id.tv_gender, genderStr);
        // Salary is shown per hour with a yuan suffix, so 25 gives "25元/小时".
        helper.setText(R.id.tv_salary, item.getSalary() + "元/小时");

        helper.setText(R.id.tv_age, "年龄" + item.getAgeLow() + "-" + item.getAgeHigh());
        helper.setText(R.id.tv_num, "招" + item.getNum() + "人");
        helper.setText(R.id.tv_enroll, "已招" + item.getEnroll() + "人");
        helper.setText(R.id.tv_apply, "已申请" + item.getApply() + "人");
    }


}
