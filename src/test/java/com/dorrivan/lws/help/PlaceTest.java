/*
 * Tests choosing a place. SearchPOIActivity lists suggestions for its city, and its city label
 * opens CityPickerActivity, whose search list returns the chosen city as a result. The POI screen
 * then lists that city's suggestions or its search hits and returns the tapped place. Each result
 * is handed back by hand with receiveResult, and the main looper is driven explicitly wherever
 * requests keep it busy.
 */
package com.dorrivan.lws.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dorrivan.lws.R;
import com.dorrivan.lws.activity.CityPickerActivity;
import com.dorrivan.lws.activity.SearchPOIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppTest;

/** Choosing a place: suggestions for the city, another city from the picker, a search, the chosen place. */
@RunWith(RobolectricTestRunner.class)
public class PlaceTest extends AppTest {

    private SearchPOIActivity poi(String city) throws Exception {
        // The starting city arrives as "city_name", and the helper waits for a suggestion row from
        // either city the tests use.
        SearchPOIActivity poi = open(SearchPOIActivity.class,
                new Intent(app, SearchPOIActivity.class).putExtra("city_name", city));
        waitFor(() -> row(poi.mRecyclerView, "深圳市南山区") != null || row(poi.mRecyclerView, "杭州市西湖区") != null);
        return poi;
    }

    @Test
    public void otherCityThenSearchReturnsTheChosenPlace() throws Exception {
        SearchPOIActivity poi = poi("深圳市");
        tap((View) poi.cityTextView.getParent());
        Intent pick = started(poi, CityPickerActivity.class);
        // The current city goes to the picker under the same "city_name" key.
        assertEquals("深圳市", pick.getStringExtra("city_name"));

        CityPickerActivity picker = open(CityPickerActivity.class, pick);
        assertTrue(picker.cityAdapter.getCount() > 0);
        // Typing pinyin swaps the picker to its search list, where "hang" puts the expected city
        // first.
        type(picker, R.id.et_search, "hang");
        assertEquals(View.VISIBLE, picker.lvSearchCity.getVisibility());
        assertEquals("杭州", picker.searchAdapter.getItem(0).getName());
        // The row is built straight from the adapter and its name view clicked, without laying out
        // the ListView.
        View row = picker.lvSearchCity.getAdapter().getView(0, null, picker.lvSearchCity);
        row.findViewById(R.id.tv_item_city_name).performClick();
        // Clicking the city name finishes the picker with that name in the result intent.
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("杭州", chosen.getStringExtra("city_name"));

        shadowOf(poi).receiveResult(pick, Activity.RESULT_OK, chosen);
        assertEquals("杭州", poi.cityTextView.getText().toString());
        // Receiving the new city reloads the suggestions for that city.
        waitFor(() -> row(poi.mRecyclerView, "杭州市西湖区") != null);

        // Passing true submits the query, switching the list from suggestions to search hits.
        poi.mSearchView.setQuery("西湖", true);
        waitFor(() -> row(poi.mRecyclerView, "浙江省杭州市西湖区") != null);
        tap(row(poi.mRecyclerView, "浙江省杭州市西湖区"));
        assertTrue(poi.isFinishing());
        Intent place = shadowOf(poi).getResultIntent();
        assertEquals("杭州市西湖区", place.getStringExtra("name"));
        // The result intent carries the tapped place's name and latitude, and the latitude is
        // compared within 1e-6.
        assertEquals(30.259463, place.getDoubleExtra("latitude", 0), 1e-6);
    }

    @Test
    public void cityWithoutSuggestionsSettlesOnAnEmptyList() throws Exception {
        SearchPOIActivity poi = poi("深圳市");
        tap((View) poi.cityTextView.getParent());
        Intent pick = started(poi, CityPickerActivity.class);
        CityPickerActivity picker = open(CityPickerActivity.class, pick);
        // This search's first match is a city for which the backend has no suggestions.
        type(picker, R.id.et_search, "lasa");
        picker.lvSearchCity.getAdapter().getView(0, null, picker.lvSearchCity)
                .findViewById(R.id.tv_item_city_name).performClick();
        shadowOf(poi).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Run one task at a time: a request loop would keep the looper busy, and idle() would never return.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most 50 tasks run, so a looper that never goes idle fails the assertion below instead
        // of hanging the test.
        for (int i = 0; i < 50 && !main.isIdle(); i++) {
            main.runOneTask();
        }
        assertTrue(main.isIdle());
        // The list settles empty while the label keeps the picked city.
        assertTrue(poi.poiItems.isEmpty());
        assertEquals("拉萨", poi.cityTextView.getText().toString());
    }

    @Test
    public void searchWithNoMatchFallsBackToTheCitySuggestions() throws Exception {
        SearchPOIActivity poi = poi("深圳市");
        // A query with no matches makes the screen fall back to the city's three suggestions and
        // set isSuggestMode.
        poi.mSearchView.setQuery("火星基地", true);
        // idle() runs the posted search work before the wait polls for the fallback rows.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> row(poi.mRecyclerView, "深圳市南山区") != null && poi.poiItems.size() == 3);
        assertTrue(poi.isSuggestMode);
    }
}
