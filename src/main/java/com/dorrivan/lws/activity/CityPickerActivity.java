/*
 * Lets the user pick a city from the bundled "city.json" asset and returns it to the calling
 * screen. initView creates both list adapters and wires the side letter bar. It then calls
 * setupListeners, which loads and sorts the cities into allCities and registers the click
 * handlers. Typing in the search box filters allCities into searchResults, which a second list
 * shows. Picking a city from either list puts it under "city_name" in resultBundle, sets RESULT_OK
 * and finishes. The back button also returns RESULT_OK with whatever resultBundle holds.
 */
package com.dorrivan.lws.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dorrivan.cityselect.widget.SideLetterBar;
import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;

import app.modules.city.adapter.CityListAdapter;
import app.modules.city.adapter.CitySearchAdapter;
import app.modules.city.model.CityData;
import app.modules.city.model.CityGroup;
import app.modules.city.model.CityItem;
import app.modules.city.util.AssetUtils;
import app.util.JsonUtils;
import app.modules.city.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class CityPickerActivity extends BaseActivity {
    @BindView(R.id.lin_back)
    public LinearLayout linBack;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.listview_all_city)
    public ListView mListView;
    @BindView(R.id.lv_search_city)
    public ListView lvSearchCity;
    @BindView(R.id.tv_letter_overlay)
    public TextView overlay;
    @BindView(R.id.side_letter_bar)
    public SideLetterBar mLetterBar;

    /**
     * Null until a city is selected; back then returns an intent with no extras.
     */
    public Bundle resultBundle;
    public CityListAdapter cityAdapter;
    public CitySearchAdapter searchAdapter;
    /**
     * Null until loadCities runs; the search handler checks for this before filtering.
     */
    public ArrayList<CityItem> allCities;


    /**
     * The same instance is cleared and refilled on every search change and handed to searchAdapter
     * each time.
     */
    public ArrayList<CityItem> searchResults;


    /**
     * Takes focus into the search box and then clears it, so the box does not start out focused.
     */
    private void clearSearchFocus() {
        etSearch.requestFocusFromTouch();
        etSearch.clearFocus();
    }

    @Override
    public void initView() {
        // Must exist before any text change, because editTextDetailChange clears and refills it.
        searchResults = new ArrayList<>();
        linBack.setVisibility(View.VISIBLE);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // cityAdapter is assigned a few lines below, but this callback runs only on a
                // touch, after initView is done.
                int position = cityAdapter.getPositionForLetter(letter);
                mListView.setSelection(position);
            }
        });

        cityAdapter = new CityListAdapter(this);
        searchAdapter = new CitySearchAdapter(this);
        mListView.setAdapter(cityAdapter);
        lvSearchCity.setAdapter(searchAdapter);
        // setupListeners calls loadCities itself, so the list is filled synchronously during
        // initView.
        setupListeners();
        clearSearchFocus();
    }

    public void loadCities() {
        // The whole asset is read and parsed on the calling thread.
        String json = AssetUtils.readAsset(this, "city.json");
        CityData cityData = JsonUtils.fromJson(json, CityData.class);
        // 🔥 关键：去重集合
        HashSet<CityItem> cityList = new HashSet<>();
        // Expects root.groups and every group's entries to be present in the parsed JSON.
        for (CityGroup group : cityData.root.groups) {
            for (CityGroup.CityEntry entry : group.entries) {
                // The initial comes from the pinyin, and the hot flag is true only when entry.hot
                // is exactly 1.
                cityList.add(new CityItem(
                        entry.name,
                        entry.pinyin,
                        PinyinUtils.getInitial(entry.pinyin),
                        entry.hot == 1
                ));
            }
        }
        // 转为 List 并排序
        allCities = new ArrayList<>(cityList);
        // String.compareTo orders by character code, so the order is case-sensitive. HashSet order
        // is unspecified, so entries with equal pinyin keep whatever order the set gave them,
        // because the sort is stable.
        Collections.sort(allCities, new Comparator<CityItem>() {
            @Override
            public int compare(CityItem o1, CityItem o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        // The adapter answers getPositionForLetter from this sorted list.
        cityAdapter.setCities(allCities);
    }


    public void setupListeners() {
        loadCities();
        cityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String cityName) {
                Toast.makeText(CityPickerActivity.this, cityName, Toast.LENGTH_SHORT).show();
                if (resultBundle == null) {
                    resultBundle = new Bundle();
                }
                // The chosen name is the only extra returned, under the key "city_name".
                resultBundle.putString("city_name", cityName);
                Intent intent = new Intent();
                if (resultBundle != null) {
                    intent.putExtras(resultBundle);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCityReset() {

            }
        });

        // The search results list handles a selection exactly like the full list.
        searchAdapter.setOnCityClickListener(new CitySearchAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String cityName) {
                Toast.makeText(CityPickerActivity.this, cityName, Toast.LENGTH_SHORT).show();
                if (resultBundle == null) {
                    resultBundle = new Bundle();
                }
                resultBundle.putString("city_name", cityName);
                Intent intent = new Intent();
                if (resultBundle != null) {
                    intent.putExtras(resultBundle);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCityReset() {

            }
        });
    }

    /**
     * 监听输入框输入
     */
    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable editable) {
        // An empty box hides the results and the clear icon but leaves searchResults as it was.
        if (editable.length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
            // The key is trimmed. So input of only spaces gives "", which every name contains, and
            // all cities are listed.
            String key = etSearch.getText().toString().trim();
            // If allCities is null or empty, the search list's visibility is not changed.
            if (allCities != null && allCities.size() > 0) {
                searchResults.clear();
                for (CityItem city : allCities) {
                    // A city matches if its name contains the key (case-sensitive) or its pinyin
                    // starts with the key in any case. For example, "bei" becomes "BEI" and
                    // matches the pinyin "beijing" uppercased to "BEIJING".
                    if (city.getName().contains(key) || city.getPinyin().toUpperCase().startsWith(key.toUpperCase())) {
                        searchResults.add(city);
                    }
                }
                lvSearchCity.setVisibility(View.VISIBLE);
                searchAdapter.setResults(searchResults);
            }
        } else {
            ivClear.setVisibility(View.GONE);
            lvSearchCity.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.lin_back, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                // Back also reports RESULT_OK, even if no city was chosen.
                Intent intent = new Intent();
                if (resultBundle != null) {
                    intent.putExtras(resultBundle);
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_clear:
                etSearch.clearFocus();
                // Clearing the text fires afterTextChanged with an empty value, which hides the
                // search list and the clear icon.
                etSearch.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0); //强制隐藏键盘
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp_activity_city_list;
    }
}
