/*
 * Shows an expanded, focused category search box whose keyboard action is set to go, and finishes
 * the screen when the cancel label is tapped. initView configures the SearchView and makes the
 * background of its inner plate transparent by reflection. It then attaches a query listener whose
 * two callbacks both return false, which leaves submit and change handling to the SearchView's
 * default behaviour.
 */
package com.dorrivan.lws.activity.skill;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.util.StatusBarUtils;

import java.lang.reflect.Field;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.view_search)
    public SearchView mSearchView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this,false,true, -1);

        mSearchView.setIconifiedByDefault(false);//false是显示 真 搜索框
        mSearchView.setFocusable(true);
        // setIconified(false) together with requestFocusFromTouch opens the field in its expanded,
        // focused state rather than as an icon.
        mSearchView.setIconified(false);
        mSearchView.requestFocusFromTouch();
        mSearchView.setQueryHint("搜索分类");
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_GO);

        hideSearchPlateBackground(mSearchView);
        setupQueryListener();
    }

    private void setupQueryListener() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                TextUtils.isEmpty(newText);
                return false;
            }
        });
    }

    private void hideSearchPlateBackground(SearchView searchView) {
        try {
            Class<?> aClass = searchView.getClass();
            // getDeclaredField looks only in the runtime class itself, not its superclasses. If no
            // field named mSearchPlate is found there, the exception is printed and the plate
            // keeps its default background.
            Field field = aClass.getDeclaredField("mSearchPlate");
            field.setAccessible(true);
            View view = (View) field.get(searchView);
            view.setBackgroundColor(Color.TRANSPARENT);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    public void onClickView(View view) {
        // Only tv_cancel has an action here; clicks on iv_delete reach the default branch.
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }
}
