/*
 * Shows the orders of one status in three tabs, each backed by its own child fragment inside a
 * pager. onCreateView binds the views, then onActivityCreated runs initData. initData reads the
 * "Status" intent extra, sets the title, creates the three children with that status and opens the
 * first tab. Header clicks and setRefreshing both act through currentTab, which selectTab keeps in
 * step with the pager page and the header highlighting. setShowBack only has effect if it is
 * called before initData runs.
 */
package com.dorrivan.lws.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.ViewPageAdapter;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

import app.util.LoginHelper;
import app.util.StatusBarUtils;
import app.util.AppUtils;
import app.util.ThrottleUtils;

import java.util.ArrayList;

//历史进行中或以完成的记录
public class HistoryApplyFragment extends BaseFragment {


    /**
     * Shown only when showBack is true at the time initData runs.
     */
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvCenterTitle;

    @BindView(R.id.tv_instant)
    public TextView tvInstant;
    @BindView(R.id.tv_task_apply)
    public TextView tvTaskApply;
    @BindView(R.id.tv_recruit_apply)
    public TextView tvRecruitApply;

    @BindView(R.id.view_instant)
    public View viewInstant;
    @BindView(R.id.view_task)
    public View viewTask;
    @BindView(R.id.view_recruit)
    public View viewRecruit;

    @BindView(R.id.view_page)
    public NoScrollViewPager viewPagerContain;
    public View rootView;
    private Unbinder unbinder;
    public boolean loaded = true;
    /**
     * The list order must match the ApplyTab values, because selectTab uses the enum value as the
     * pager index.
     */
    public ArrayList<Fragment> fragments;
    public InstantOrderFragment instantFragment;
    public TaskOrderFragment taskFragment;
    public RecruitOrderFragment recruitFragment;

    /**
     * Assigned only by selectTab. Click handling compares against it so that the tab already open
     * is not selected again.
     */
    public ApplyTab currentTab;
    public boolean showBack;
    /**
     * Copied from the "Status" intent extra, which defaults to 0. The same value is passed to all
     * three children.
     */
    public int orderStatus = 0;
    public int countInstant = 0;
    public int countTask = 0;
    public int countRecruit = 0;
    public int countOther = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history_apply, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it is called a second time, so the field is cleared after use to make
        // repeated onDestroyView calls harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the views are already bound and getActivity() is available for reading
        // the intent.
        initData();
    }


    private void initData() {
        StatusBarUtils.setStatusBar(getActivity(), true, true, Color.WHITE);
        orderStatus = getActivity().getIntent().getIntExtra("Status", 0);
        String centerTitle;
        // Maps the status to a title prefix: 0 is all, 10 is in progress, 20 is completed and 30
        // is cancelled. Any other value falls to awaiting review, so 40 gives "待评价的订单".
        if (orderStatus == 0) {
            centerTitle = "全部的";
        } else if (orderStatus == 10) {
            centerTitle = "进行中的";
        } else if (orderStatus == 20) {
            centerTitle = "已完成的";
        } else if (orderStatus == 30) {
            centerTitle = "已取消的";
        } else {
            centerTitle = "待评价的";
        }
        tvCenterTitle.setText(centerTitle + "订单");

        linBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        fragments = new ArrayList<>();
        instantFragment = new InstantOrderFragment(orderStatus);
        taskFragment = new TaskOrderFragment(orderStatus);
        recruitFragment = new RecruitOrderFragment(orderStatus);
        fragments.add(instantFragment);
        fragments.add(taskFragment);
        fragments.add(recruitFragment);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        viewPagerContain.setAdapter(new ViewPageAdapter(getChildFragmentManager(), fragments));
        // With scrolling off, pages change only through selectTab.
        viewPagerContain.setScrollable(false);
        viewPagerContain.setOffscreenPageLimit(0);
        // The tab UI is set up before the login check, so the screen is complete even when a login
        // is started.
        selectTab(ApplyTab.ZERO);

        // If the user is not logged in, initData starts the login flow.
        if (!AppUtils.isLoggedIn(getActivity())) {//登录处理
            LoginHelper.getInstance().startLogin(getActivity());
            return;
        }

    }

    /**
     * Turns the chosen tab's text red and makes its underline visible. The other tabs get
     * textColor3 and INVISIBLE, which keeps their layout space. The pager then switches without
     * animation.
     */
    private void selectTab(ApplyTab applyTab) {
        currentTab = applyTab;
        tvInstant.setTextColor(applyTab == ApplyTab.ZERO ? getResources().getColor(R.color.text_red1) : getResources().getColor(R.color.textColor3));
        viewInstant.setVisibility(applyTab == ApplyTab.ZERO ? View.VISIBLE : View.INVISIBLE);

        tvTaskApply.setTextColor(applyTab == ApplyTab.ONE ? getResources().getColor(R.color.text_red1) : getResources().getColor(R.color.textColor3));
        viewTask.setVisibility(applyTab == ApplyTab.ONE ? View.VISIBLE : View.INVISIBLE);

        tvRecruitApply.setTextColor(applyTab == ApplyTab.TWO ? getResources().getColor(R.color.text_red1) : getResources().getColor(R.color.textColor3));
        viewRecruit.setVisibility(applyTab == ApplyTab.TWO ? View.VISIBLE : View.INVISIBLE);

        viewPagerContain.setCurrentItem(applyTab.getValue(), false);
    }


    @OnClick({R.id.lin_back, R.id.tv_instant, R.id.tv_recruit_apply, R.id.tv_task_apply})
    public void onClickView(View view) {
        // Rapid repeat clicks are dropped here, in addition to the debouncing listener set by the
        // binding class.
        if (ThrottleUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_back:
                getActivity().finish();
                break;

            case R.id.tv_instant:
                // Tapping the open tab does nothing, so it causes no reload.
                if (currentTab == ApplyTab.ZERO) {
                    return;
                }
                selectTab(ApplyTab.ZERO);
                // After switching, the newly shown child is asked to refresh.
                instantFragment.setRefreshing(true);
                break;
            case R.id.tv_task_apply:
                if (currentTab == ApplyTab.ONE) {
                    return;
                }
                selectTab(ApplyTab.ONE);
                taskFragment.setRefreshing(true);
                break;
            case R.id.tv_recruit_apply:
                if (currentTab == ApplyTab.TWO) {
                    return;
                }
                selectTab(ApplyTab.TWO);
                recruitFragment.setRefreshing(true);
                break;
        }
    }

    @Override
    public void dismissLoading() {

    }

    public void setCounts(int countInstant, int countTask, int countRecruit, int countOther) {
        this.countInstant = countInstant;
        this.countTask = countTask;
        this.countRecruit = countRecruit;
        this.countOther = countOther;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    /**
     * The first setRefreshing(true) only clears this flag, so reloading starts from the second
     * such call.
     */
    public boolean firstShow = true;

    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            return;
        }
        // For example, two setRefreshing(true) calls in a row: the first is swallowed and the
        // second reloads the current tab. A call with false returns earlier and leaves the flag
        // untouched.
        if (firstShow == true) {
            firstShow = false;
            return;
        }

        // The login flow is started, but there is no return, so the reload below still runs.
        if (!AppUtils.isLoggedIn(getActivity())) {//登录处理
            LoginHelper.getInstance().startLogin(getActivity());
        }
        if (refreshing) {
            // Reloads only the child of the open tab. The task child uses refreshData, while the
            // other two use reloadData.
            switch (currentTab) {
                case ZERO:
                    instantFragment.reloadData();
                    break;
                case ONE:
                    taskFragment.refreshData();
                    break;
                case TWO:
                    recruitFragment.reloadData();
                    break;
            }
        }
    }


    /**
     * Each value is the pager page index of its tab, in the same order as the fragments list.
     */
    public enum ApplyTab {
        ZERO(0),
        ONE(1),
        TWO(2);

        public int value;

        ApplyTab(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
