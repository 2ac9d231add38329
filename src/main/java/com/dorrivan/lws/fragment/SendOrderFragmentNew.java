/*
 * Lets the user browse work categories, search skills by name, pick several skills and submit them
 * through a SkillPresenter. After the views are bound, onActivityCreated calls initAdapters,
 * setupListeners and initSearchView in that order; the listeners need the adapters to exist first.
 * Category data comes either from a static soft-reference cache or from the presenter's
 * loadWorkCategories callback. It is flattened into categoryItems, which both the left list and
 * the right list display, so index i means the same group on both sides. Scroll sync between the
 * two lists relies on currentCategoryPosition, previousSelectedPosition and autoScrollEnabled, and
 * selected skills are tracked in selectedWorkIds, choiceItems and selectedViews together.
 */
package com.dorrivan.lws.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.skill.SkillManageActivity;
import com.dorrivan.lws.adapter.ChoiceAdapter;
import com.dorrivan.lws.adapter.SearchResultAdapter;
import com.dorrivan.lws.adapter.WorkCategoryAdapter;
import com.dorrivan.lws.adapter.order.WorkClassAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.SkillBean;
import com.dorrivan.lws.model.SkillItemModel;
import com.dorrivan.lws.model.WoCaItemModel;
import com.dorrivan.lws.model.WoCaSubItemModel;
import com.dorrivan.lws.model.WorkCategoryModel;
import com.dorrivan.lws.widget.RightDrawEditText;
import com.dorrivan.lws.widget.TopLayoutManager;

import app.network.base.HttpResult;
import app.ui.dialog.ConfirmDialog;
import app.presenter.SkillPresenter;
import app.util.AppUtils;
import app.util.Logger;
import app.util.LoginHelper;
import app.util.SpUtils;
import app.util.ToastUtil;
import app.view.WorkCategoryView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Also acts as the WorkCategoryView the presenter reports back to, through loadWorkCategories,
 * loadSkillItems and refreshCategories.
 */
public class SendOrderFragmentNew extends BaseFragment<SkillPresenter> implements WorkCategoryView {
    @BindView(R.id.rcy_category_one)
    public RecyclerView rcyCategoryParent;
    public WorkCategoryAdapter parentCategoryAdapter;
    /**
     * Top-level groups as received. Each group's children are appended to categoryItems.
     */
    public List<WorkCategoryModel> categoryModels;
    /**
     * Flattened second-level items shared by parentCategoryAdapter and classAdapter, so any change
     * to this list changes both lists. prepareCategoryData may insert a synthetic hot group at
     * index 0.
     */
    public List<WoCaItemModel> categoryItems;
    @BindView(R.id.et_search)
    public RightDrawEditText etSearch;
    @BindView(R.id.rcy_category_two)
    public RecyclerView rcyCategoryChild;
    public WorkClassAdapter classAdapter;
    public TopLayoutManager topLayoutManager;

    //搜索结果
    @BindView(R.id.rcy_search)
    public RecyclerView rcySearch;
    @BindView(R.id.lin_search)
    public LinearLayout linSearch;
    public SearchResultAdapter searchResultAdapter;
    public List<WoCaItemModel> searchResultItems;

    /**
     * Holds the strings passed to onSkillCancelled. confirmAddSkills sends the whole list as work
     * ids.
     */
    public List<String> selectedWorkIds;
    //选择的工作分类
    @BindView(R.id.lin_bottom)
    public LinearLayout linBottom;
    public List<WoCaItemModel> choiceItems;
    @BindView(R.id.rcy_choice)
    public RecyclerView rcyChoice;
    public ChoiceAdapter choiceAdapter;

    @BindView(R.id.tv_tips)
    public TextView tvTips;
    //已经拥有的技能
    public List<String> skillNames;
    //搜索历史
    public List<String> searchHistory;
    @BindView(R.id.tv_search_one)
    public TextView tvSearchOne;
    @BindView(R.id.tv_search_two)
    public TextView tvSearchTwo;
    @BindView(R.id.tv_search_three)
    public TextView tvSearchThree;
    //历史搜索
    @BindView(R.id.rl_search_history)
    public View rlSearchHistory;

    /**
     * Maps a key to the skill view currently shown as selected. The choice-list click handler and
     * markSelectedView look entries up by item id.
     */
    public HashMap<String, View> selectedViews;
    public ConfirmDialog confirmDialog;
    //顶部标题栏
    @BindView(R.id.tv_title2)
    public TextView tvCenterTitle;
    @BindView(R.id.tv_right2)
    public TextView tvRightTitle;
    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    /**
     * Static, so it is shared by every instance of this fragment. The garbage collector may clear
     * it under memory pressure, and then initAdapters falls back to a network load.
     */
    public static SoftReference<List<WorkCategoryModel>> cachedCategories;
    /**
     * Set by restoreCategorySelection and passed to the adapter in initAdapters. selectParentItem
     * also overwrites it.
     */
    public String selectedWorkId;
    public String selectedWorkName;

    /**
     * Index the right list was last told to scroll to. The IDLE branch of the scroll listener
     * highlights it once the programmatic scroll stops.
     */
    public int currentCategoryPosition;
    // 是否需要自动同步
    public boolean autoScrollEnabled = true;
    // 标记当前高亮的位置
    public int previousSelectedPosition = -1;

    public int firstVisiblePosition;


    /**
     * position must be a valid index in categoryItems, otherwise the get call below throws.
     * Reselecting the row the adapter already reports as selected does nothing.
     */
    private void selectParentItem(int position) {
        // 判断一下是否已经被选择过了
        if (position == parentCategoryAdapter.getSelectedPosition() && position < categoryItems.size()) {
            return;
        }
        selectedWorkId = categoryItems.get(position).getId();
        String name = categoryItems.get(position).getName();
        parentCategoryAdapter.setSelected(position, selectedWorkId, name);
        if (parentCategoryAdapter.getSelectedPosition() != -1) {
            parentCategoryAdapter.notifyItemChanged(parentCategoryAdapter.getSelectedPosition());
        }
        // 刷新当前点击的item
        parentCategoryAdapter.notifyItemChanged(position);
    }

    private void initSearchView(){
        // Focusing and then clearing focus leaves the field unfocused at start. The history panel
        // is shown only once focus is gained.
        etSearch.requestFocusFromTouch();
        etSearch.clearFocus();
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Reloaded from storage on each focus gain, so entries saved by a
                    // search-result click appear the next time.
                    searchHistory = SpUtils.getSearchHistory(getActivity());
                    if (searchHistory != null && searchHistory.size() > 0) {
                        rlSearchHistory.setVisibility(View.VISIBLE);
                        // Only the first three entries fill the three slots; later entries are not
                        // displayed.
                        for (int i = 0; i < searchHistory.size(); i++) {
                            if (i == 0) {
                                tvSearchOne.setText(searchHistory.get(0));
                            }else if(i == 1){
                                tvSearchTwo.setText(searchHistory.get(1));
                            }else if (i == 2){
                                tvSearchThree.setText(searchHistory.get(2));
                            }
                        }
                    }
                }else{
                    // Losing focus always hides the history panel, even when there is no history.
                    rlSearchHistory.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Must run after ButterKnife binding. It sets up the title, presenter, lists and the four
     * adapters, then requests the user's skills and, only when no categories are cached, the
     * category tree.
     */
    private void initAdapters() {
        tvCenterTitle.setText("一键接单找工做");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvTips.setText("| 请添加您会做的工作");
        linBack.setVisibility(View.VISIBLE);
        // The presenter must exist before it is registered on the search adapter and before
        // loadSkills is called.
        setPresenter(new SkillPresenter(this));
        // 左侧的工种分类主标题
        categoryModels = new ArrayList<>();
        // 左侧的工种分类子标题
        categoryItems = new ArrayList<>();

        //搜索结果
        searchResultItems = new ArrayList<>();
        //选择的工作分类id
        selectedWorkIds = new ArrayList<>();
        //选择的工作分类
        choiceItems = new ArrayList<>();
        //用户已拥有的技能
        skillNames = new ArrayList<>();
        //搜索历史
        searchHistory = new ArrayList<>();

        selectedViews = new HashMap<>();

        // On a cache hit, categoryModels becomes the cached list object itself. If the soft
        // reference was cleared, categoryModels stays the new empty list, which triggers
        // loadWorkCategories below.
        if (cachedCategories != null) {
            List<WorkCategoryModel> cached = cachedCategories.get();
            if (cached != null) {
                categoryModels = cached;
            }
            if (categoryModels.size() > 0) {
                categoryItems.clear();
                for (int i = 0; i < categoryModels.size(); i++) {
                    categoryItems.addAll(categoryModels.get(i).getChild());
                }
            }
        }

        parentCategoryAdapter = new WorkCategoryAdapter(R.layout.layout_category, categoryItems, getActivity());
        // Row 0 plus the stored id and name; prepareCategoryData later finds the real row by
        // matching that id and name.
        parentCategoryAdapter.setSelected(0, selectedWorkId, selectedWorkName);
        // The listener removes itself on its first call, so only the first onSelect the adapter
        // reports scrolls the right list.
        parentCategoryAdapter.setOnSelectListener(new WorkCategoryAdapter.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                currentCategoryPosition = position;
                rcyCategoryChild.smoothScrollToPosition(position);
                parentCategoryAdapter.setOnSelectListener(null);
            }
        });

        rcyCategoryParent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The same divider decoration is reused for the search result list.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycleview_div));
        rcyCategoryParent.addItemDecoration(itemDecoration);
        rcyCategoryParent.setAdapter(parentCategoryAdapter);

        // Runs before classAdapter is built, so with cached data the hot group is already at index
        // 0 when the right list first binds. The returned position is ignored here.
        prepareCategoryData();

        // Shares categoryItems with the left adapter, which is why a left-list index can be passed
        // straight to rcyCategoryChild.smoothScrollToPosition.
        classAdapter = new WorkClassAdapter(R.layout.layout_classification, categoryItems, this);
        classAdapter.setSelectedNames(skillNames);

        topLayoutManager = new TopLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcyCategoryChild.setLayoutManager(topLayoutManager);
        rcyCategoryChild.setAdapter(classAdapter);
        //搜索结果
        searchResultAdapter = new SearchResultAdapter(R.layout.layout_search, searchResultItems, getActivity());
        searchResultAdapter.setListener(presenter);
        rcySearch.setLayoutManager(new TopLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rcySearch.addItemDecoration(itemDecoration);
        rcySearch.setAdapter(searchResultAdapter);

        choiceAdapter = new ChoiceAdapter(R.layout.layout_choice, choiceItems);
        // Three columns with reverseLayout true, so chosen skills fill from the bottom of the
        // grid.
        rcyChoice.setLayoutManager(new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, true));
        rcyChoice.setAdapter(choiceAdapter);

        presenter.loadSkills();
        if (categoryModels.size() == 0) {
            presenter.loadWorkCategories();
        }
    }

    /**
     * 准备分类数据
     * @return 选中位置
     */
    private int prepareCategoryData(){
        // Removes any earlier hot group, finds the first item whose id and name both match the
        // adapter's selection, collects every child with typeShowInTop 1, and re-inserts a hot
        // group holding them at index 0. If an item matches, the left list scrolls to it. Example:
        // a match at index 4 with hot children found gives 5; no match gives 0.
        int selectPosition = -1;
        List<WoCaItemModel> hotList = new ArrayList<>();
        // Only index 0 is checked because the hot group is always inserted there. This keeps
        // repeated calls from stacking several hot groups.
        if (categoryItems.size() > 0 && "0x001".equals(categoryItems.get(0).getId())) {
            categoryItems.remove(0);
        }

        // 遍历分类数据
        for (int i = 0; i < categoryItems.size(); i++) {
            WoCaItemModel model = categoryItems.get(i);
            // 选中项处理
            if (selectPosition == -1 &&
                    model.getId().equals(parentCategoryAdapter.getSelectedId()) &&
                    model.getName().equals(parentCategoryAdapter.getSelectedName())) {
                selectPosition = i;
            }

            // 收集热门项
            for (WoCaItemModel subItem : model.getChild()) {
                if (subItem.getTypeShowInTop() == 1) {
                    hotList.add(subItem);
                }
            }
        }

        // 添加热门分类
        if (hotList.size() > 0) {
            WoCaItemModel hotItem = new WoCaItemModel();
            hotItem.setName("热门");
            hotItem.setId("0x001");
            hotItem.setChild(hotList);
            categoryItems.add(0, hotItem);
            // Inserting at 0 shifts every original item down by one, so the found index moves with
            // it.
            if (selectPosition != -1) {
                selectPosition++;
            }
        }
        if (selectPosition != -1) {
            parentCategoryAdapter.notifyItemChanged(selectPosition);
            rcyCategoryParent.scrollToPosition(selectPosition);
        }

        // Both "not found" (-1) and row 0 return 0, so callers always get a usable index.
        return selectPosition > 0 ? selectPosition : 0;
    }

    /**
     * Must run after initAdapters, since every adapter and list used here is created there.
     */
    private void setupListeners() {
        parentCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectParentItem(position);
                // The right-list scroll that follows is programmatic, so auto mode is re-enabled.
                // The IDLE branch then highlights the clicked group and onScrolled does not move
                // the left list back.
                autoScrollEnabled = true;
                rcyCategoryChild.smoothScrollToPosition(position);
                currentCategoryPosition = position;
                WoCaItemModel woCaItemModel = categoryItems.get(position);
            }
        });

        rcyCategoryChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 滑动停止
                        Logger.logInfo("TEEMO","滑动停止");
                        // Only after a programmatic scroll: the old highlight is reset and the
                        // target group highlighted, unless it already is.
                        if (autoScrollEnabled && currentCategoryPosition >= 0) {
                            if(currentCategoryPosition != previousSelectedPosition){
                                if (previousSelectedPosition >= 0) {
                                    classAdapter.resetItem(previousSelectedPosition);
                                }
                                classAdapter.highlightItem(currentCategoryPosition);
                                previousSelectedPosition = currentCategoryPosition;
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 正在拖拽
                        Logger.logInfo("TEEMO","正在拖拽");
                        // 触摸确保是通过手势触发的滑动，而不是自动同步
                        autoScrollEnabled = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 惯性滑动中
                        Logger.logInfo("TEEMO","惯性滑动中");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative result means no item is fully visible, and the check below skips it.
                firstVisiblePosition = topLayoutManager.findFirstCompletelyVisibleItemPosition();
                Logger.logInfo("TEEMO","onScrollChange="+firstVisiblePosition);
                if (firstVisiblePosition >= 0) {
                    // The highlight follows the first fully visible group. Example: dragging until
                    // group 4 is fully on top resets group 3, highlights 4, and in manual mode
                    // scrolls the left list to row 4 and selects it.
                    if(firstVisiblePosition != previousSelectedPosition){
                        if (previousSelectedPosition >= 0) {
                            classAdapter.resetItem(previousSelectedPosition);
                        }
                        classAdapter.highlightItem(firstVisiblePosition);
                        previousSelectedPosition = firstVisiblePosition;
                        if (!autoScrollEnabled) {
                            // 通知一下左侧
                            rcyCategoryParent.smoothScrollToPosition(firstVisiblePosition);
                            selectParentItem(firstVisiblePosition);
                        }
                    }
                }
            }
        });

        searchResultAdapter.setItemClickListener(new SearchResultAdapter.ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, WoCaItemModel woCaItemModel) {
                // Saving needs a logged-in user; otherwise the login flow starts and nothing is
                // saved.
                if (!AppUtils.isLoggedIn(getActivity())) {
                    LoginHelper.getInstance().startLogin(getActivity());
                    return;
                }
                // A search hit is saved at once as a single-id request, without the confirm
                // dialog.
                SkillBean bean = new SkillBean();
                List<String> ids = new ArrayList<>();
                ids.add(woCaItemModel.getId());
                bean.setWorkId(ids);
                presenter.saveSkill(bean);
                // The name goes to the front of the history and is persisted. A name already
                // present is not moved or duplicated.
                if (!searchHistory.contains(woCaItemModel.getName())) {
                    searchHistory.add(0, woCaItemModel.getName());
                    SpUtils.saveSearchHistory(getActivity(), searchHistory);
                }
                etSearch.clearInput();
            }
        });

        classAdapter.setListener(new WorkClassAdapter.OnSkillClickListener() {
            @Override
            public void onSkillSelected(View view,WoCaItemModel woCaItemModel, String skillName) {
                view.setBackgroundResource(R.drawable.shape_publish_white2);
                view.setTag(false);
                selectedWorkIds.remove(skillName);
                choiceItems.remove(woCaItemModel);
                choiceAdapter.setNewData(choiceItems);
                selectedViews.remove(skillName);
                if (choiceItems.size() == 0) {
                    linBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSkillCancelled(View view,WoCaItemModel woCaItemModel, String skillName) {
                // Marks the view as selected and records it in the id list, the choice grid and
                // selectedViews under the same string. This keeps the three collections in step.
                view.setBackgroundResource(R.drawable.shape_bg_color5);
                view.setTag(true);
                selectedWorkIds.add(skillName);
                //顶部显示
                choiceItems.add(woCaItemModel);
                choiceAdapter.setNewData(choiceItems);
                //保存视图对象以便后续重置状态
                selectedViews.put(skillName, view);
                if (choiceItems.size() > 0) {
                    linBottom.setVisibility(View.VISIBLE);
                }
            }
        });
        choiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An entry must exist under the item's id, otherwise v is null. The stored skill
                // view's own click handling then performs the removal.
                View v = selectedViews.get(choiceItems.get(position).getId());
                v.performClick();
            }
        });

    }

    private void confirmAddSkills() {
        // A null or empty selection only shows a toast, and no dialog opens.
        if (selectedWorkIds == null || selectedWorkIds.size() == 0) {
            ToastUtil.showFreshToast(getActivity(), "请选择要添加的技能", 1000);
            return;
        }
        // The dialog is built once and reused. On first creation it is shown before its texts and
        // listener are set.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.show();
            confirmDialog.setSureText("确定");
            confirmDialog.setCancelText("取消");
            confirmDialog.setDescText("确定添加选中技能？");
            confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onSure() {
                    SkillBean bean = new SkillBean();
                    // The field list is never reassigned after initAdapters, so each confirm sends
                    // whatever is selected at that moment.
                    bean.setWorkId(selectedWorkIds);
                    presenter.saveSkill(bean);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            confirmDialog.show();
        }

    }

    @Override
    public void loadWoCaSubCategories(HttpResult<List<WoCaSubItemModel>> result) {

    }

    @Override
    public void loadWorkCategories(HttpResult<List<WorkCategoryModel>> result) {
        // Null data leaves the lists untouched, and an empty result returns before the cache or
        // the adapters change.
        if (result.getData() != null) {
            categoryModels.addAll(result.getData());
            if (categoryModels.size() == 0) {
                return;
            }
            if (cachedCategories != null) {
                // Clears the old soft reference before replacing it with one that points at this
                // instance's list.
                cachedCategories.clear();
            }
            cachedCategories = new SoftReference<>(categoryModels);
            categoryItems.clear();
            if (categoryModels.size() > 0) {
                categoryItems.clear();
                for (int i = 0; i < categoryModels.size(); i++) {
                    categoryItems.addAll(categoryModels.get(i).getChild());
                }
            }
            // Re-inserts the hot group and restores the selected row before both adapters redraw
            // from the rebuilt categoryItems.
            prepareCategoryData();
            parentCategoryAdapter.notifyDataSetChanged();
            classAdapter.notifyDataSetChanged();
        }
    }
    //对外的方法
    public LinearLayout getSearchLayout() {
        return linSearch;
    }
    //获取搜索输入框（EditText），可用于操作输入框（如清空输入等）。
    public RightDrawEditText getSearchEditText(){
        return etSearch;
    }
    //设置当前分类的选中状态，并更新 UI。
    public void restoreCategorySelection(int position, String id, String name) {
        // Stored even when the adapter does not exist yet, so initAdapters applies them later.
        selectedWorkId = id;
        selectedWorkName = name;
        if (parentCategoryAdapter != null) {
            parentCategoryAdapter.setSelected(0, id, name);
            parentCategoryAdapter.notifyItemChanged(parentCategoryAdapter.getSelectedPosition());
            // The right list scrolls to the group whose id and name match, or to row 0 when none
            // does.
            int selectPosition = prepareCategoryData();
            currentCategoryPosition = selectPosition;
            rcyCategoryChild.smoothScrollToPosition(selectPosition);
        }
    }

    //用于 UI 事件监听
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et_search)
    public void editTextDetailChange(Editable edit) {
        // Rebuilds searchResultItems as copies of each group that keep only the children whose
        // names contain the trimmed text. Matching is case-sensitive, and the hot group is
        // searched too, so a hot skill can appear twice. Whitespace-only input trims to an empty
        // string, which every name contains, so all children match.
        if (edit.length() > 0) {
            String keywords = etSearch.getText().toString().trim();
            //搜索
            if (categoryItems != null && categoryItems.size() > 0) {
                searchResultItems.clear();
                for (WoCaItemModel model : categoryItems) {
                    List<WoCaItemModel> models = model.getChild();
                    List<WoCaItemModel> filterModels = new ArrayList<>();
                    for (WoCaItemModel woCaItemModel : models) {
                        if (woCaItemModel.getName().contains(keywords)) {
                            filterModels.add(woCaItemModel);
                        }
                    }
                    if (filterModels.size() > 0) {
                        WoCaItemModel woCaItemModel = new WoCaItemModel();
                        woCaItemModel.setChild(filterModels);
                        woCaItemModel.setId(model.getId());
                        woCaItemModel.setImage(model.getImage());
                        woCaItemModel.setName(model.getName());
                        searchResultItems.add(woCaItemModel);
                    }
                }

                // Results shown hide the bottom bar. With no results, the bar comes back only when
                // skills are already chosen.
                if (searchResultItems.size() > 0) {
                    linSearch.setVisibility(View.VISIBLE);
                    linBottom.setVisibility(View.GONE);
                } else {
                    linSearch.setVisibility(View.GONE);
                    if (choiceItems.size() > 0) {
                        linBottom.setVisibility(View.VISIBLE);
                    }
                }
                searchResultAdapter.notifyDataSetChanged();
            }
        } else {
            // Clearing the text always closes the results panel, which the back button relies on.
            linSearch.setVisibility(View.GONE);
            if (choiceItems.size() > 0) {
                linBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadSkillItems(HttpResult<List<SkillItemModel>> result) {
        // Rebuilds skillNames from the second level of the returned tree; top-level names are not
        // added. Null or empty data leaves it empty.
        List<SkillItemModel> models = result.getData();
        skillNames.clear();
        if (models != null && models.size() > 0) {
            Iterator iterator = models.iterator();
            while (iterator.hasNext()) {
                SkillItemModel model = (SkillItemModel) iterator.next();
                List<SkillItemModel> list = model.getChild();
                Iterator childIterator = list.iterator();
                while (childIterator.hasNext()) {
                    SkillItemModel childModel = (SkillItemModel) childIterator.next();
                    skillNames.add(childModel.getName());
                }
            }
        }
    }
    public void markSelectedView(WoCaItemModel woCaItemModel, View view){
        // Acts only when a view is already stored for this item's id. The new view takes the
        // selected look and tag true, the old stored view gets tag false, and the new view
        // replaces it in the map.
        if (selectedViews.get(woCaItemModel.getId()) != null) {
            view.setBackgroundResource(R.drawable.shape_bg_color5);
            selectedViews.get(woCaItemModel.getId()).setTag(false);
            view.setTag(true);
            //保存视图对象以便后续重置状态
            selectedViews.put(woCaItemModel.getId(), view);
        }
    }


    @Override
    public void refreshCategories(HttpResult result) {
        // Shows the server's message, opens the skill management screen with success set to true,
        // and finishes the host, which must be a BaseActivity.
        ToastUtil.showFreshToast(getActivity(), result.getMsg(), 1000);
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("success", true);
        ((BaseActivity) getActivity()).navigateToWithBundle(SkillManageActivity.class, bundle2);
        getActivity().finish();
    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }
    @OnClick({R.id.tv_search_one, R.id.tv_search_two, R.id.tv_search_three,R.id.iv_delete,R.id.tv_right2,R.id.lin_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                // While search results are shown, back clears the search and hides the keyboard
                // instead of leaving. Setting empty text fires editTextDetailChange, which hides
                // the panel.
                if (getSearchLayout() != null && getSearchLayout().getVisibility() == View.VISIBLE) {
                    etSearch.clearFocus();
                    etSearch.setText("");
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.tv_right2:
                confirmAddSkills();
                break;
            case R.id.tv_search_one:
                // Filling the field with a history entry fires the text watcher, so results appear
                // at once. The cursor then moves to the end.
                etSearch.setText(tvSearchOne.getText().toString());
                etSearch.setSelection(tvSearchOne.getText().toString().length());
                break;
            case R.id.tv_search_two:
                etSearch.setText(tvSearchTwo.getText().toString());
                etSearch.setSelection(tvSearchTwo.getText().toString().length());
                break;
            case R.id.tv_search_three:
                etSearch.setText(tvSearchThree.getText().toString());
                etSearch.setSelection(tvSearchThree.getText().toString().length());
                break;
            case R.id.iv_delete:
                // Clears history both in memory and in storage.
                rlSearchHistory.setVisibility(View.GONE);
                searchHistory.clear();
                SpUtils.saveSearchHistory(getActivity(), searchHistory);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_publish, container, false);
        // Binding here fills every @BindView field before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: adapters first, then listeners attached to them, then search focus
        // handling.
        initAdapters();
        setupListeners();
        initSearchView();
    }
}
