/*
 * Lists the user's bank cards and, when opened with extras, works as a picker that returns the
 * tapped card. bankList is shared with BankCardAdapter. Each onResume clears it and requests the
 * first page, and loadBankPage appends the result. Unbinding a card goes through the adapter's
 * unbind listener to the presenter. The presenter's setDefaultBank callback shows a toast and
 * reloads the list in the same way. The add-card row opens AddBankActivity, and the list is
 * refreshed on return through onResume.
 */
package com.dorrivan.lws.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.BankCardAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.model.BankBean;
import com.dorrivan.lws.model.BankModel;
import com.dorrivan.lws.model.BankPageModel;

import app.network.base.HttpResult;
import app.core.base.presenter.BankPresenter;
import app.util.ThrottleUtils;
import app.util.ToastUtil;
import app.view.BankView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity<BankPresenter> implements BankView {


    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.rcy_cards)
    public RecyclerView recyCards;
    @BindView(R.id.lin_msg)
    public LinearLayout linMsg;


    //adapter
    public BankCardAdapter adapter;
    //数据
    public List<BankModel> bankList;

    /**
     * Non-null only when the caller passed extras; it then decides whether tapping a card returns
     * it as a result.
     */
    public Bundle extras;

    @Override
    public void initView() {
        linBack.setVisibility(View.VISIBLE);
        tvCenterTitle.setText("银行卡");
        extras = getIntent().getExtras();
        //初始化数据
        bankList = new ArrayList<>();
        adapter = new BankCardAdapter(R.layout.layout_bank, bankList);
        recyCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyCards.setAdapter(adapter);
        setPresenter(new BankPresenter(BankCardActivity.this));
        setListeners();
    }


    private void setListeners() {
        // The adapter passes only the card id, so the request carries a BankBean with just that
        // field set.
        adapter.setUnbindListener(new BankCardAdapter.BankUnbindListener() {
            @Override
            public void onUnbind(String id) {
                BankBean bankBean = new BankBean();
                bankBean.setId(id);
                presenter.unbindBank(bankBean);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Without extras, a child tap does nothing. With extras, the chosen BankModel is
                // added to the caller's bundle under "BankModel" and returned with RESULT_OK.
                if (extras != null) {
                    extras.putSerializable("BankModel", (Serializable) bankList.get(position));
                    Intent intent = new Intent();
                    intent.putExtras(extras);
                    BankCardActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }


    /**
     * Relies on initView having created bankList and the presenter. Clearing first lets
     * loadBankPage simply append, so returning from another screen does not duplicate rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        bankList.clear();
        // Only page 1 with size 10 is ever requested, so at most the first 10 cards appear.
        presenter.loadBankPage(1, 10, 0);
    }

    @OnClick({R.id.lin_back, R.id.lin_add_bank, R.id.iv_shut})
    public void onClickView(View view) {
        if (ThrottleUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.lin_add_bank:
                navigateTo(AddBankActivity.class);
                break;
            case R.id.iv_shut:
                linMsg.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }


    @Override
    public void loadBank(HttpResult<BankModel> bankModelHttpResult) {

    }

    @Override
    public void loadBankPage(HttpResult<BankPageModel> bankPageModelHttpResult) {
        // A null page list keeps the current rows; since the list was cleared before the request,
        // that usually means an empty list.
        if (bankPageModelHttpResult.getData().getPage() != null) {
            bankList.addAll(bankPageModelHttpResult.getData().getPage());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handled as the unbind result. After the toast, the list is cleared and reloaded so the
     * removed card disappears.
     */
    @Override
    public void setDefaultBank(HttpResult httpResult) {
        ToastUtil.showFreshToast(BankCardActivity.this, "解绑成功", 1000);
        bankList.clear();
        presenter.loadBankPage(1, 10, 0);
    }


    @Override
    public void removeBank(HttpResult httpResult) {

    }
}
