package app.base.core.listener;

import com.dorrivan.lws.adapter.RecyclerAdapter;

/** Tap on a skill (child) row of RecyclerAdapter. */
public interface OnSkillItemClickListener {
    void onSkillItemClick(RecyclerAdapter.SubItemViewHolder holder, int groupPosition, int childPosition);
}
