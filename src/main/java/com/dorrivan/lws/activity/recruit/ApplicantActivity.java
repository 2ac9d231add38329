/*
 * Shows the applicants for one recruitment, identified by the "recruitNo" intent extra, on three
 * pages that cannot be swiped. Each page is a RecruitMatchFragment built with the same number and
 * a different second argument. A tap on a tab header calls selectTab, which records currentTab,
 * colours that header red and the others grey, and jumps the pager. The tapped page is then asked
 * to refresh. onResume refreshes the current page on every resume except the first one.
 */
package com.dorrivan.lws.activity.recruit;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.ViewPageAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.fragment.recruit.RecruitMatchFragment;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

import app.util.StatusBarUtils;
import app.util.ThrottleUtils;

import java.util.ArrayList;

/**
 * 急招申请信息
 */
public class ApplicantActivity extends BaseActivity {

    /**
     * Each value is the pager index of its page: ZERO is the match list, ONE the apply list and
     * TWO the refuse list, in the order the fragments are added in initView.
     */
    public enum ApplicantTab {
        ZERO(0),
        ONE(1),
        TWO(2);
        public int value;
        ApplicantTab(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.tv_match)
    public TextView tvMatch;
    @BindView(R.id.tv_apply)
    public TextView tvApply;
    @BindView(R.id.tv_refuse)
    public TextView tvRefuse;
    @BindView(R.id.view_page)
    public NoScrollViewPager viewPagerContain;

    @OnClick({R.id.lin_back, R.id.tv_match, R.id.tv_apply, R.id.tv_refuse})
    public void onClick(View v) {
        // Taps that ThrottleUtils reports as double clicks are ignored before any tab logic runs.
        if (ThrottleUtils.isDoubleClick()) return;
        switch (v.getId()) {
            case R.id.lin_back:
                finish();
                break;
            case R.id.tv_match:
                // Tapping the tab that is already selected returns early, so no extra refresh is
                // started.
                if (currentTab == ApplicantTab.ZERO) {
                    return;
                }
                selectTab(ApplicantTab.ZERO);
                // The page is refreshed after the switch, so each visit to a tab reloads its list.
                matchFragment.setRefreshing(true);
                break;
            case R.id.tv_apply:
                if (currentTab == ApplicantTab.ONE) {
                    return;
                }
                selectTab(ApplicantTab.ONE);
                applyFragment.setRefreshing(true);
                break;
            case R.id.tv_refuse:
                if (currentTab == ApplicantTab.TWO) {
                    return;
                }
                selectTab(ApplicantTab.TWO);
                refuseFragment.setRefreshing(true);
                break;
        }
    }
    public ArrayList<Fragment> fragments;
    public String recruitNo;

    public RecruitMatchFragment matchFragment;
    public RecruitMatchFragment applyFragment;
    public RecruitMatchFragment refuseFragment;

    /**
     * Set only by selectTab, first from initView. onResume reads it to know which page to refresh.
     */
    public ApplicantTab currentTab;

    /**
     * Starts true and is cleared on the first resume, which skips the refresh because the page has
     * just been created.
     */
    public boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        // 首次进入时不刷新，返回本页时刷新当前标签
        if (firstResume) {
            firstResume = false;
            return;
        }
        // For example, if the user leaves while on the apply tab (ONE) and comes back, only
        // applyFragment refreshes.
        switch (currentTab) {
            case ZERO:
                matchFragment.setRefreshing(true);
                break;
            case ONE:
                applyFragment.setRefreshing(true);
                break;
            case TWO:
                refuseFragment.setRefreshing(true);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applicant;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, Color.WHITE);
        linBack.setVisibility(View.VISIBLE);
        tvTitle.setText("急招申请");

        // The starting intent must carry extras, because getExtras() is dereferenced directly.
        recruitNo = getIntent().getExtras().getString("recruitNo");
        fragments = new ArrayList<>();
        // The second argument, 1, 2 or 3, tells the three lists apart. The order of adds below
        // must match the ApplicantTab values.
        matchFragment = new RecruitMatchFragment(recruitNo, 1);
        applyFragment = new RecruitMatchFragment(recruitNo, 2);
        refuseFragment = new RecruitMatchFragment(recruitNo, 3);
        fragments.add(matchFragment);
        fragments.add(applyFragment);
        fragments.add(refuseFragment);
        viewPagerContain.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments));
        // Swiping is turned off so that only the tab headers change the page, which keeps
        // currentTab in step with what is shown.
        viewPagerContain.setScrollable(false);
        viewPagerContain.setOffscreenPageLimit(1);
        // Opens on the match tab without asking it to refresh.
        selectTab(ApplicantTab.ZERO);
    }

    /**
     * Keeps the header colours, currentTab and the pager in step. Every tab change goes through
     * here.
     */
    private void selectTab(ApplicantTab tab) {
        currentTab = tab;
        tvMatch.setTextColor(tab == ApplicantTab.ZERO ? getResources().getColor(R.color.text_red1) : getResources().getColor(R.color.textColor3));
        tvApply.setTextColor(tab == ApplicantTab.ONE ? getResources().getColor(R.color.text_red1) : getResources().getColor(R.color.textColor3));
        tvRefuse.setTextColor(tab == ApplicantTab.TWO ? getResources().getColor(R.color.text_red1) : getResources().getColor(R.color.textColor3));
        // tab.getValue() is the page index. Passing false jumps without the scroll animation.
        viewPagerContain.setCurrentItem(tab.getValue(), false);
    }
}
