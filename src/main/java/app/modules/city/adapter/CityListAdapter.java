/*
 * Lists cities in the order given. With showsLetters, the first row of each initial gets a letter
 * header. A tap on a name reports that name to the listener. getPositionForLetter maps an index
 * letter to a row, so the list must already be sorted by initial. The protected constructor lets
 * the search adapter reuse these rows without letters.
 */
package app.modules.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrivan.lws.R;

import java.util.ArrayList;

import app.modules.city.model.CityItem;

/** All cities in pinyin order; the first city of each initial shows the letter above it. */
public class CityListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty, so getCount and getView work before setCities is first called.
     */
    private ArrayList<CityItem> cities = new ArrayList<>();
    private OnCityClickListener onCityClickListener;
    private final boolean showsLetters;

    public CityListAdapter(Context context) {
        this(context, true);
    }

    protected CityListAdapter(Context context, boolean showsLetters) {
        this.context = context;
        this.showsLetters = showsLetters;
    }

    public void setCities(ArrayList<CityItem> cities) {
        // Null becomes an empty list, so the other methods never meet a null list.
        this.cities = cities == null ? new ArrayList<CityItem>() : cities;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    /** The first row whose initial is the letter, or else the next letter that has cities. */
    public int getPositionForLetter(String letter) {
        for (int i = 0; i < cities.size(); i++) {
            // Compares strings in order, so with initials A, A, B, D the letter C returns 3, the
            // first D.
            if (cities.get(i).getInitial().compareTo(letter) >= 0) {
                return i;
            }
        }
        // If the letter sorts after every initial, the last row is used; an empty list gives 0.
        return Math.max(0, cities.size() - 1);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityItem getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cp_item_city_listview, parent, false);
        }
        final CityItem city = cities.get(position);
        TextView letter = convertView.findViewById(R.id.tv_item_city_letter);
        // Rows with initials A, A, B show the letter on rows 0 and 2 only. Row 0 has no previous
        // row to compare with, so it always shows its letter.
        boolean first = showsLetters && (position == 0 || !city.getInitial().equals(cities.get(position - 1).getInitial()));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(city.getInitial());
        TextView name = convertView.findViewById(R.id.tv_item_city_name);
        name.setText(city.getName());
        // The listener is set again on every bind, so a recycled row reports its current city. The
        // adapter's listener is read at tap time, so setting it later still works.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCitySelected(city.getName());
                }
            }
        });
        return convertView;
    }

    public interface OnCityClickListener {
        void onCitySelected(String cityName);

        void onCityReset();
    }
}
