/*
 * Flattens a fixed two-level list of groups and their child items into one RecyclerView sequence,
 * where each group row is followed by its children when expanded. `groups` and the parallel
 * `expanded` flags are shared state; setData replaces the groups, marks every group expanded and
 * refreshes the list. getItemCount, getItemViewType and onBindViewHolder map a flat position back
 * to a group and child through locateItem. Subclasses supply the holders and the binding through
 * the abstract hooks.
 */
package com.dorrivan.lws.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 2级者列表，固定2级
 *
 */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Group> groups = new ArrayList<>();
    /**
     * Holds one flag per group and is kept the same length as groups by setGroups; a collapsed
     * group contributes only its header row.
     */
    public List<Boolean> expanded = new ArrayList<>();

    public static final class Group<K, V> {

        public K key;
        public List<V> items;

        public Group(K key, List<V> items) {
            this.key = key;
            this.items = items;
        }

        public K getKey() {
            return key;
        }

        public List<V> getItems() {
            return items;
        }

    }

    /**
     * Result of locating a flat position: the group index, the child index within that group (-1
     * for a group row) and the row kind. TYPE_GROUP and TYPE_CHILD also serve as the view types.
     */
    public static class ItemPosition {
        public static final int TYPE_GROUP = 0;
        public static final int TYPE_CHILD = 1;

        public int groupPosition = 0;
        public int childPosition = -1;
        public int type;

        public int getGroupPosition() {
            return groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public int getType() {
            return type;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Walks the groups while keeping flatPosition at the flat index of group i's header. Example
     * with expanded groups of 2 and 3 items: position 2 stops at i = 1 (header 3 > 2), so it is
     * child 2 - (3 - 2) = 1 of group 0. Position 5 runs the loop out with flatPosition 7, so it is
     * child 5 - (7 - 3) = 1 of the last group.
     */
    private ItemPosition locateItem(int itemPosition) {
        ItemPosition pos = new ItemPosition();
        // 计算当前 item 所处位置
        int i = 0;
        int flatPosition = 0;
        while (i < expanded.size()) {
            if (flatPosition == itemPosition) {
                // group 项
                pos.setType(ItemPosition.TYPE_GROUP);
                pos.setGroupPosition(i);
                break;
            } else if (flatPosition > itemPosition) {
                // 在上一组 child 里
                pos.setType(ItemPosition.TYPE_CHILD);
                pos.setGroupPosition(i - 1);
                // flatPosition minus the previous group's size gives the flat index of that
                // group's first child.
                pos.setChildPosition(itemPosition - (flatPosition - groups.get(i - 1).getItems().size()));
                break;
            }
            flatPosition++;
            if (expanded.get(i++)) flatPosition += groups.get(i - 1).getItems().size();
        }
        // Reached only when the loop ends without breaking, which means the position lies among
        // the last group's children.
        if (i >= expanded.size()) {
            // 在最后，最后一组的 child 里
            pos.setGroupPosition(i - 1);
            pos.setType(ItemPosition.TYPE_CHILD);
            pos.setChildPosition(itemPosition - (flatPosition - groups.get(i - 1).getItems().size()));
        }
        return pos;
    }

    /**
     * Appends one true per group, so every group starts expanded.
     */
    private void initExpanded(List expanded) {
        for (int i = 0; i < groups.size(); i++) {
            expanded.add(true);
        }
    }

    /**
     * Replaces the groups, rebuilds the flags to match their count and makes the RecyclerView
     * rebind every row.
     */
    private final void setGroups(List groups) {
        this.groups = groups;
        expanded.clear();
        initExpanded(expanded);
        notifyDataSetChanged();
    }

    public void setData(List groups) {
        setGroups(groups);
    }


    @Override
    public final int getItemCount() {
        int count = 0;
        // No flags means no groups are set or the list is empty, so no rows are shown.
        if (expanded.size() == 0) return count;
        for (int i = 0; i < groups.size(); i++) {
            if (expanded.get(i)) {
                // An expanded group counts its header row plus all of its children.
                count += groups.get(i).getItems().size() + 1;
            } else {
                count++;
            }
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        ItemPosition pos = locateItem(position);
        return pos.getType();
    }


    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // 获取 group 和 child 的位置信息
        final ItemPosition itemPosition = locateItem(position);
        // 获取当前组的数据
        final Group group = groups.get(itemPosition.getGroupPosition());
        // 交由子类处理数据绑定
        if (itemPosition.getType() == ItemPosition.TYPE_GROUP) {
            onBindGroupViewHolder(holder, itemPosition.getGroupPosition());
        } else if (itemPosition.getType() == ItemPosition.TYPE_CHILD) {
            onBindChildViewHolder(holder, itemPosition.getGroupPosition(), itemPosition.getChildPosition());
            // Only child rows get a click handler, and it reports the group and child indices
            // computed for this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onChildClick((SVH) holder, itemPosition.getGroupPosition(), itemPosition.getChildPosition());
                }

            });
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemPosition.TYPE_GROUP) {
            return onCreateGroupViewHolder(parent);
        } else if (viewType == ItemPosition.TYPE_CHILD) {
            return onCreateChildViewHolder(parent);
        }
        // getItemViewType produces only the two types defined in ItemPosition.
        return null;
    }

    /**
     * 1 创建分组布局
     */
    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent);

    /**
     * 2设置分组布局中数据
     */
    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onGroupExpandChanged(Boolean isExpand, GVH holder, int groupPosition);

    /**
     * 3 创建子分组布局
     */
    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent);

    /**
     * 4设置子分组布局中数据
     */
    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    /**
     * 5 设置子分组点击事件
     */
    public abstract void onChildClick(SVH holder, int groupPosition, int childPosition);

}
