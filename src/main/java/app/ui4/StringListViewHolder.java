/*
 * Row holder that shows a nested RecyclerView of strings: setItems hands raw values to a
 * ListDispatcher with this holder as consumer, and onListReady sets a new StringListAdapter for
 * each list it receives.
 */
package app.ui4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.ListConsumer;
import app.consultation.ListDispatcher;

import com.zenvemex.iycp.R;

import java.util.List;

public class StringListViewHolder extends RecyclerView.ViewHolder implements ListConsumer {
    private final RecyclerView list;
    private final ListDispatcher cache = new ListDispatcher();

    public StringListViewHolder(View itemView) {
        super(itemView);

        list = (RecyclerView) itemView.findViewById(R.id.list);
    }

    @Override
    public void onListReady(List obj) {
        list.setAdapter(new StringListAdapter(obj));
    }

    public void setItems(List rawValues) {
        cache.dispatch(rawValues, this);
    }
}
