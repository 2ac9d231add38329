/*
 * Adapts a fixed array of strings to one text row each, inflating item_textview only when no
 * recycled row is offered. getCount treats a null array as empty, so getItem and getView are
 * reached only when the array has entries; getView sets the text on every bind, so a recycled row
 * never keeps the text of the item it last showed.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrivan.lws.R;

/** Rows of the filter (sieve) dialog: one text line per item. */
public class SieveAdapter extends BaseAdapter {
    private final Context context;
    private final String[] items;

    public SieveAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_textview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(items[position]);
        return convertView;
    }
}
