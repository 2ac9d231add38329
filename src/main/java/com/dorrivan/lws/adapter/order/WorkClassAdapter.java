/*
 * Binds each first-level category row: a hot icon for one fixed id, the title, two divider lines
 * colored by highlight state, and a nested three-column grid of the item's children built with
 * WorkClassItemAdapter. A tap on a child must pass a login check and a duplicate-name check
 * against mSkillNameList. After that, the tapped view's Boolean tag picks onSkillSelected or
 * onSkillCancelled on the listener. Highlight state lives in highlightedPositions so it survives
 * view recycling, and convert reapplies it to the freshly stored header views.
 */
package com.dorrivan.lws.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.fragment.SendOrderFragmentNew;
import com.dorrivan.lws.model.WoCaItemModel;
import com.dorrivan.lws.widget.ChildRecyclerView;

import app.presenter.SkillPresenter;
import app.util.AppUtils;
import app.util.LoginHelper;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：1、底层一级菜单适配器中配置二级菜单的适配器
 *      2、二级适配器里面只需要适配children的数据
 *      3、子子级菜单的点击事件需要回调到手动处理
 */

public class WorkClassAdapter extends BaseQuickAdapter<WoCaItemModel, BaseViewHolder> {

    public BaseActivity activity;
    public SkillPresenter presenter;
    public SendOrderFragmentNew fragment;

    public WorkClassAdapter(int layoutResId, @Nullable List<WoCaItemModel> data, SendOrderFragmentNew fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
        // The host activity is read once here, so the fragment must already be attached; its
        // context and resources serve every later bind, login check and recolor.
        this.activity = (BaseActivity) fragment.getActivity();
        itemHolderMap = new HashMap<>();
    }

    /**
     * Keyed by adapter position. Each bind overwrites the entry for its position and drops entries
     * that still point at the rebound views, so the map holds the header views that highlightItem
     * and resetItem recolor.
     */
    public HashMap<Integer, ItemHolder> itemHolderMap;
    /**
     * Positions that should be drawn red. Unlike itemHolderMap it holds no views, so it is the
     * record convert reads to restore each row's colors after recycling.
     */
    private final HashSet<Integer> highlightedPositions = new HashSet<>();
    /**
     * Skill names already chosen; a tapped child whose name is in this list only shows a toast.
     * Null or empty blocks nothing. The list is kept as given, not copied, so later changes by the
     * caller are seen.
     */
    public List<String> mSkillNameList;

    public void setSelectedNames(List<String> names) {
        mSkillNameList = names;
    }

    @Override
    public void convert(BaseViewHolder helper, final WoCaItemModel item) {
        //点击状态的变色相关
        if (item.getId().equals("0x001")) {
            // Only the item whose id equals this one fixed string shows the hot icon; every other
            // row sets it GONE so a recycled view does not keep it. getId must not be null.
            helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_hot).setVisibility(View.GONE);
        }
        // The adapter position is the key for both itemHolderMap and highlightedPositions.
        int pos = helper.getAdapterPosition();
        TextView titleView = helper.getView(R.id.tv_title);
        // A recycled holder may still be filed under the position it showed before. Dropping every
        // entry whose title is this same TextView (identity, not equality) stops highlightItem on
        // the old position from recoloring a row now showing another item; e.g. a holder moved
        // from 2 to 9 loses entry 2 and gains entry 9.
        Iterator<ItemHolder> holderIterator = itemHolderMap.values().iterator();
        while (holderIterator.hasNext()) {
            if (holderIterator.next().getTitle() == titleView) {
                holderIterator.remove();
            }
        }
        ItemHolder itemHolder = new ItemHolder();
        itemHolder.setTitle(titleView);
        itemHolder.setLineOne(helper.getView(R.id.view_line_one));
        itemHolder.setLineTwo(helper.getView(R.id.view_line_two));
        itemHolderMap.put(pos, itemHolder);
        // Colors are reapplied on every bind because a recycled view still carries the previous
        // row's red or grey.
        if (highlightedPositions.contains(pos)) {
            highlightItem(pos);
        } else {
            resetItem(pos);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Full width and wrap-content height are set on each bind, replacing whatever params the
        // inflated row had.
        helper.getConvertView().setLayoutParams(layoutParams);
        //标题
        helper.setText(R.id.tv_title, item.getName());

        //加载二级分类
        ChildRecyclerView rcy = helper.getView(R.id.rcy_category_skill);
        // The grid gets a new layout manager and adapter on every bind, so nothing of the previous
        // row's children carries over.
        rcy.removeAllViews();
        // The child adapter works on item.getChild() itself, so a grid position is also an index
        // into that list, which the click handler relies on.
        final BaseQuickAdapter<WoCaItemModel, BaseViewHolder> categoryAdapter = new WorkClassItemAdapter(R.layout.layout_category_item2, item.getChild(), fragment);
        rcy.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false));
        // With no children the grid shows layout_empty instead.
        categoryAdapter.setEmptyView(R.layout.layout_empty, rcy);
        rcy.setAdapter(categoryAdapter);

        // 事件
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Not logged in: start login and skip every later check and callback.
                if (!AppUtils.isLoggedIn(activity)) {
                    LoginHelper.getInstance().startLogin(activity);
                    return;
                }
                final WoCaItemModel clickItem = item.getChild().get(position);
                String skillId = clickItem.getId();
                String skillName = clickItem.getName();
                // Duplicates are matched by name, not by id.
                if (mSkillNameList != null && mSkillNameList.size() > 0 && mSkillNameList.contains(skillName)) {
                    ToastUtil.showToast(activity, "技能已添加", 800);
                    return;
                }
                // A tag of true calls onSkillSelected; false or no tag calls onSkillCancelled. A
                // non-Boolean tag would fail the cast. With no listener set, the tap does nothing
                // after the checks.
                if (view.getTag() != null) {
                    boolean isSelected = (boolean) view.getTag();
                    if (isSelected) {
                        if (listener != null) {
                            listener.onSkillSelected(view, clickItem, skillId);
                        }
                    }
                    else {
                        if (listener != null) {
                            listener.onSkillCancelled(view, clickItem, skillId);
                        }
                    }
                }else {
                    if (listener != null) {
                        listener.onSkillCancelled(view, clickItem, skillId);
                    }
                }


            }
        });

    }

    /**
     * Callbacks for a tapped child skill; clickItem is the child model and the id argument is its
     * getId().
     */
    public interface OnSkillClickListener {
        void onSkillSelected(View view, WoCaItemModel clickItem, String id);

        void onSkillCancelled(View view, WoCaItemModel clickItem, String skillId);
    }

    public OnSkillClickListener listener;

    public void setListener(OnSkillClickListener listener) {
        this.listener = listener;
    }

    /**
     * Colors the stored title and both lines red4. A position with no stored entry is colored
     * when it is next bound. resetItem reverts the same three views to grey and line colors.
     */
    public void highlightItem(int position) {
        highlightedPositions.add(position);
        ItemHolder itemHolder = itemHolderMap.get(position);
        if (itemHolder != null) {
            itemHolder.getTitle().setTextColor(activity.getResources().getColor(R.color.red4));
            itemHolder.getLineOne().setBackgroundColor(activity.getResources().getColor(R.color.red4));
            itemHolder.getLineTwo().setBackgroundColor(activity.getResources().getColor(R.color.red4));
        }
    }

    public void resetItem(int position) {
        // position is boxed to Integer, so this removes that value from the set, ignoring an
        // absent one, and later binds draw the row grey.
        highlightedPositions.remove(position);
        ItemHolder itemHolder = itemHolderMap.get(position);
        if (itemHolder != null) {
            itemHolder.getTitle().setTextColor(activity.getResources().getColor(R.color.textColorGrey));
            itemHolder.getLineOne().setBackgroundColor(activity.getResources().getColor(R.color.color_line3));
            itemHolder.getLineTwo().setBackgroundColor(activity.getResources().getColor(R.color.color_line3));
        }
    }

    /**
     * The three header views of one bound row; a row is recolored only through these references,
     * so they must point at the views currently showing that position.
     */
    public class ItemHolder {

        public TextView title;
        public View lineOne, lineTwo;

        public TextView getTitle() {
            return this.title;
        }

        public View getLineOne() {
            return this.lineOne;
        }

        public View getLineTwo() {
            return this.lineTwo;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public void setLineOne(View lineOne) {
            this.lineOne = lineOne;
        }

        public void setLineTwo(View lineTwo) {
            this.lineTwo = lineTwo;
        }
    }

}
