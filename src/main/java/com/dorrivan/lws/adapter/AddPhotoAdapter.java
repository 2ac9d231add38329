/*
 * Feeds a photo-picker list with a trailing "add" slot. setNewData copies the given paths into the
 * adapter's own list and appends a null entry while there are fewer than 5 photos. convert renders
 * that null as an add button and every non-null entry as a rounded image with a close icon. For
 * example, 3 paths give 4 items, and 5 paths give 5 items with no add slot.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    public RequestOptions options;
    /**
     * This is the list actually handed to the base adapter; setNewData clears and refills it
     * instead of using the caller's list.
     */
    public final List<String> photos;

    public AddPhotoAdapter(Context context) {
        super(R.layout.layout_add_pic);
        this.context = context;
        photos = new ArrayList<>();
        options = new RequestOptions()
                .placeholder(R.mipmap.add_picture);
        // transform returns a new options object, so the result is reassigned to keep both the
        // placeholder and the 20-pixel rounded corners.
        options = options.transform(new RoundedCorners(20));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.iv_pic);
        // Real photos are not clickable and show the close icon; only the null add slot registers
        // a click on the image.
        if (item != null) {
            view.setClickable(false);
            helper.getView(R.id.iv_shut).setVisibility(View.VISIBLE);
            Glide.with(context).load(item).apply(options).into(view);
        } else {
            view.setClickable(true);
            helper.addOnClickListener(R.id.iv_pic);
            helper.getView(R.id.iv_shut).setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.add_picture).apply(options).into(view);
        }
        // The close icon is registered as a child click target on every row, including the add
        // slot where it is hidden.
        helper.addOnClickListener(R.id.iv_shut);
    }

    @Override
    public void setNewData(@Nullable List<String> data) {
        photos.clear();
        photos.addAll(data);
        // Stops offering the add slot once 5 photos are present; for example, 4 photos plus the
        // null slot makes 5 rows.
        if ((photos.size()) < 5) {
            photos.add(null);
        }
        super.setNewData(photos);
    }
}
