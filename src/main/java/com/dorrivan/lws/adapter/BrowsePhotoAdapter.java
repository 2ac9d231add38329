/*
 * Shows a read-only list of image sources, loading each into the row's image with Glide using an
 * add-picture placeholder and 20-pixel rounded corners.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BrowsePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    public RequestOptions options;
    public BrowsePhotoAdapter(List<String> data,Context context) {
        super(R.layout.layout_pictrue, data);
        this.context = context;
        options = new RequestOptions()
                .placeholder(R.mipmap.add_picture);
        // transform returns new options, so the result is reassigned to keep the placeholder as
        // well as the rounding.
        options = options.transform(new RoundedCorners(20));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.iv_photo);
        // Each item is passed to Glide as given, so a path, a URL or a null all go to Glide
        // unchanged.
        Glide.with(context).load(item).apply(options).into(view);
    }
}
