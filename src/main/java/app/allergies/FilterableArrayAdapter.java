/*
 * Array adapter over the given list, drawn with its own row layout, whose filter never removes
 * anything, so auto-complete style filtering shows the full list for any constraint.
 */
package app.allergies;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.zenvemex.iycp.R;
import java.util.List;

public class FilterableArrayAdapter extends ArrayAdapter {

    private List items;

    public FilterableArrayAdapter(Context context, List items) {
        super(context, R.layout.filterable_array_adapter, android.R.id.text1, items);
        this.items = items;
    }

    // Filtering keeps every item
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.count = items.size();
                results.values = items;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the list is replaced by the same reference it already
                // held before the adapter is told to redraw.
                items = (List) results.values;
                notifyDataSetChanged();
            }
        };
    }

}
