package com.dorrivan.lws.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;

import d.b.a.b_2;
import d.b.a.p.r.d.e0;
import d.b.a.t.h_2;

import java.util.List;

public class BrowsePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;
    public h_2 options;
    /**
     * The layout is fixed, so callers supply only the image strings and the Context used for
     * loading.
     */
    public BrowsePhotoAdapter(List<String> data,Context context) {
        super(R.layout.layout_pictrue, data);
        this.context = context;
        options = new h_2()
                .A(R.mipmap.add_picture);
        options = h_2.V0(new e0(20));
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView view = (ImageView) helper.k(R.id.iv_photo);
        // Each string is passed on as given, with the shared options and no null or empty check
        // here.
        b_2.D(context).q(item).a(options).l1(view);
    }
}
