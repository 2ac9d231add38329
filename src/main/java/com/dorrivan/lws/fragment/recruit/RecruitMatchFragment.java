package com.dorrivan.lws.fragment.recruit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.dorrivan.lws.adapter.recruit.RecruitApplyAdapter;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.RecruitApplyStatusModel;
import com.dorrivan.lws.model.UniversalPageModel;
import com.dorrivan.lws.model.recruit.RecruitApplyModel;

import app.network.base.HttpResult;
import app.presenter.recruit.RecruitApplyPresenter;
import app.util.AppUtils;
import app.util.PermissionUtils;
import app.util.ToastUtil;
import app.common.core.view.recruit.RecruitApplyView;

import java.util.ArrayList;
import java.util.List;

public class RecruitMatchFragment extends BaseFragment<RecruitApplyPresenter> implements RecruitApplyView {

    @BindView(R.id.swipe_refresh_layout)
    public
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rcy_order_apply)
    public
    RecyclerView rcyOrder;
    public RecruitApplyAdapter recruitAdapter;
    public List<RecruitApplyModel> applyList;
    public String workId;
    public int status;
    //定义电话号码页面
    public Dialog callDialog;

    /**
     * For the system, which recreates the fragment after the activity; ApplicantActivity shows
     * the fragments that it makes itself.
     */
    public RecruitMatchFragment() {
    }

    public RecruitMatchFragment(String workId, int status) {
        this.workId =workId;
        this.status = status;
    }

    private void initView() {
        applyList = new ArrayList<>();
        recruitAdapter = new RecruitApplyAdapter(getActivity(), R.layout.layout_applicant_item, applyList);
        rcyOrder.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recruitAdapter.setEmptyView(R.layout.layout_empty, rcyOrder);
        rcyOrder.setAdapter(recruitAdapter);
        setPresenter(new RecruitApplyPresenter(this));
        if (status == 1) {
            presenter.loadRecruitApplies(workId, status);

        }
        initListeners();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public long lastRefreshTime = 0L;

            @Override
            public void onRefresh() {
                long hqTime = System.currentTimeMillis();
                // reload at most once every five seconds
                if ((hqTime - lastRefreshTime) > 5 * 1000L) {
                    presenter.loadRecruitApplies(workId, status);
                    lastRefreshTime = hqTime;
                }
                refreshLayout.setRefreshing(false);
            }
        });
        recruitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_agree:
                        RecruitApplyStatusModel applyModel = new RecruitApplyStatusModel();
                        applyModel.setApplyNo(applyList.get(position).getApplyNo());
                        applyModel.setStatus(10);
                        presenter.loadApplyStatus(applyModel);
                        break;
                    case R.id.tv_refuse:
                        RecruitApplyStatusModel refuseModel = new RecruitApplyStatusModel();
                        refuseModel.setApplyNo(applyList.get(position).getApplyNo());
                        refuseModel.setStatus(20);
                        presenter.loadApplyStatus(refuseModel);
                        break;
                    case R.id.iv_call_phone:
                        // ACTION_CALL needs the phone-call permission, so it is asked first.
                        if (PermissionUtils.requestPhonePermissions(getActivity())) {
                            showCallDialog(applyList.get(position).getPhone());
                        }
                        break;
                }
            }
        });
    }
    private void showCallDialog(final String phone) {
        callDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        callDialog.setContentView(R.layout.dialog_call_phone);
        callDialog.setCanceledOnTouchOutside(true);
        Window window = callDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 1 / 5;

        window.setAttributes(wl);
        LinearLayout lin_call=  callDialog.findViewById(R.id.lin_call);
        TextView tv_cancel= callDialog.findViewById(R.id.tv_cancel);
        TextView tv_phone=  callDialog.findViewById(R.id.tv_phone);
        tv_phone.setText(AppUtils.maskPhoneNumber(phone));
        lin_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(phone);
                callDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog.dismiss();
            }
        });
        callDialog.show();
    }
    @Override
    public void onListLoaded(HttpResult<UniversalPageModel<RecruitApplyModel>> applyDetail) {
        if (applyDetail.getData().getPage() != null) {
            applyList.clear();
            applyList.addAll(applyDetail.getData().getPage());
            recruitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestError(HttpResult errorResult) {
        presenter.loadRecruitApplies(workId, status);
        ToastUtil.showFreshToast(getActivity(), errorResult.getMsg(), 1000);
    }

    public void callPhone(String phone) {
        String strTelUrl = "tel:" + phone;
        Uri strUri = Uri.parse(strTelUrl);
        Intent telIntent = new Intent(Intent.ACTION_CALL, strUri);
        startActivity(telIntent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_order_apply, container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if(refreshing){
            if(presenter!=null){
                presenter.loadRecruitApplies(workId,status);
            }
        }
    }

    @Override
    public void dismissLoading() {

    }
}
