/*
 * Adapts a list of area models to single text rows showing each name, with the model's id as the
 * row id. refresh swaps in a new list and redraws. A null list counts as empty, so getItem and
 * getView run only while the list has entries.
 */
package app.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrivan.lws.R;
import com.dorrivan.lws.model.AreasCityModel;

import java.util.List;

/** Spinner adapter showing the names of provinces or cities. It wraps the list it is given. */
public class AreaAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Not final, so refresh can replace the list. The list is held by reference, so changes made
     * to it elsewhere show up at the next redraw.
     */
    private List<AreasCityModel> areas;

    public AreaAdapter(Context context, List<AreasCityModel> areas) {
        this.context = context;
        this.areas = areas;
    }

    public void refresh(List<AreasCityModel> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public AreasCityModel getItem(int position) {
        return areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the model's own id rather than the position, so the selected id names the province
        // or city directly.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(getItem(position).getName());
        return convertView;
    }
}
