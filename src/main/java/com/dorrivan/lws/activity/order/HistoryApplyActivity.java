/*
 * Shows one history-apply fragment in a pager that cannot be swiped, and asks that fragment to
 * refresh each time the activity resumes. initView builds the one-page adapter, and onResume
 * reuses the same fragment reference, so the refresh reaches the instance the pager hosts.
 */
package com.dorrivan.lws.activity.order;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.ViewPageAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.fragment.HistoryApplyFragment;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

import java.util.ArrayList;

public class HistoryApplyActivity extends BaseActivity {
    public ArrayList<Fragment> fragments;
    @BindView(R.id.view_page)
    public NoScrollViewPager viewPagerContain;
    public HistoryApplyFragment applyFragment;

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        applyFragment = new HistoryApplyFragment();
        // Set before the fragment is handed to the adapter.
        applyFragment.setShowBack(true);
        fragments.add(applyFragment);
        viewPagerContain.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments));
        // With a single page, turning off scrolling stops a swipe from moving the lone item.
        viewPagerContain.setScrollable(false);
        viewPagerContain.setOffscreenPageLimit(0);
        viewPagerContain.setCurrentItem(0, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers an onResume that runs before initView has created the fragment.
        if (applyFragment != null) {
            applyFragment.setRefreshing(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_apply;
    }

}
