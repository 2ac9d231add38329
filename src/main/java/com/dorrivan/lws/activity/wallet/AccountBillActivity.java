/*
 * Paged list of the user's bill entries, loaded through WalletPresenter and shown in a
 * RecyclerView. initView builds the list and adapter and requests page 1. A scroll listener
 * requests the next page when the last row is fully visible and the previous page looked full.
 * loadBillPage merges each result into the shared bills list and appends an empty BillModel as a
 * trailing marker. Tapping a row opens the order detail for its order number when one exists.
 * loadingMore stops overlapping page requests and is cleared only in hideLoading.
 */
package com.dorrivan.lws.activity.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.order.OrderDetailActivity;
import com.dorrivan.lws.adapter.BillsAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.BillModel;
import com.dorrivan.lws.model.BillPageModel;
import com.dorrivan.lws.model.WalletModel;
import com.dorrivan.lws.model.WalletRechargeModel;
import com.dorrivan.lws.widget.ObservableRecyclerView;

import app.network.base.HttpResult;
import app.presenter.WalletPresenter;
import app.util.Logger;
import app.view.BillWalletView;
import app.common.widget.scroll.listener.ScrollChangeListener;

import java.util.ArrayList;
import java.util.List;

public class AccountBillActivity extends BaseActivity<WalletPresenter> implements BillWalletView {


    /**
     * Page size sent with every request; the load-more check uses the literal 20, so the two
     * values must stay equal.
     */
    public static final int PAGE_SIZE = 20;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.rcy_history_order)
    public ObservableRecyclerView rcyBills;

    public BillsAdapter billsAdapter;

    public List<BillModel> bills;
    /**
     * The trailing marker added after each non-empty page; kept so the next page can remove it
     * before appending.
     */
    public BillModel lastBill;

    /**
     * Page number last requested. The merge step reads it to decide between replacing the list
     * (page 1) and appending to it.
     */
    public int pageNum = 1;
    public LinearLayoutManager layoutManager;
    /**
     * True from a load-more request until hideLoading; while set, further scroll events request
     * nothing.
     */
    private boolean loadingMore;

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("账单明细");
        bills = new ArrayList<>();
        billsAdapter = new BillsAdapter(R.layout.layout_bills, bills);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcyBills.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleview_div));
        rcyBills.addItemDecoration(itemDecoration);
        // The empty view appears when bills has no items, which happens only when the first page
        // returns an empty list, because no marker is added then.
        billsAdapter.setEmptyView(R.layout.layout_empty, rcyBills);
        rcyBills.setAdapter(billsAdapter);


        setPresenter(new WalletPresenter(AccountBillActivity.this));
        // The first page is requested before the scroll listener is attached, so scrolling cannot
        // start a second request before it.
        presenter.loadBillPage(pageNum, PAGE_SIZE);
        setListeners();
    }

    private void setListeners() {
        rcyBills.setOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Trace: after page 1 returns 20 items, bills holds 21 entries. The last visible
                // position 20 plus 1 equals 21, and 20 % 20 is 0, so pageNum = 21/20 + 1 = 2. A
                // short page such as 7 items gives 28 entries, 27 % 20 = 7, and loading stops.
                int lastBottomPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastBottomPosition + 1 == bills.size()) {
                    Logger.logInfo("LOADMORE", "lastBottomPosition = " + lastBottomPosition);
                    // the list ends with a placeholder item, so a full page leaves size - 1 divisible by 20
                    if (!loadingMore && (bills.size() - 1) % 20 == 0) {
                        // After page 2 returns 20 items, bills holds 41 entries, and 41/20 + 1 =
                        // 3; the integer division skips the marker.
                        pageNum = bills.size() / 20 + 1;
                        loadingMore = true;
                        presenter.loadBillPage(pageNum, PAGE_SIZE);
                    }
                }
            }
        });

        billsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions map directly to bills, because the adapter shares this list. Rows with
                // a null or empty order number do nothing on tap.
                BillModel billModel = bills.get(position);
                if (billModel != null) {
                    String orderNo = billModel.getOrderNo();
                    if (TextUtils.isEmpty(orderNo)) return;
                    Intent intent = new Intent(AccountBillActivity.this, OrderDetailActivity.class);
                    intent.putExtra("workId", orderNo);
                    startActivity(intent);
                }
            }
        });
    }


    @OnClick({R.id.lin_back})
    public void onClickView() {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_history;
    }


    @Override
    public void loadBillPage(HttpResult<BillPageModel> httpResult) {
        // A null page list leaves the shown rows unchanged; an empty one still replaces or trims
        // the list before notifying.
        List<BillModel> list = httpResult.getData().getPage();
        if (list != null) {
            if (pageNum == 1) {
                bills.clear();
            } else {
                // The previous marker is removed so that it does not end up between two pages of
                // real rows.
                if (lastBill != null) {
                    bills.remove(lastBill);
                }
            }
            bills.addAll(list);
            // If a later page comes back empty, no marker is re-added, so the size check in the
            // scroll listener no longer passes.
            if (list.size() > 0) {
                lastBill = new BillModel();
                bills.add(lastBill);
            }
            billsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadWallet(HttpResult<WalletModel> walletModelHttpResult) {

    }

    @Override
    public void loadRechargeRecord(HttpResult<WalletRechargeModel> walletRechargeModelHttpResult) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void hideLoading() {
        // Clearing loadingMore here means the next page can be requested only once the base
        // class's loading state has ended.
        super.hideLoading();
        loadingMore = false;
    }


    @Override
    public void refreshBillList(HttpResult httpResult) {

    }
}
