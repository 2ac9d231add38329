/*
 * Hosts one order fragment inside a pager with swiping turned off, and passes it the category
 * selection received in the launch extras. initView reads the extras, builds the one-page adapter
 * and selects page 0 before asking the fragment to restore the selection. The fragment is
 * therefore flagged visible before it receives the values. The back key is checked against the
 * fragment's search layout before the activity's default handling runs.
 */
package com.dorrivan.lws.activity.skill;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.adapter.ViewPageAdapter;
import com.dorrivan.lws.base.BaseActivity;
import com.dorrivan.lws.fragment.SendOrderFragmentNew;
import com.dorrivan.lws.widget.scrollview.NoScrollViewPager;

import app.util.StatusBarUtils;

import java.util.ArrayList;

public class AddSkillActivityNew extends BaseActivity {

    @BindView(R.id.view_page)
    public NoScrollViewPager viewPagerContain;

    public ArrayList<Fragment> fragments;
    public SendOrderFragmentNew sendOrderFragment;
    public String typeId;
    public String name;
    public int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_skill;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this, true, true, -1);

        Bundle extras = getIntent().getExtras();
        // Without extras, typeId and name stay null and position stays 0, and these defaults are
        // what the fragment is later asked to restore.
        if (extras != null) {
            typeId = extras.getString("type_id");
            name = extras.getString("name");
            position = extras.getInt("position");
        }
        fragments = new ArrayList<>();

        sendOrderFragment = new SendOrderFragmentNew();
        fragments.add(sendOrderFragment);

        ViewPageAdapter adapter = new ViewPageAdapter(getSupportFragmentManager(), fragments);
        viewPagerContain.setAdapter(adapter);
        // With swiping disabled, the page changes only through showPage.
        viewPagerContain.setScrollable(false);
        viewPagerContain.setOffscreenPageLimit(1);
        // Showing page 0 first also sets the fragment's visible hint before the selection is
        // restored on the next line.
        this.showPage(0);
        sendOrderFragment.restoreCategorySelection(position,typeId,name);
    }

    /**
     * 跳转到订单菜单
     */
    public void showPage(int page) {
        viewPagerContain.setCurrentItem(page, false);
        // The pager holds only this one fragment, so page 0 is the only index that gets an
        // explicit visible hint.
        if (page == 0) {
            sendOrderFragment.setUserVisibleHint(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes and resets a visible search layout. The key is then
        // consumed and never reaches the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && sendOrderFragment != null && sendOrderFragment.getSearchLayout() != null && sendOrderFragment.getSearchLayout().getVisibility() == View.VISIBLE) {
            sendOrderFragment.getSearchLayout().setVisibility(View.GONE);
            sendOrderFragment.getSearchEditText().clearInput();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
