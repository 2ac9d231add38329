/*
 * Shows a fixed list of fragments as ViewPager pages. Each fragment is added to the
 * FragmentManager without a container, and its view is then placed into the pager. The page key
 * returned from instantiateItem is the fragment's view, which isViewFromObject compares by
 * identity and destroyItem detaches, while the fragment stays added.
 */
package com.dorrivan.lws.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPageAdapter extends PagerAdapter {

    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;

    public ViewPageAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragmentArrayList) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragmentArrayList;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = this.fragments.get(position);
        //判断fragment是否已经被添加
        if (!fragment.isAdded()){
            // The fragment is added under its class's simple name with no container. Running the
            // pending transactions at once lets it create its view before getView is called below.
            FragmentTransaction ft = this.fragmentManager.beginTransaction();
            ft.add(fragment,fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
            this.fragmentManager.executePendingTransactions();
        }

        // A view can have only one parent, so it is added only while it is unattached.
        if (fragment.getView().getParent() == null){
            container.addView(fragment.getView());
        }
        return fragment.getView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
