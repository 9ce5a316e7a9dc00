/*
 * RecyclerView adapter that shows each CodedEntry of a list in a quantity_info_row layout, using
 * PrescriptionParamsMapper as the view holder that fills the row.
 */
package app.prescription.presenter;

import app.login.BindingFactory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.List;

import app.model3.CodedEntry;

public class ItemListAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private final List items;

    public ItemListAdapter(List items) {
        this.items = items;
    }

    public PrescriptionParamsMapper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrescriptionParamsMapper(getInflater(parent).inflate(R.layout.quantity_info_row, parent, false));
    }

    /**
     * The inflater is created from the first parent and reused for every later row.
     */
    public LayoutInflater getInflater(View view) {
        if (this.inflater == null) {
            this.inflater = BindingFactory.from(view);
        }
        return this.inflater;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PrescriptionParamsMapper) holder, position);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(PrescriptionParamsMapper holder, int position) {
        // The cast expects every element to be a CodedEntry.
        holder.bind((CodedEntry) this.items.get(position));
    }
}
