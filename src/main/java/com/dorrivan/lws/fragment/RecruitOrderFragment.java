/*
 * Shows a pull-to-refresh, paged list of recruit orders for one status code, which is taken from
 * the fragment arguments. onCreateView binds the views, and onActivityCreated builds the
 * presenter, list and adapter before wiring the listeners, which rely on them. Requests go through
 * presenter.loadRecruitList, and the results come back in showJobRecruitList. The shared page
 * field decides whether that result replaces or extends jobList. After each non-empty load, a
 * blank footerModel sits at the end of jobList, and the scroll listener's next-page arithmetic
 * subtracts it. lastRequestedSize stops repeat requests for the same page and is reset on page-1
 * results and on errors.
 */
package com.dorrivan.lws.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.recruit.JobDetailsActivity;
import com.dorrivan.lws.adapter.RecruitWorkerAdapter;
import com.dorrivan.lws.adapter.RvDividerItemDecoration;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.GeneralOrderModel;
import com.dorrivan.lws.model.JobRecruitDetailModel;
import com.dorrivan.lws.model.JobRecruitModel;
import com.dorrivan.lws.widget.ObservableRecyclerView;

import app.network.base.HttpResult;
import app.presenter.JobRecruitPresenter;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ThrottleUtils;
import app.view.JobRecruitDetailView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

public class RecruitOrderFragment extends BaseFragment<JobRecruitPresenter> implements JobRecruitDetailView {
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcy_order_apply)
    public ObservableRecyclerView rcyOrderApply;

    /**
     * Rows requested per page. The scroll paging treats a non-footer count that is a multiple of
     * this as a sign that more pages may exist.
     */
    public static final int PAGE_SIZE = 10;

    public RecruitWorkerAdapter adapter;
    /**
     * The same list object backs the adapter, so every change must be followed by
     * notifyDataSetChanged.
     */
    public List<JobRecruitModel> jobList;
    public LinearLayoutManager layoutManager;
    //请求页数
    public int page = 1;
    /**
     * 00 is an octal literal equal to 0. The status from the arguments always replaces it.
     */
    public int status = 00;
    /**
     * Blank model appended as the last element after each non-empty load. It is removed before the
     * next page is appended, so only one footer is ever in the list.
     */
    public JobRecruitModel footerModel;
    /**
     * jobList size at which the last next-page request was sent, or -1 when paging may request
     * again.
     */
    private int lastRequestedSize = -1;
    public TextView emptyView;

    /**
     * For the system, which recreates the fragment with the arguments that the other constructor
     * set.
     */
    public RecruitOrderFragment() {
    }

    /**
     * Stores status both in the field and in the arguments. setupAdapter re-reads it from the
     * arguments, so a fragment rebuilt through the no-argument constructor keeps its status.
     */
    public RecruitOrderFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    /**
     * Needs setupAdapter to have run, since the listeners read adapter, jobList and layoutManager.
     */
    private void setupListeners() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Time of the last refresh that actually sent a request. It is kept per listener, and
            // 0 lets the first pull through.
            public long lastRefreshTime = 0L;
            @Override
            public void onRefresh() {
                long curTime = System.currentTimeMillis();
                // Pulls within 5000 ms of the last sent request do nothing, but the spinner is
                // still hidden below.
                if (curTime - lastRefreshTime > 5 * 1000) {
                    page = 1;
                    presenter.loadRecruitList(status, page, PAGE_SIZE);
                    lastRefreshTime = curTime;
                }
                // Hidden right away rather than when data arrives, so the spinner never stays up
                // while the request runs.
                refreshLayout.setRefreshing(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap in quick succession is dropped, so the detail screen opens only
                // once.
                if (ThrottleUtils.isDoubleClick()) return;
                // position indexes jobList directly, which works because the adapter shows jobList
                // with no header rows.
                String recruitNo = jobList.get(position).getRecruitNo();
                //打开急招订单详情
                Intent intent = new Intent(getContext(), JobDetailsActivity.class);
                intent.putExtra("recruitNo", recruitNo);
                startActivity(intent);
            }
        });

        rcyOrderApply.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Paging runs only when the last fully visible row is the last element. Example:
                // 10 orders plus the footer gives size 11, so 10 % 10 == 0 and page becomes
                // 11/10+1 = 2. After 10 more, size 21 gives page 3. If page 2 brought 7 orders,
                // size 18 gives 17 % 10 != 0, so no more requests. An empty list gives -1 % 10 ==
                // -1, so no request.
                int lastBottomPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                //判断是否滑动到了最后一个可见条目
                if ((lastBottomPosition + 1) == jobList.size()) {
                    Logger.logInfo("TEEMO", "lastBottomPosition = " + lastBottomPosition);
                    //判断是否能整除PAGE_SIZE
                    int allDataCount = jobList.size() - 1;
                    // Scroll events fire many times while a request is running. Recording the size
                    // blocks duplicates until the list grows or is reset.
                    if (allDataCount % PAGE_SIZE == 0 && jobList.size() != lastRequestedSize) {
                        lastRequestedSize = jobList.size();
                        //加载下一页
                        page = jobList.size() / PAGE_SIZE + 1;
                        presenter.loadRecruitList(status, page, PAGE_SIZE);
                    }
                }
            }
        });
    }

    private void setupAdapter() {
        // Overwrites the field with the value from the arguments, so the argument is what counts.
        status = getArguments().getInt("status");
        setPresenter(new JobRecruitPresenter(this));
        jobList = new ArrayList<>();
        adapter = new RecruitWorkerAdapter(R.layout.layout_job_recruit_item, jobList);

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Adds a 12 dp divider between rows.
        rcyOrderApply.addItemDecoration(new RvDividerItemDecoration(0,
                AppUtils.dpToPx(getActivity(), 12.0F)));
        rcyOrderApply.setLayoutManager(layoutManager);

        // Inflated against the RecyclerView for layout params but not attached. The adapter shows
        // it when jobList is empty.
        View emptyLayout = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, rcyOrderApply, false);
        emptyView = emptyLayout.findViewById(R.id.tv_nothing);
        setEmptyText(emptyView, status);
        adapter.setEmptyView(emptyLayout);

        rcyOrderApply.setAdapter(adapter);
    }

    /**
     * Picks the empty-state message for status 0, 10, 20, 30 or 40. Any other code leaves the text
     * from the layout.
     */
    private void setEmptyText(TextView emptyView, int status) {
        switch (status) {
            case 0:
                emptyView.setText("您还没有参与的急招订单，加油哦！");
                break;
            case 10:
                emptyView.setText("您还没有进行中的急招订单，加油哦！");
                break;
            case 20:
                emptyView.setText("您还没有已完成的急招订单，加油哦！");
                break;
            case 30:
                emptyView.setText("您还没有已取消的急招订单，加油哦！");
                break;
            case 40:
                emptyView.setText("您还没有待评价的急招订单，加油哦！");
                break;
        }
    }

    @Override
    public void showJobRecruitList(List<JobRecruitModel> jobRecruitResult) {
        // A null or empty later page leaves the list unchanged; an empty page 1 empties it.
        if (page == 1) {
            // A fresh first page allows next-page requests again.
            lastRequestedSize = -1;
        }
        if (jobRecruitResult != null && jobRecruitResult.size() > 0) {
            if (page == 1) {
                jobList.clear();
            } else if (footerModel != null) {
                // Removes the old footer so the new rows follow the previous last real row.
                // Example: size 11 drops to 10, then grows to 20, then to 21 with the new footer.
                jobList.remove(footerModel);
            }

            jobList.addAll(jobRecruitResult);

            if (jobList.size() > 0){
                footerModel = new JobRecruitModel();
                jobList.add(footerModel);
            }

            adapter.notifyDataSetChanged();
        } else if (page == 1) {
            jobList.clear();
            // An empty first page also drops the footer, which leaves the empty view showing.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void clearJobRecruit() {

    }

    @Override
    public void showGeneralOrders(List<GeneralOrderModel> generalOrderResult) {

    }

    @Override
    public void showGeneralOrderList(List<GeneralOrderModel> result) {

    }

    @Override
    public void refreshJobRecruit() {

    }

    @Override
    public void loadJobRecruitDetail(HttpResult<JobRecruitDetailModel> httpResult) {
    }

    @Override
    public void loadJobDetail(HttpResult<JobRecruitDetailModel> httpResult) {
    }

    /**
     * Resets the guard so the next scroll can retry the page that failed.
     */
    @Override
    public void showError(String msg) {
        lastRequestedSize = -1;
        super.showError(msg);
    }

    @Override
    public void dismissLoading() {

    }

    /**
     * When logged out, the list is emptied without a request.
     */
    public void reloadData() {
        if (!AppUtils.isLoggedIn(getContext())) {
            jobList.clear();
            adapter.notifyDataSetChanged();
            return;
        }

        if (presenter != null) {
            page = 1;
            // Reloads as page 1, but with enough rows to cover what is already shown, capped at
            // 100. Sizes up to 10 request 10, size 21 requests 20, and size 150 requests 100.
            // Since page is 1, the result replaces the list.
            presenter.loadRecruitList(status, page, jobList.size() > PAGE_SIZE 
                    ? ((jobList.size() - 1 <= 100) ? jobList.size() - 1 : 100) : PAGE_SIZE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_apply, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupAdapter must run first, because setupListeners uses the adapter, list and layout
        // manager it creates.
        setupAdapter();
        setupListeners();
    }

    /**
     * The flag b is ignored. When logged out the list is emptied; otherwise page 1 is loaded only
     * if nothing is shown yet.
     */
    @Override
    public void setRefreshing(boolean b) {
        if (!AppUtils.isLoggedIn(getContext())) {
            jobList.clear();
            adapter.notifyDataSetChanged();
            return;
        }

        if (jobList.size() == 0) {
            page = 1;
            presenter.loadRecruitList(status, page, PAGE_SIZE);
        }
    }
}
