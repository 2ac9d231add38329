/*
 * Binds each search-result group to a row that shows its name, an image loaded by Glide, and a
 * nested three-column grid of the group's child items. Each bind builds a new SearchItemAdapter
 * over the group's children. A tap on a child goes to the registered ItemChildClickListener along
 * with that child's model, so callers get the model instead of a raw nested position.
 */
package com.dorrivan.lws.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.SkillPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.model.WoCaItemModel;

import com.bumptech.glide.Glide;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {


    public SkillPresenter listener;
    /**
     * Must be set through setItemClickListener before any nested child is tapped, because the
     * nested click handler calls it directly.
     */
    public ItemChildClickListener itemClickListener;

    public SearchResultAdapter(int layoutResId, @Nullable List<WoCaItemModel> data, Activity context) {
        super(layoutResId, data);
        activity = context;
    }

    public Activity activity;

    @Override
    public void convert(BaseViewHolder helper, WoCaItemModel item) {

        helper.setText(R.id.tv_child_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_child);
        Glide.with(activity).load(item.getImage()).into(imageView);
        RecyclerView categorySkillRecyclerView = helper.getView(R.id.rcy_category_skill);
        // Drops the child views left from this recycled row's previous binding before the new
        // nested adapter is attached.
        categorySkillRecyclerView.removeAllViews();
        BaseQuickAdapter<WoCaItemModel, BaseViewHolder> skillAdapter = new SearchItemAdapter(R.layout.layout_search_item, item.getChild(), activity);
        categorySkillRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // When the group has no children, the empty layout is inflated into the nested list in
        // place of an empty grid.
        skillAdapter.setEmptyView(R.layout.layout_empty, categorySkillRecyclerView);
        categorySkillRecyclerView.setAdapter(skillAdapter);
        skillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is relative to the nested list, so it indexes the same child list
                // the nested adapter was built from.
                itemClickListener.onItemChildClick(adapter, view, item.getChild().get(position));
            }
        });
    }

    public void setListener(SkillPresenter listener) {
        this.listener = listener;
    }

    public void setItemClickListener(ItemChildClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called for a tap on a nested child with the nested adapter, the tapped view and the child's
     * model.
     */
    public interface ItemChildClickListener {
        public void onItemChildClick(BaseQuickAdapter adapter, View view, WoCaItemModel model);
    }

}
