/*
 * Shows one page-by-page list of orders for a single status code, which comes in through the
 * fragment arguments and is read again whenever the view is built. initViews links the adapter to
 * orderList and loads page 1 through OrderPagePresenter. The presenter answers in
 * loadHisOrderPage, which replaces the list or adds to it and keeps one blank footer model at the
 * end. The scroll listener then asks for the next page when the user reaches the last row, while
 * page and lastRequestedSize keep track of what has been asked for. Pull-to-refresh, setRefreshing
 * and reloadData all start again from page 1.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.adapter.HistoryOrderAdapter;
import com.dorrivan.lws.adapter.RvDividerItemDecoration;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.HisOrderModel;
import com.dorrivan.lws.model.HisOrderPageModel;
import com.dorrivan.lws.widget.ObservableRecyclerView;

import app.network.base.HttpResult;
import app.presenter.OrderPagePresenter;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.HistoryOrderPageView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 即时订单列表
 */
public class InstantOrderFragment extends BaseFragment<OrderPagePresenter> implements HistoryOrderPageView {

    /**
     * Rows asked for per request; the next-page check and the page arithmetic in the scroll
     * listener depend on it.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcy_order_apply)
    public ObservableRecyclerView rcyOrder;

    /**
     * Page number starting at 1; loadHisOrderPage reads its value when the answer arrives to
     * decide between replacing and appending.
     */
    public int page = 1;

    /**
     * The adapter is built on this same list, so it must be changed in place and then followed by
     * notifyDataSetChanged, never reassigned.
     */
    public List<HisOrderModel> orderList;
    public HistoryOrderAdapter adapter;
    public TextView emptyView;
    public int orderStatus = 0;
    public LinearLayoutManager layoutManager;
    /**
     * Blank row that always sits last once data exists, which is why list sizes elsewhere are one
     * more than the order count.
     */
    public HisOrderModel footerModel;
    /**
     * List size at the last scroll-triggered request, so the same page is not asked for twice; -1
     * means no request is pending.
     */
    private int lastRequestedSize = -1;

    /**
     * For the system, which recreates the fragment with the arguments that the other constructor
     * set.
     */
    public InstantOrderFragment() {
    }

    /**
     * Putting the status into the arguments lets a system-recreated instance, built with the empty
     * constructor, get it back in initViews.
     */
    public InstantOrderFragment(int status) {
        this.orderStatus = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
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
        initViews();

    }

    private void initViews() {
        orderStatus = getArguments().getInt("status");
        orderList = new ArrayList<>();
        adapter = new HistoryOrderAdapter(R.layout.layout_history_order, orderList);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcyOrder.setLayoutManager(layoutManager);
        // Adds a 12dp gap between rows.
        rcyOrder.addItemDecoration(new RvDividerItemDecoration(0, AppUtils.dpToPx(getActivity(), 12f)));
        // Inflated against the RecyclerView only for layout params and not attached; the adapter
        // shows it whenever orderList is empty.
        View falutViewParent = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, rcyOrder, false);
        emptyView = falutViewParent.findViewById(R.id.tv_nothing);
        showEmptyText(emptyView, orderStatus);
        adapter.setEmptyView(falutViewParent);
        rcyOrder.setAdapter(adapter);

        // The presenter must exist before the first load and before initListeners, whose callbacks
        // use it.
        setPresenter(new OrderPagePresenter(this));

        presenter.loadOrderList(orderStatus, page, PAGE_SIZE);
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public long lastRefreshTime = 0L;

            @Override
            public void onRefresh() {
                long currentTime = System.currentTimeMillis();
                // The 5-second limit counts from the last refresh that ran; lastRefreshTime starts
                // at 0, so the first pull always loads, and the spinner is cleared even when the
                // pull is skipped.
                if (currentTime - lastRefreshTime > 5000) {
                    page = 1;
                    presenter.loadOrderList(orderStatus, page, PAGE_SIZE);
                    lastRefreshTime = currentTime;
                }
                refreshLayout.setRefreshing(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes orderList directly because the adapter displays exactly
                // that list; the footer fails the order-number check and is ignored.
                if (ThrottleUtils.isDoubleClick() || orderList.get(position).getOrderNo() == null) {
                    return;
                }

                // The footer row has no order. Rows with status 40 only show a toast and never open OrderDetailActivity.
                if (orderList.get(position).getStatus() != 40) {
                    String workId = orderList.get(position).getOrderNo();
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("workId", workId);
                    intent.putExtra("state", orderList.get(position).getStatus());
                    intent.putExtra("type", 7);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getContext(), "该订单已取消", 1000);
                }
            }
        });

        rcyOrder.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int lastBottomPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // On an empty list the last visible position is -1, so this test passes, but (0 -
                // 1) % 10 is -1 in Java and no request is made.
                if ((lastBottomPosition + 1) == orderList.size()) {
                    Logger.logInfo("TEEMO", "lastBottomPosition = " + lastBottomPosition);
                    // After 10 orders plus the footer the size is 11, (11 - 1) % 10 == 0, and page
                    // becomes 11 / 10 + 1 = 2; with 21 it becomes 3; with 15 the check fails
                    // because the last page was short.
                    if ((orderList.size() - 1) % PAGE_SIZE == 0 && orderList.size() != lastRequestedSize) {//考虑尾部footer的缘故
                        lastRequestedSize = orderList.size();
                        page = orderList.size() / PAGE_SIZE + 1;
                        presenter.loadOrderList(orderStatus, page, PAGE_SIZE);
                    }
                }
            }
        });
    }

    /**
     * Status codes other than these five leave the text that the empty layout already has.
     */
    private void showEmptyText(TextView text, int staus) {
        switch (staus) {
            case 0:
                text.setText("您还没有即时订单，加油哦！");
                break;
            case 10:
                text.setText("您还没有进行中的即时订单，加油哦！");
                break;
            case 20:
                text.setText("您还没有已完成的即时订单，加油哦！");
                break;
            case 30:
                text.setText("您还没有已取消的即时订单，加油哦！");
                break;
            case 40:
                text.setText("您还没有待评价的即时订单，加油哦！");
                break;
        }
    }

    @Override
    public void setRefreshing(boolean isLoading) {
        // The argument is ignored; when logged out the list is emptied so the adapter shows the
        // empty view.
        if (!AppUtils.isLoggedIn(getContext())) {
            orderList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // A list that is already filled is left alone; only an empty one is loaded again from page
        // 1.
        if (orderList.size() == 0) {
            page = 1;
            presenter.loadOrderList(orderStatus, page, PAGE_SIZE);
        }
    }

    public void reloadData() {
        if (!AppUtils.isLoggedIn(getContext())) {
            orderList.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        if (presenter != null) {
            // With 24 orders plus the footer (size 25), page 1 is asked for with size 24; with
            // size 5 it uses PAGE_SIZE; with size 150 it is capped at 100.
            page = 1;
            // 按已加载条数（不含尾部占位项）重新拉取，最多100条
            presenter.loadOrderList(orderStatus, page, (orderList.size() > PAGE_SIZE) ? ((orderList.size() - 1) > 100 ? 100 : orderList.size() - 1) : PAGE_SIZE);
        }
    }

    @Override
    public void loadHisOrderPage(HttpResult<HisOrderPageModel> result) {
        // A null or empty later page leaves the list and footer untouched; an empty page 1
        // empties the list.
        List<HisOrderModel> list = result.getData().getPage();
        if (page == 1) {
            // A fresh first page clears the guard so that scrolling can ask for page 2 again.
            lastRequestedSize = -1;
        }
        if (list != null && list.size() > 0) {
            if (page == 1) {
                orderList.clear();
            } else {
                if (footerModel != null) {
                    // The old footer is taken off before appending so that only one stays, at the
                    // end.
                    orderList.remove(footerModel);
                }
            }
            orderList.addAll(list);
            if (orderList.size() > 0) {
                // 末尾追加占位项
                footerModel = new HisOrderModel();
                orderList.add(footerModel);
            }
            adapter.notifyDataSetChanged();
        } else if (page == 1) {
            orderList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        // Clearing the guard lets scrolling to the bottom again retry a page request that failed.
        lastRequestedSize = -1;
        super.showError(msg);
    }

    /**
     * Does nothing; the refresh spinner is already turned off in onRefresh.
     */
    @Override
    public void dismissLoading() {

    }
}
