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

/** The cities matching the search box. */
public class CitySearchAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<CityItem> results = new ArrayList<>();
    private OnCityClickListener onCityClickListener;

    public CitySearchAdapter(Context context) {
        this.context = context;
    }

    public void setResults(ArrayList<CityItem> results) {
        this.results = results == null ? new ArrayList<CityItem>() : results;
        notifyDataSetChanged();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        this.onCityClickListener = listener;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public CityItem getItem(int position) {
        return results.get(position);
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
        final CityItem city = results.get(position);
        convertView.findViewById(R.id.tv_item_city_letter).setVisibility(View.GONE);
        TextView name = convertView.findViewById(R.id.tv_item_city_name);
        name.setText(city.getName());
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
