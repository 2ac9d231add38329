package app.modules.city.adapter;

import android.content.Context;

import java.util.ArrayList;

import app.modules.city.model.CityItem;

/** The cities matching the search box: the rows of the city list, without the letters. */
public class CitySearchAdapter extends CityListAdapter {

    public CitySearchAdapter(Context context) {
        super(context, false);
    }

    public void setResults(ArrayList<CityItem> results) {
        setCities(results);
    }
}
