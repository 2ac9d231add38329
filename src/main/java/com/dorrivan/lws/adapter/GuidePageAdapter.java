/*
 * Pages a ViewPager through a fixed list of views that are built in advance. Each page's key
 * object is the view itself, so isViewFromObject only compares identity, and pages are added and
 * removed by position.
 */
package com.dorrivan.lws.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {

    public List<View> pages;

    public GuidePageAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null page list counts as zero pages instead of failing.
        if (pages != null) {
            return pages.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        // Returning the view itself as the key is what lets isViewFromObject match by reference.
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }
}
