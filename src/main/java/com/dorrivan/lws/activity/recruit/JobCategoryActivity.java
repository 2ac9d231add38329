/*
 * Lets the user pick up to three job types from a two-column grid that the presenter fills for the
 * "typeId" extra. On confirm it either opens the apply dialog, when a job detail has been loaded,
 * or passes the picks to JobSelectionActivity. The presenter reports back through the view
 * callbacks: showGeneralOrders fills the grid, loadJobRecruitDetail stores jobDetail and opens the
 * dialog, and clearJobRecruit drops it. A selection is recorded in two places, the item TextView's
 * tag and selectedJobs, and the click handler keeps the two in step.
 */
package com.dorrivan.lws.activity.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.AuthActivity;
import com.dorrivan.lws.adapter.JobCategoryAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.model.RecruitApplyStatusModel;

import app.network.base.HttpResult;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.RecruitOrderDialog;
import app.core.common.presenter.JobRecruitDetailPresenter;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.view.JobRecruitDetailView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择工种界面
 */
public class JobCategoryActivity extends BaseActivity<JobRecruitDetailPresenter> implements JobRecruitDetailView {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.include)
    public LinearLayout include;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.job_category_two)
    public RecyclerView jobCategoryChild;
    /**
     * While this is non-null, tv_sure opens the apply dialog instead of going on to job selection.
     */
    public JobRecruitDetailModel jobDetail;

    @OnClick({R.id.lin_back, R.id.tv_sure})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_sure:
                if (jobDetail != null) {
                    showApplyDialog();
                } else {
                    Bundle bundle = new Bundle();
                    // selectedJobs is declared as ArrayList so it can go into the bundle as a
                    // Serializable under "jobs_choice".
                    bundle.putSerializable("jobs_choice", selectedJobs);
                    navigateToWithBundle(JobSelectionActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * categoryList is the adapter's backing list; showGeneralOrders refills it in place so the
     * adapter keeps the same list object.
     */
    public List<GeneralOrderModel> allJobs;
    public List<GeneralOrderModel> categoryList;
    public ArrayList<GeneralOrderModel> selectedJobs;
    /**
     * Maps a typeId to the last list loaded for it. The soft references let the garbage collector
     * drop the lists when memory is short.
     */
    public HashMap<Integer, SoftReference<List<GeneralOrderModel>>> categoryCache;
    public JobCategoryAdapter categoryAdapter;
    public RecruitOrderDialog applyDialog;
    public ConfirmDialog authDialog;
    public int typeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_category;
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("选择工种");

        // Defaults to 0 when the extra is absent, and that 0 is passed to loadGeneralOrders.
        typeId = getIntent().getIntExtra("typeId", 0);

        // The presenter is set before any of the presenter calls below.
        setPresenter(new JobRecruitDetailPresenter(this));

        allJobs = new ArrayList<>();
        categoryList = new ArrayList<>();
        selectedJobs = new ArrayList<>();
        categoryCache = new HashMap<>();

        // The grid has two columns and refuses to scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        categoryAdapter = new JobCategoryAdapter(R.layout.layout_job_category_item, categoryList);
        jobCategoryChild.setLayoutManager(layoutManager);
        jobCategoryChild.setAdapter(categoryAdapter);
        initAdapterClick();
        presenter.loadGeneralOrders(typeId);

        // A stored isReal of 0 shows the real-name prompt and skips loadJobRecruitList. Any other
        // value loads the recruit list.
        int isReal = SpUtils.getInt(this, "isReal");
        if (isReal == 0) {
            showAuthDialog();
        } else {
            presenter.loadJobRecruitList();
        }
    }

    private void showAuthDialog() {
        authDialog = new ConfirmDialog(this);
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.show();
        authDialog.setSureText("立即认证");
        authDialog.setCancelText("稍后");
        authDialog.setDescText("您还没有实名认证");
        authDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onSure() {
                // Opens AuthActivity and leaves this screen in place underneath it.
                startActivity(new Intent(JobCategoryActivity.this, AuthActivity.class));
            }

            @Override
            public void onCancel() {

            }

        });
    }

    private void showApplyDialog() {
        // The dialog and its listener are created once and reused. The listener reads jobDetail
        // when a button is tapped, so it always sees the latest detail.
        if (applyDialog == null) {
            applyDialog = new RecruitOrderDialog(this);
            applyDialog.setListener(new RecruitOrderDialog.OrderListener() {
                @Override
                public void onSure() {

                    Bundle bundle = new Bundle();
                    bundle.putString("recruitNo", jobDetail.getRecruitNo());
                    navigateToWithBundle(JobDetailsActivity.class, bundle);
                    // Finishing here means that going back from the details screen skips this
                    // picker.
                    finish();
                }

                @Override
                public void onCancel() {
                    // The cancel button sends applyRecruit with a model in which only applyNo,
                    // taken from the current detail, is set.
                    RecruitApplyStatusModel model = new RecruitApplyStatusModel();
                    model.setApplyNo(jobDetail.getApplyNo());
                    presenter.applyRecruit(model);
                }
            });
        }
        applyDialog.show();
    }

    private void initAdapterClick() {
        categoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        TextView tvJobTwo = (TextView) view;
                        // The tag holds the item's selected state. It must already be a Boolean,
                        // because unboxing a null tag throws.
                        boolean b = (boolean) tvJobTwo.getTag();
                        if (b) {
                            tvJobTwo.setBackgroundResource(R.drawable.shape_bg_color4);
                            tvJobTwo.setTag(false);
                            // Removal uses equals() against the item at the same position in
                            // categoryList.
                            selectedJobs.remove(categoryList.get(position));
                        } else {
                            // With three items picked, a fourth tap shows a toast and changes
                            // neither the tag nor the list. Deselecting always works.
                            if (selectedJobs.size() >= 3) {
                                ToastUtil.showFreshToast(JobCategoryActivity.this, "最多选3种", 1000);
                            } else {
                                tvJobTwo.setBackgroundResource(R.drawable.shape_bg_color5);
                                tvJobTwo.setTag(true);
                                selectedJobs.add(categoryList.get(position));
                            }
                        }
                        break;

                }
            }
        });
    }

    @Override
    public void showGeneralOrderList(List<GeneralOrderModel> list) {

    }

    @Override
    public void showGeneralOrders(List<GeneralOrderModel> list) {
        // A null or empty result leaves the current grid and selection untouched.
        if (list != null && list.size() > 0) {
            // The old picks are cleared because they refer to the previous list's items.
            selectedJobs.clear();
            categoryList.clear();
            categoryList.addAll(list);
            categoryAdapter.notifyDataSetChanged();
            // The list passed in is itself cached under the current typeId.
            categoryCache.put(typeId, new SoftReference<>(list));
        }
    }

    @Override
    public void showJobRecruitList(List<JobRecruitModel> list) {

    }

    @Override
    public void loadJobDetail(HttpResult<JobRecruitDetailModel> result) {

    }

    @Override
    public void clearJobRecruit() {
        // With jobDetail cleared, tv_sure goes back to opening JobSelectionActivity.
        jobDetail = null;
        ToastUtil.showFreshToast(this, "取消成功", 1000);
    }

    @Override
    public void loadJobRecruitDetail(HttpResult<JobRecruitDetailModel> result) {
        if (result != null) {
            // A result with no data sets jobDetail to null, and then no dialog is shown.
            jobDetail = result.getData();
            if (jobDetail != null) {
                showApplyDialog();
            }
        }
    }
}
