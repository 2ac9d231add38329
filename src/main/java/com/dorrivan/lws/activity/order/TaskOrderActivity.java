/*
 * Shows a paged list of task orders for the district in AppConstants.DISTRICT_CODE;
 * TaskOrderPresenter fetches them and calls back loadTaskOrderPage. The orders list is shared with
 * the adapter and changed in place, and after each load a blank footer item is appended. The
 * scroll listener uses the list size, footer included, to decide whether and which page to request
 * next. onResume and pull-to-refresh set page to 1, which makes the callback replace the list
 * instead of appending to it. An item's info button opens TaskOrderInfoActivity, while its apply
 * button calls loadTaskOrderDetail, after which refreshTaskOrders opens OrderDetailActivity and
 * closes this screen.
 */
package com.dorrivan.lws.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.RvDividerItemDecoration;
import com.dorrivan.lws.adapter.TaskOrderAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.HisOrderPageModel;
import com.dorrivan.lws.model.OrderBean;
import com.dorrivan.lws.model.TaskOrderModel;
import com.dorrivan.lws.model.TaskOrderPageModel;
import com.dorrivan.lws.model.order.TaskOrderPublicModel;
import com.dorrivan.lws.widget.ObservableRecyclerView;

import app.network.base.HttpResult;
import app.presenter.TaskOrderPresenter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.TaskOrderView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderActivity extends BaseActivity<TaskOrderPresenter> implements TaskOrderView {

    @BindView(R.id.rcy_history_order)
    public ObservableRecyclerView rcyOrder;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    public TaskOrderAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Backing list for the adapter; it holds the real orders plus one trailing footer item
     * whenever it is non-empty.
     */
    public List<TaskOrderModel> orders;
    /**
     * The blank item last appended, so the next page can remove it before adding more rows.
     */
    public TaskOrderModel footerModel;
    /**
     * Set when apply is tapped; refreshTaskOrders reads its order number for the next screen.
     */
    public OrderBean order;

    /**
     * One-based; a value of 1 makes loadTaskOrderPage clear the list rather than append.
     */
    public int page = 1;
    public final static int PAGE_SIZE = 10;
    /**
     * Set only by the scroll listener and cleared by the page callback or showError, so scrolling
     * cannot issue a second request while one is pending.
     */
    private boolean loading;
    /**
     * True once a response returns an empty page, which stops further scroll loading until a later
     * non-empty response resets it.
     */
    private boolean noMore;


    @Override
    public int getLayoutId() {
        return R.layout.activity_history_order;
    }

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("预约接单");

        orders = new ArrayList<>();
        adapter = new TaskOrderAdapter(R.layout.layout_task_order, orders, this, 0);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyOrder.setLayoutManager(layoutManager);
        rcyOrder.addItemDecoration(new RvDividerItemDecoration(Color.TRANSPARENT, AppUtils.dpToPx(this, 12)));
        // The empty view appears only when orders is empty, which is why no footer is added to an
        // empty list.
        adapter.setEmptyView(R.layout.layout_empty, rcyOrder);
        rcyOrder.setAdapter(adapter);
        setPresenter(new TaskOrderPresenter(this));
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every return to the screen. DISTRICT_CODE must be numeric,
        // or parseInt throws NumberFormatException.
        page = 1;
        presenter.loadTaskOrders(Integer.parseInt(AppConstants.DISTRICT_CODE), page, PAGE_SIZE);
    }

    @Override
    public void loadTaskOrderPage(HttpResult<TaskOrderPageModel> result) {
        refreshLayout.setRefreshing(false);
        loading = false;
        // With a null page nothing changes, but the loading and refreshing flags are still cleared
        // above.
        if (result.getData().getPage() != null) {
            if (page == 1) {
                orders.clear();
            } else {
                // The old footer is removed so that new rows follow the real items rather than the
                // blank one.
                if (footerModel != null) {
                    orders.remove(footerModel);
                }
            }

            noMore = result.getData().getPage().isEmpty();
            orders.addAll(result.getData().getPage());
            // Example: a first page of 10 gives 10 rows plus a footer, 11 in all, while an empty
            // first page leaves 0 rows and the empty view.
            if (orders.size() > 0) {
                footerModel = new TaskOrderModel();
                orders.add(footerModel);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored.
                if (ThrottleUtils.isDoubleClick()) {
                    return;
                }
                // position indexes the shared list, so rows without an order number are skipped
                // before either action runs.
                String orderNo = orders.get(position).getOrderNo();
                if (TextUtils.isEmpty(orderNo)){
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_check_info:
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);
                        navigateToWithBundle(TaskOrderInfoActivity.class, bundle);
                        break;
                    case R.id.tv_apply:
                        order = new OrderBean();
                        order.setOrderNo(orderNo);
                        presenter.loadTaskOrderDetail(order);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only reloads for a logged-in user; otherwise it just stops the spinner.
                if (AppUtils.isLoggedIn(TaskOrderActivity.this)) {
                    page=1;
                    presenter.loadTaskOrders(Integer.parseInt(AppConstants.DISTRICT_CODE), page, PAGE_SIZE);
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        // Loads the next page once the footer item is fully visible and the last page was full
        rcyOrder.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The footer is fully visible when the last completely visible position plus one
                // equals the list size.
                int lastBottomPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastBottomPosition + 1 == orders.size()) {
                    Logger.logInfo("KESTREL", "lastBottomPosition = " + lastBottomPosition);
                    // Loads only when the real row count, size minus the footer, is a multiple of
                    // PAGE_SIZE, meaning the last page was full. Example: 20 rows plus the footer
                    // gives a size of 21, and 20 % 10 == 0, so the next page is requested. With an
                    // empty list, -1 % 10 is -1, so nothing loads.
                    if (!loading && !noMore && (orders.size() - 1) % PAGE_SIZE == 0) {
                        loading = true;
                        // Example: a size of 21 gives 21 / 10 + 1 = 3, the page after the two
                        // already loaded.
                        page = orders.size() / PAGE_SIZE + 1;
                        presenter.loadTaskOrders(Integer.parseInt(AppConstants.DISTRICT_CODE), page, PAGE_SIZE);
                    }
                }
            }
        });

    }

    @OnClick({R.id.lin_back})
    public void onClickView() {
        finish();
    }

    @Override
    public void refreshTaskOrders(HttpResult httpResult) {
        // Runs after a successful apply and passes the applied order number as workId.
        ToastUtil.showFreshToast(this, "申请成功", 1000);
        Intent intent = new Intent(TaskOrderActivity.this, OrderDetailActivity.class);
        intent.putExtra("type", 17);
        intent.putExtra("state", 10);
        intent.putExtra("workId", order.getOrderNo());
        startActivity(intent);
        finish();
    }

    /**
     * Required by TaskOrderView but not used by this screen.
     */
    @Override
    public void loadHisOrderPageList(HttpResult<HisOrderPageModel> result) {

    }

    @Override
    public void loadTaskOrderPublic(HttpResult<TaskOrderPublicModel> result) {

    }

    @Override
    public void showError(String msg) {
        // Clearing loading lets the scroll listener retry after a failed page request.
        loading = false;
        super.showError(msg);
    }

}
