/*
 * Pager adapter for browsing images by URL. Each page is a FrameLayout holding one ImageView that
 * Glide loads. That frame is both added to the container and returned as the page key, so
 * isViewFromObject can compare by identity and destroyItem can remove it directly.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageBrowseAdapter extends PagerAdapter {

    public List<String> urls;
    public Context context;

    public ImageBrowseAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }
    @Override
    public int getCount() {
        // The page count follows the list, so a null list throws here.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        FrameLayout  frameLayout =  new FrameLayout(container.getContext());
        ImageView imageView = new ImageView(container.getContext());
        Glide.with(context).load(urls.get(position)).into(imageView);

        frameLayout.addView(imageView);
        container.addView(frameLayout);
        return frameLayout;
    }


}
