/*
 * Shows a paged list of the user's booking orders for one order type, loaded through
 * TaskOrderPresenter, which receives this fragment as its TaskOrderView. Requests start from
 * pull-to-refresh, from refreshData and setRefreshing, which always ask for page 1, and from
 * scrolling to the end, which asks for the next page. Page-1 results replace taskOrders and later
 * pages are appended. pageNum tells loadTaskOrderPage which of the two to do. taskOrders holds the
 * orders plus one trailing placeholder, and lastRequestedSize keeps the same next-page request
 * from repeating. initView must run before any callback, because it creates the lists, the adapter
 * and the presenter.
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
import com.dorrivan.lws.adapter.HisOrderAdapter;
import com.dorrivan.lws.adapter.RvDividerItemDecoration;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.HisOrderModel;
import com.dorrivan.lws.model.HisOrderPageModel;
import com.dorrivan.lws.model.TaskOrderModel;
import com.dorrivan.lws.model.TaskOrderPageModel;
import com.dorrivan.lws.model.order.TaskOrderPublicModel;
import com.dorrivan.lws.widget.ObservableRecyclerView;

import app.network.base.HttpResult;
import app.presenter.TaskOrderPresenter;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.TaskOrderView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderFragment extends BaseFragment<TaskOrderPresenter> implements TaskOrderView {
    /**
     * A full page plus the placeholder gives a size one above a multiple of this value, and the
     * end-of-list check relies on that.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcy_order_apply)
    public ObservableRecyclerView rcyOrderApply;
    /**
     * This is the page last requested. It must be set before each presenter call, because the
     * response handler reads it to decide between replacing and appending.
     */
    public int pageNum = 1;
    public BaseQuickAdapter adapter;
    public int orderType = 0;
    public List<TaskOrderModel> taskOrders;
    public List<HisOrderModel> hisOrders;
    public TaskOrderModel footerTaskModel;
    public HisOrderModel footerHisModel;
    public TextView emptyView;
    public LinearLayoutManager mLayoutManager;
    /**
     * Holds the time in milliseconds of the last accepted pull. It starts at 0, so the first pull
     * always goes through.
     */
    public long lastRefreshTime = 0;
    /**
     * Holds the list size at which the last next-page request was made. -1 matches no size, so it
     * leaves the next request free to go out.
     */
    private int lastRequestedSize = -1;


    /**
     * For the system, which recreates the fragment with the arguments that the other constructor
     * set.
     */
    public TaskOrderFragment() {
    }

    /**
     * The type is stored in the arguments as well, so initView can read it back after the system
     * recreates the fragment through the no-argument constructor.
     */
    public TaskOrderFragment(int type) {
        orderType = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_order_apply, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        orderType = getArguments().getInt("type");
        taskOrders = new ArrayList<>();
        hisOrders = new ArrayList<>();
        // The adapter is built over taskOrders itself, so changing that list and calling
        // notifyDataSetChanged is all it takes to redraw.
        adapter = new HisOrderAdapter(R.layout.layout_history_order, taskOrders);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcyOrderApply.setLayoutManager(mLayoutManager);
        rcyOrderApply.addItemDecoration(new RvDividerItemDecoration(0, AppUtils.dpToPx(getActivity(), 12.0F)));
        // The empty view is inflated against the recycler for its layout parameters but is not
        // attached. The adapter shows it while the list is empty.
        View emptyParent = getActivity().getLayoutInflater().inflate(R.layout.layout_empty, rcyOrderApply, false);
        emptyView = emptyParent.findViewById(R.id.tv_nothing);
        setEmptyText(emptyView, orderType);
        adapter.setEmptyView(emptyParent);
        rcyOrderApply.setAdapter(adapter);
        setPresenter(new TaskOrderPresenter(this));
        setListeners();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long now = System.currentTimeMillis();
                // ignore pull-to-refresh more often than every five seconds
                if (now - lastRefreshTime > 5 * 1000) {
                    pageNum = 1;
                    presenter.loadMyTaskOrders(orderType, pageNum, PAGE_SIZE);
                    lastRefreshTime = now;
                }
                // The spinner stops at once, even when the pull was throttled, so it never waits
                // for the response.
                refreshLayout.setRefreshing(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ThrottleUtils.isDoubleClick() || taskOrders.get(position).getOrderNo() == null) return;
                // The footer row has no order. Orders with status 40 only show a toast. Any other status opens the detail
                // screen with type 18.
                if (taskOrders.get(position).getStatus() != 40) {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    // The detail screen gets the fixed type 18, the order's status and its order
                    // number.
                    intent.putExtra("type", 18);
                    intent.putExtra("state", taskOrders.get(position).getStatus());
                    intent.putExtra("workId", taskOrders.get(position).getOrderNo());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getContext(), "该订单已取消", 1000);
                }
            }
        });

        rcyOrderApply.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int lastBottomPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();//最后一项是否可见判断
                // The test is true when the last fully visible row is the final item, placeholder
                // included. With 11 items, position 10 matches. With an empty list, -1 + 1 == 0
                // also matches.
                if (lastBottomPosition + 1 == taskOrders.size()) {
                    Logger.logInfo("ORDER_SCROLL", "lastBottomPosition = " + lastBottomPosition);
                    //页数不是10的倍数,则不再刷新
                    if ((taskOrders.size() - 1) % PAGE_SIZE == 0 && taskOrders.size() != lastRequestedSize) {
                        // Example: size 11 passes because (11 - 1) % 10 == 0, and the next page is
                        // 11 / 10 + 1 = 2. Size 16 fails because 15 % 10 == 5. An empty list fails
                        // too, since (0 - 1) % 10 is -1 in Java. Recording the size stops later
                        // scroll events at the same size from sending the request again.
                        lastRequestedSize = taskOrders.size();
                        pageNum = taskOrders.size() / PAGE_SIZE + 1;
                        presenter.loadMyTaskOrders(orderType, pageNum, PAGE_SIZE);
                    }
                }
            }
        });
    }

    /**
     * Picks the empty-list message for order types 0, 10, 20, 30 and 40. Any other type keeps the
     * layout's own text.
     */
    private void setEmptyText(TextView emptyView, int type) {
        switch (type) {
            case 0:
                emptyView.setText("您还没有预约订单，加油哦！");
                break;
            case 20:
                emptyView.setText("您还没有已完成的预约订单，加油哦！");
                break;
            case 30:
                emptyView.setText("您还没有已取消的预约订单，加油哦！");
                break;
            case 10:
                emptyView.setText("您还没有进行中的预约订单，加油哦！");
                break;
            case 40:
                emptyView.setText("您还没有待评价的预约订单，加油哦！");
                break;
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // When logged out, both lists are emptied so the empty view shows. When logged in, page 1
        // is loaded only if both lists are empty, so repeat calls that already have data do
        // nothing.
        if (!AppUtils.isLoggedIn(getContext())) {
            taskOrders.clear();
            hisOrders.clear();
            adapter.notifyDataSetChanged();
            return;
        } else {
            if (taskOrders.size() == 0 && hisOrders.size() == 0) {
                pageNum = 1;
                presenter.loadMyTaskOrders(orderType, pageNum, PAGE_SIZE);
            }
        }
    }

    public void refreshData() {
        if (!AppUtils.isLoggedIn(getContext())) {
            taskOrders.clear();
            hisOrders.clear();
            adapter.notifyDataSetChanged();
            return;
        } else {
            // presenter stays null until initView has run, and in that case nothing is requested.
            if (presenter != null) {
                // Example: 25 task items (24 orders plus the placeholder) ask for 24 on page 1,
                // and 150 items ask for 100. When there are 10 task items or fewer, hisOrders is
                // measured the same way, and when it too has 10 or fewer the size is 10.
                pageNum = 1;
                // reload as many items as are already shown (without the trailing placeholder), at most 100
                presenter.loadMyTaskOrders(orderType, pageNum, taskOrders.size() > 10 ?
                        (taskOrders.size() - 1 > 100 ? 100 : taskOrders.size() - 1) :
                        hisOrders.size() > 10 ?
                                hisOrders.size() - 1 > 100 ? 100 : hisOrders.size() - 1 :
                                PAGE_SIZE);
            }
        }
    }

    @Override
    public void loadTaskOrderPage(HttpResult<TaskOrderPageModel> result) {
        // A null or empty later page changes nothing, so the previous list and its placeholder
        // stay; an empty page 1 empties the list.
        // Page 1 replaces the list. Later pages first drop the old placeholder so that it stays
        // last.
        List<TaskOrderModel> list = result.getData().getPage();
        // A page-1 response clears the guard, so reaching the end again may request page 2.
        if (pageNum == 1) {
            lastRequestedSize = -1;
        }
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                taskOrders.clear();
            } else if (footerTaskModel != null) {
                taskOrders.remove(footerTaskModel);
            }
            // Items are appended as received. Nothing removes entries that are already in the
            // list.
            taskOrders.addAll(list);
            if (taskOrders.size() > 0) {
                // empty placeholder item kept at the end of the list
                footerTaskModel = new TaskOrderModel();
                taskOrders.add(footerTaskModel);
            }
            adapter.notifyDataSetChanged();
        } else if (pageNum == 1) {
            taskOrders.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadHisOrderPageList(HttpResult<HisOrderPageModel> result) {
        // Follows loadTaskOrderPage for hisOrders, except that an empty page 1 leaves the list as
        // it is. The adapter was built over taskOrders, so this list only affects the size checks
        // in refreshData and setRefreshing.
        List<HisOrderModel> list = result.getData().getPage();
        if (list != null && list.size() > 0) {
            if (pageNum == 1) {
                hisOrders.clear();
            } else if (footerHisModel != null) {
                hisOrders.remove(footerHisModel);
            }
            hisOrders.addAll(list);
            if (hisOrders.size() > 0) {
                footerHisModel = new HisOrderModel();
                hisOrders.add(footerHisModel);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshTaskOrders(HttpResult result) {

    }

    @Override
    public void loadTaskOrderPublic(HttpResult<TaskOrderPublicModel> result) {

    }

    @Override
    public void showError(String msg) {
        // Clearing the guard lets the next scroll to the end retry the request that failed.
        lastRequestedSize = -1;
        super.showError(msg);
    }

    @Override
    public void dismissLoading() {

    }
}
