/*
 * Shows one page of work categories in a five-column grid and opens AddSkillActivityNew for the
 * category that is tapped. The two-argument constructor supplies the category list and the page
 * index. onCreateView binds the RecyclerView, and onActivityCreated then builds the adapter and
 * attaches the click handler, so the grid is set up only once the view is bound. The same list
 * backs both the adapter and the click lookup, so a tapped index maps straight to its model.
 */
package com.dorrivan.lws.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.skill.AddSkillActivityNew;
import com.dorrivan.lws.adapter.WorkCategoryItemAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.base.BaseFragment;
import com.dorrivan.lws.model.WoCaItemModel;

import app.util.ThrottleUtils;

import java.util.List;

public class SkillFragment extends BaseFragment {
    @BindView(R.id.rcy_skill_category)
    public RecyclerView rcySkillCategory;
    public WorkCategoryItemAdapter categoryAdapter;
    public List<WoCaItemModel> workCategories;
    public int position;
    public HomeFragment.SkillSelectListener categoryListener;

    /**
     * For the system, which recreates the fragment after the activity; HomeFragment shows the
     * pages that it makes itself.
     */
    public SkillFragment() {
    }

    /**
     * The list is kept by reference and handed to the adapter unchanged, so
     * workCategories.get(index) in the click handler is the item that was tapped.
     */
    public SkillFragment(int index, List<WoCaItemModel> category) {
        workCategories = category;
        position = index;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_skill, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    public void setCategoryListener(HomeFragment.SkillSelectListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        setItemClickListener();
    }

    private void initRecyclerView() {
        // With vertical scrolling turned off, the grid does not scroll its own rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        categoryAdapter = new WorkCategoryItemAdapter(R.layout.layout_category_item, workCategories, getActivity());
        rcySkillCategory.setLayoutManager(layoutManager);
        rcySkillCategory.setAdapter(categoryAdapter);
    }

    private void setItemClickListener() {
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
                // A tap that ThrottleUtils reports as a double click is dropped before anything is
                // read or started.
                if (ThrottleUtils.isDoubleClick()) return;
                String typeId = workCategories.get(index).getId();
                String name = workCategories.get(index).getName();
                Bundle bundle = new Bundle();
                bundle.putString("type_id", typeId);
                bundle.putString("name", name);
                // The page index and item index are combined into one number. For example, page 2,
                // item 3 gives 2 * 10 + 3 = 23.
                bundle.putInt("position", position * 10 + index);
                ((BaseActivity) getActivity()).navigateToWithBundle(AddSkillActivityNew.class, bundle);
            }
        });
    }
}
