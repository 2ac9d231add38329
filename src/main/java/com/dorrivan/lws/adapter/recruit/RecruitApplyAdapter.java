/*
 * Binds job-application rows: the status picks the visibility, text and style of the agree and
 * refuse buttons, then name, gender, age and avatar are set. Pending rows register both buttons,
 * and every row registers iv_call_phone, as child clicks for whatever listener is set on this
 * adapter.
 */
package com.dorrivan.lws.adapter.recruit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.recruit.RecruitApplyModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecruitApplyAdapter extends BaseQuickAdapter<RecruitApplyModel, BaseViewHolder> {


    /**
     * Used for color resources and as the Glide context.
     */
    public Context context;

    public RecruitApplyAdapter(Context context,int layoutResId, @Nullable List<RecruitApplyModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, RecruitApplyModel item) {
        // Statuses other than 0, 10, 20 and 30 leave both buttons as the recycled view last had
        // them.
        switch (item.getStatus()){
            // "10":已同意  "20"、"30":已拒绝
            case 0:
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refuse).setVisibility(View.VISIBLE);
                // A recycled row may have shown an answer: the buttons get their own look back.
                helper.setText(R.id.tv_agree,"同意");
                helper.setText(R.id.tv_refuse,"拒绝");
                helper.setTextColor(R.id.tv_agree,context.getResources().getColor(R.color.textColor3));
                // Resource 0 removes any background, such as shape_green left from an agreed row.
                helper.setBackgroundRes(R.id.tv_agree,0);
                helper.addOnClickListener(R.id.tv_agree);
                helper.addOnClickListener(R.id.tv_refuse);
                break;
            case 10:
                helper.getView(R.id.tv_agree).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refuse).setVisibility(View.GONE);
                // The agreed label stays visible but no longer takes clicks.
                helper.getView(R.id.tv_agree).setClickable(false);
                helper.setText(R.id.tv_agree,"已同意");
                helper.setTextColor(R.id.tv_agree,context.getResources().getColor(R.color.text_green3));
                helper.setBackgroundRes(R.id.tv_agree,R.drawable.shape_green);
                break;
            case 20:
            case 30:
                helper.getView(R.id.tv_agree).setVisibility(View.GONE);
                helper.getView(R.id.tv_refuse).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_refuse).setClickable(false);
                helper.setText(R.id.tv_refuse,"已拒绝");
                break;
        }
        helper.addOnClickListener(R.id.iv_call_phone);
        helper.setText(R.id.tv_name,item.getName());
        // 0 shows 女; any other value shows 男.
        helper.setText(R.id.tv_gender,item.getGender() == 0 ? "女" : "男");
        // For example an age of 25 becomes "25岁".
        helper.setText(R.id.tv_age,item.getAge() +"岁");
        ImageView img = helper.getView(R.id.iv_head);
        Glide.with(context).load(item.getAvatar()).into(img);
    }
}
