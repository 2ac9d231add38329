/*
 * Two-level skill list: each group is a skill category, with its skill items as children, and both
 * levels load images with Glide. Mode 0 shows a switch on each child; its state comes from the
 * item's status and its changes go to an outside listener. Any other mode shows a checkbox
 * instead, and checked children are recorded in checkedStates as position key to skill id.
 * onChildClick toggles the checkbox, so row taps and box taps update the same map. setMode clears
 * that map whenever the mode changes.
 */
package com.dorrivan.lws.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.model.SkillItemModel;

import app.base.core.listener.OnSkillItemClickListener;
import com.bumptech.glide.Glide;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {
    /**
     * Groups in display order; replaced by setItems and setItemStatus.
     */
    public List<Group<SkillItemModel, SkillItemModel>> items = new ArrayList<>();
    /**
     * The key is the group and child positions joined as text, and the value is the checked
     * skill's id. Only checked children have an entry.
     */
    public HashMap<String, Integer> checkedStates = new HashMap<>();
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
    public OnSkillItemClickListener itemClickListener;
    /**
     * 0 selects switch mode; any other value selects checkbox mode.
     */
    public int mode = 0;
    public Context context;

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CircleImageView logoImage;

        public GroupItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_name);
            logoImage = view.findViewById(R.id.iv_logo);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CircleImageView logoImage;
        public TextView statusText;
        public Switch slideSwitch;
        public CheckBox checkBox;
        public View topView;

        public SubItemViewHolder(View view) {
            super(view);
            topView = view.findViewById(R.id.view_top);
            nameText = view.findViewById(R.id.tv_item_name);
            logoImage = view.findViewById(R.id.iv_item_logo);
            statusText = view.findViewById(R.id.tv_status);
            slideSwitch = view.findViewById(R.id.slide_btn);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    public RecyclerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_skill, viewGroup, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        GroupItemViewHolder itemHolder = (GroupItemViewHolder) holder;
        itemHolder.nameText.setText(items.get(groupPosition).getKey().getName());
        Glide.with(context).load(items.get(groupPosition).getKey().getImage()).into(itemHolder.logoImage);
    }

    @Override
    public void onGroupExpandChanged(Boolean expanded, GroupItemViewHolder holder, int groupPosition) {
    }


    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, final int groupPosition, final int childPosition) {
        // Positions concatenated as text, so group 2, child 3 gives "23".
        final String key = groupPosition + "" + childPosition;
        int length = items.get(groupPosition).getItems().size();
        // True only for the group's last child. With 3 children, childPosition 2 shows the top
        // view.
        boolean show = length == childPosition + 1;
        if (show) {
            ((SubItemViewHolder) holder).topView.setVisibility(View.VISIBLE);
        } else {
            ((SubItemViewHolder) holder).topView.setVisibility(View.GONE);
        }
        if (mode == 0) {
            ((SubItemViewHolder) holder).slideSwitch.setVisibility(View.VISIBLE);
            ((SubItemViewHolder) holder).checkBox.setVisibility(View.GONE);
        } else {
            ((SubItemViewHolder) holder).slideSwitch.setVisibility(View.GONE);
            ((SubItemViewHolder) holder).checkBox.setVisibility(View.VISIBLE);
            // A missing key means unchecked. The listener is detached before setChecked so that
            // restoring a recycled row's state does not fire it and write into checkedStates.
            Integer integer = checkedStates.get(key);
            if (integer == null) {
                integer = 0;
            }
            ((SubItemViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
            if (integer > 0) {
                ((SubItemViewHolder) holder).checkBox.setChecked(true);
            } else {
                ((SubItemViewHolder) holder).checkBox.setChecked(false);
            }
            ((SubItemViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The id is read when the box changes, not at bind time, so it comes from the
                    // current list.
                    final int id = items.get(groupPosition).getItems().get(childPosition).getId();
                    if (isChecked) {
                        //选中
                        checkedStates.put(key, id);
                    } else {
                        checkedStates.remove(key);
                    }
                }
            });
        }
        // Status 0 means the skill is off; any other value turns the switch on. The switch carries
        // the item and its two positions as tags, keyed by dimen ids, so the shared listener can
        // tell which skill was toggled. It is detached while setChecked restores state.
        boolean enabled = items.get(groupPosition).getItems().get(childPosition).getStatus() != 0;
        ((SubItemViewHolder) holder).nameText.setText(items.get(groupPosition).getItems().get(childPosition).getName());

        ((SubItemViewHolder) holder).slideSwitch.setTag(items.get(groupPosition).getItems().get(childPosition));

        ((SubItemViewHolder) holder).slideSwitch.setTag(R.dimen.dp_10, groupPosition);
        ((SubItemViewHolder) holder).slideSwitch.setTag(R.dimen.dp_12, childPosition);

        ((SubItemViewHolder) holder).slideSwitch.setOnCheckedChangeListener(null);
        ((SubItemViewHolder) holder).slideSwitch.setChecked(enabled);
        ((SubItemViewHolder) holder).slideSwitch.setOnCheckedChangeListener(checkedChangeListener);
        Glide.with(context).load(items.get(groupPosition).getItems().get(childPosition).getImage()).into(((SubItemViewHolder) holder).logoImage);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_skill_item, viewGroup, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onChildClick(SubItemViewHolder holder, int groupPosition, int childPosition) {
        // Only in checkbox mode. Toggling fires the listener set during binding, which updates
        // checkedStates.
        if (holder.checkBox.getVisibility() == View.VISIBLE) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        }
        // The listener is optional and may be null.
        if (itemClickListener != null) {
            itemClickListener.onSkillItemClick(holder, groupPosition, childPosition);
        }
    }

    /**
     * Replaces the held list with the one passed, then writes 1 or 0 into that child's status. It
     * does not ask the view to redraw.
     */
    public void setItemStatus(List<Group<SkillItemModel, SkillItemModel>> items, int groupPosition, int childPosition, boolean enabled) {
        this.items = items;
        items.get(groupPosition).getItems().get(childPosition).setStatus(enabled ? 1 : 0);
    }

    /**
     * Order follows HashMap iteration, so it is not tied to list position.
     */
    public List<Integer> getCheckedValues() {
        List<Integer> checkedIds = new ArrayList<>();
        for (String key : checkedStates.keySet()) {
            checkedIds.add(checkedStates.get(key));
        }
        return checkedIds;
    }

    public HashMap<String, Integer> getCheckedMap() {
        return checkedStates;
    }

    /**
     * Clears selections so that keys recorded in one mode do not carry over into the next.
     */
    public void setMode(int mode) {
        this.mode = mode;
        checkedStates.clear();
    }

    public int getMode() {
        return mode;
    }

    /**
     * Keeps the list for binding here and also hands it to the base class through setData.
     */
    public void setItems(List<Group<SkillItemModel, SkillItemModel>> items) {
        this.items = items;
        setData(items);
    }

    /**
     * The same listener is attached to every child's switch at bind time, so set it before rows
     * are bound.
     */
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }

    public void setItemClickListener(OnSkillItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
