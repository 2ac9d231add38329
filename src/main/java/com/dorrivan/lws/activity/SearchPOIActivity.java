/*
 * Lets the user search for places within a chosen city and returns the picked place to the caller.
 * Typing in the SearchView sends keyword suggestion requests through TencentSearch. Tapping a
 * suggestion switches to full search mode and submits its title. Tapping a search result puts its
 * name, address and coordinates into a result Intent and finishes the screen. The isSuggestMode
 * flag is shared by the query callbacks, the network responses and item clicks: it decides which
 * request a text change sends and which responses get shown. Both kinds of result fill one mutable
 * PoiItem list that the adapter renders with a layout per item type, and a city label in the
 * search bar opens a city picker whose answer restarts suggestions for the new city.
 */
package com.dorrivan.lws.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivan.lws.R;
import com.dorrivan.lws.base.BaseActivity;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SearchPOIActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener, View.OnFocusChangeListener,TencentMap.OnCameraChangeListener {

    /**
     * Request code for the city picker; onActivityResult only accepts a picked city when the
     * result carries this code.
     */
    public static final int REQUEST_CODE_CITY = 0;

    @BindView(R.id.lin_back)
    public LinearLayout linBack;

    @BindView(R.id.layout_recycle_container)
    public RecyclerView mRecyclerView;

    @BindView(R.id.menu_find_poi_search)
    public SearchView mSearchView;

    /**
     * Single backing list for the adapter. It is submitted once in initView, then cleared and
     * refilled in place, and each change is followed by notifyDataSetChanged rather than a new
     * submitList.
     */
    public List<PoiItem> poiItems;
    public TextView cityTextView;
    /**
     * Region for every suggestion and keyword search. It is kept non-empty, which the empty-text
     * branch of requestSuggestions depends on.
     */
    public String cityName;
    public PoiAdapter poiAdapter;
    public TencentSearch tencentSearch;

    public boolean autoSuggestEnabled = true;
    /**
     * True while typing should fetch suggestions, and false once a suggestion was chosen or a
     * search submitted. The keyword response callbacks drop results that arrive after the mode has
     * changed.
     */
    public boolean isSuggestMode = true;

    /**
     * Created on the first tapped search result and reused afterwards; the back button returns it
     * too, so the last picked place survives a back press.
     */
    public Bundle resultBundle;
    /**
     * currentLocation is the coordinate of the last tapped item and is sent as the location of
     * later suggestion requests; cameraCenter holds the map center after a camera move.
     */
    public LatLng cameraCenter,currentLocation;
    public Marker marker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_poi;
    }


    /**
     * Returns true only when there was something to clear; the list is also hidden so an empty
     * RecyclerView is not left on screen.
     */
    private boolean clearResults() {
        if (!poiItems.isEmpty()) {
            poiItems.clear();
            poiAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.INVISIBLE);  // 隐藏 RecyclerView
            return true;
        }
        return false;
    }

    /**
     * Goes back to suggestion mode and queries with the city name itself as the keyword, so an
     * empty query still shows places for the city.
     */
    private boolean resetSuggestions() {
        isSuggestMode = true;
        return requestSuggestions(cityName);
    }

    /**
     * Must run after cityName and the adapter exist, because it shows the city label and
     * immediately requests suggestions.
     */
    private void setupSearchView() {
        mSearchView.setIconifiedByDefault(true);  // Iconify the widget
        mSearchView.setFocusable(true);
        mSearchView.requestFocusFromTouch();
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.setOnQueryTextFocusChangeListener(this);
        mSearchView.setIconified(false);

        // The header holding the city label is inserted at child index 0 so it sits before the
        // query field inside the SearchView.
        View view = getLayoutInflater().inflate(R.layout.layout_search_head, null);
        cityTextView = view.findViewById(R.id.tv_city);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        mSearchView.addView(view, 0, params);

        cityTextView.setText(cityName);

        resetSuggestions();
        SearchView.SearchAutoComplete searchAutoComplete = mSearchView.findViewById(R.id.search_src_text);

        searchAutoComplete.setTextSize(16);

        // Tapping the city header opens the picker with the current city; its answer comes back in
        // onActivityResult under REQUEST_CODE_CITY.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it=new Intent(SearchPOIActivity.this, CityPickerActivity.class);
                it.putExtra("city_name",cityName);
                startActivityForResult(new Intent(it), REQUEST_CODE_CITY);
            }
        });
    }

    /**
     * Returns true when a request was sent. Empty text sends nothing and falls back to
     * resetSuggestions, which calls back here with cityName, so cityName must never be empty or
     * the two methods would keep calling each other.
     */
    private boolean requestSuggestions(String newText) {
        if (TextUtils.isEmpty(newText)) {
            isSuggestMode = true;
            resetSuggestions();
            return false;
        }

        // In search mode no suggestion is sent, so typing after a submit does not overwrite the
        // search results.
        if (!isSuggestMode) return false;

        SuggestionParam suggestionParam = new SuggestionParam();
        suggestionParam.keyword(newText).region(cityName).location(currentLocation);
        tencentSearch.suggestion(suggestionParam, new HttpResponseListener<SuggestionResultObject>() {
            @Override
            public void onSuccess(int statusCode, SuggestionResultObject responseObj) {
                if (responseObj != null&&SearchPOIActivity.this.isSuggestMode) {
                    mRecyclerView.setVisibility(View.VISIBLE);  // 显示 RecyclerView
                    // Ends the fallback chain. If the city name itself gets no suggestions, the
                    // rows are cleared instead of calling showSuggestions, whose empty branch
                    // would reset and request the same city again. Example: the query equals
                    // cityName and the data is empty, so clearResults runs and nothing more is
                    // sent.
                    if (responseObj.data.isEmpty() && newText.equals(cityName)) {
                        clearResults();
                    } else {
                        showSuggestions(responseObj.data);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, Throwable throwable) {
                mRecyclerView.setVisibility(View.INVISIBLE);  // 隐藏 RecyclerView
            }
        });

        return true;
    }

    /**
     * Switches to search mode before sending, so a suggestion response still in flight is ignored
     * when it lands. Empty input goes back to city suggestions instead.
     */
    private boolean requestSearch(String query) {
        if (TextUtils.isEmpty(query)) {
            resetSuggestions();
            return false;
        }

        isSuggestMode = false;

        SearchParam searchParam = new SearchParam();
        searchParam.keyword(query).boundary(new SearchParam.Region(cityName));

        tencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
            @Override
            public void onSuccess(int statusCode, SearchResultObject responseObj) {
                if (responseObj != null && !SearchPOIActivity.this.isSuggestMode) {
                    mRecyclerView.setVisibility(View.VISIBLE);  // 显示 RecyclerView
                    showSearchResults(responseObj.data);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, Throwable throwable) {
                mRecyclerView.setVisibility(View.INVISIBLE);  // 隐藏 RecyclerView
            }
        });

        return true;
    }

    /**
     * Replaces all rows with search results, which carry an address and use the two-line layout.
     * An empty result list keeps the old rows and falls back to city suggestions.
     */
    private void showSearchResults(List<SearchResultObject.SearchResultData> data) {
        if (!data.isEmpty()) {
            poiItems.clear();

            for (SearchResultObject.SearchResultData followingData : data) {
                PoiItem item =  new PoiItem();
                item.id = followingData.id;
                item.title = followingData.title;
                item.address = followingData.address;
                item.latLng = followingData.latLng;
                item.type = PoiItem.TYPE_SEARCH;
                poiItems.add(item);
            }
            poiAdapter.notifyDataSetChanged();
        } else {
            resetSuggestions();
        }
    }

    /**
     * Works like showSearchResults but for suggestions, which set no address and so show as
     * one-line rows.
     */
    private void showSuggestions(List<SuggestionResultObject.SuggestionData> data) {
        if (!data.isEmpty()) {
            poiItems.clear();
            for (SuggestionResultObject.SuggestionData datum : data) {
                PoiItem item = new PoiItem();
                item.id = datum.id;
                item.title = datum.title;
                item.latLng = datum.latLng;
                item.type = PoiItem.TYPE_SUGGESTION;
                poiItems.add(item);
            }

            poiAdapter.notifyDataSetChanged();
        } else {
            resetSuggestions();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return requestSearch(query);
    }

    /**
     * Routes each text change by mode: suggestions while suggesting, and a full search after a
     * suggestion was picked or a query submitted.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (isSuggestMode) {
            return requestSuggestions(newText);
        } else {
            return requestSearch(newText);
        }
    }

    @Override
    public boolean onClose() {
        // Closing the search field restores the city suggestions.
        return resetSuggestions();
    }

    @Override
    public void initView() {
       Intent it= getIntent();
        // Reads the city from the launching Intent and falls back to a fixed default when it is
        // missing or empty, so cityName is never empty afterwards.
        cityName=it.getStringExtra("city_name");
        if(cityName==null||cityName.isEmpty()){
            cityName="北京市";
        }

        linBack.setVisibility(View.VISIBLE);
        tencentSearch = new TencentSearch(this);
        mRecyclerView = findViewById(R.id.layout_recycle_container);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter(this);
        // The list must exist before setupSearchView, whose first suggestion request can complete
        // and fill it.
        poiItems = new ArrayList<>();
        poiAdapter.submitList(poiItems);
        mRecyclerView.setAdapter(poiAdapter);
        setupSearchView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_CODE_CITY and a non-empty city name changes state; cancels
        // and other codes leave the city as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (REQUEST_CODE_CITY == requestCode && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String pickedCity = bundle.getString("city_name");
                        if (pickedCity != null && !pickedCity.isEmpty()) {
                            this.cityName = pickedCity;
                            cityTextView.setText(cityName);
                            // Forces suggestion mode so the new city's suggestions are shown even
                            // if a search had turned the mode off.
                            this.isSuggestMode = true;
                            requestSuggestions(cityName);
                        }
                    }

                }
                break;
            case Activity.RESULT_CANCELED:
                break;

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * After the map stops moving, runs a nearby search around the new center and shows the hits as
     * search rows. Unlike the keyword search callback, this one does not check isSuggestMode.
     */
    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // 当前地图中心点坐标
        LatLng centerLat = cameraPosition.target;
        cameraCenter=new LatLng(centerLat.latitude,centerLat.longitude);

        // 添加周边检索功能
        SearchParam.Nearby nearby = new SearchParam.Nearby();
        nearby.point(cameraCenter);
        // Search radius of 1000 around cameraCenter, with auto-extension enabled.
        nearby.r(1000);
        nearby.autoExtend(true);
        SearchParam searchParam = new SearchParam("北京",nearby);
        // tencentSearch is created in initView; this check skips the search if a camera event
        // comes earlier.
        if (tencentSearch != null) {
            //使用检索服务
            tencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
                @Override
                public void onSuccess(int i, SearchResultObject searchResultObject) {
                    if (searchResultObject != null) {
                        mRecyclerView.setVisibility(View.VISIBLE);  // 显示 RecyclerView
                        showSearchResults(searchResultObject.data);
                    }

                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    mRecyclerView.setVisibility(View.INVISIBLE);  // 隐藏 RecyclerView

                }
            });
        }
    }


    /**
     * Holds one row. The item type from getItemViewType picks its layout, and a click is passed
     * back to the owning adapter.
     */
    public static class PoiViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView addressView;
        public PoiAdapter adapter;

        public PoiViewHolder(PoiAdapter adapter, @NonNull ViewGroup parent, int viewType) {
            super(LayoutInflater.from(adapter.context).inflate(layoutForType(viewType), parent, false));
            this.adapter = adapter;

            // Both layouts are read by the platform text ids. The one-line platform layout has no
            // text2, which is why bind checks addressView for null.
            titleView = itemView.findViewById(android.R.id.text1);
            addressView = itemView.findViewById(android.R.id.text2);
        }

        public void bind(final PoiItem poiItem) {
            titleView.setText(poiItem.title);
            if (addressView != null) {
                addressView.setText(poiItem.address);
                // hide empty address text view
                addressView.setVisibility(TextUtils.isEmpty(poiItem.address) ? View.GONE : View.VISIBLE);
            }

            // The listener is set on every bind because recycled holders show different items.
            itemView.setOnClickListener((v)->{adapter.onItemClick(poiItem);});
        }

        /**
         * Example: TYPE_SUGGESTION (0) gives the one-line platform layout, TYPE_SEARCH (1) the
         * app's own two-line layout, and any other value the platform two-line layout.
         */
        public static int layoutForType(int type) {
            if (type == PoiItem.TYPE_SUGGESTION) {
                return android.R.layout.simple_list_item_1;
            } else if (type == PoiItem.TYPE_SEARCH) {
                return R.layout.simple_list_item_2;
            }
            return android.R.layout.simple_list_item_2;
        }
    }

    /**
     * Adapter over poiItems. It is an inner class so item clicks can change the activity's mode,
     * search text and result directly.
     */
    public class PoiAdapter extends ListAdapter<PoiItem, PoiViewHolder> {

        public Context context;

         public PoiAdapter(Context context) {
            super(new DiffUtil.ItemCallback<PoiItem>() {
                @Override
                @SuppressLint("DiffUtilEquals")
                public boolean areContentsTheSame(@NonNull PoiItem oldItem, @NonNull PoiItem newItem) {
                    // PoiItem does not override equals, so contents match only when both are the
                    // same object.
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areItemsTheSame(@NonNull PoiItem oldItem, @NonNull PoiItem newItem) {
                    // Rows are matched by the id the search service returned.
                    return oldItem.id.equals(newItem.id);
                }
            });
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull PoiViewHolder holder, int position) {
            holder.bind(getItem(position));
        }

        @Override
        public @NonNull PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PoiViewHolder(this, parent, viewType);
        }

        /**
         * A suggestion click leaves suggestion mode, puts its title in the field and submits it,
         * so the text becomes a keyword search, and its location becomes the hint for later
         * suggestions. A search result click ends the screen with RESULT_OK and the place's name,
         * address, latitude and longitude in the extras.
         */
        public void onItemClick(PoiItem poiItem) {

             if (poiItem.type == PoiItem.TYPE_SUGGESTION) {
                isSuggestMode = false;
                mSearchView.setQuery(poiItem.title, true);
                currentLocation=poiItem.latLng;
            } else if (poiItem.type == PoiItem.TYPE_SEARCH) {

                if(resultBundle==null){
                    resultBundle = new Bundle();
                }
                resultBundle.putString("name",poiItem.title);
                resultBundle.putString("address",poiItem.address);
                resultBundle.putDouble("latitude",poiItem.latLng.latitude);
                resultBundle.putDouble("longitude",poiItem.latLng.longitude);
                currentLocation=poiItem.latLng;

                Intent intent =new Intent();
                if(resultBundle!=null) {
                    intent.putExtras(resultBundle);
                }
                 setResult(Activity.RESULT_OK, intent);
                 resetSuggestions();
                 finish();
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Returns the item's type constant, which onCreateViewHolder receives as viewType for
            // layoutForType.
            return getItem(position).type;
        }
    }

    /**
     * One row of either kind; suggestion rows leave address unset.
     */
    public class PoiItem {
        public static final int TYPE_SUGGESTION = 0;
        public static final int TYPE_SEARCH = 1;

        public String id;
        public String title;
        public String address;
        public int type; // 1-search, 0-suggestion
        public LatLng latLng;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Shows the list while the query field has focus and hides it when focus leaves.
        mRecyclerView.setVisibility(hasFocus?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Back always reports RESULT_OK. The extras hold the last picked place only if one was picked
     * earlier; otherwise the Intent carries none.
     */
    @OnClick(R.id.lin_back)
    public void onClick() {
      Intent intent =new Intent();
      if(resultBundle!=null) {
          intent.putExtras(resultBundle);
      }
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
}
