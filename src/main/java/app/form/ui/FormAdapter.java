/*
 * RecyclerView adapter showing a list of FormField rows. onCreateViewHolder inflates one row
 * layout and gives the current listener to each new FormViewHolder, and onBindViewHolder binds the
 * item at the position. The list is kept by reference, so changes to it show only after the
 * adapter is notified.
 */
package app.form.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.login.BindingFactory;
import app.model3.FormField;
import app.patient.FilterConsumer;

import com.zenvemex.iycp.R;
import java.util.List;

public class FormAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private final List items;
    private FilterConsumer listener;

    public FormAdapter(List items) {
        this.items = items;
    }

    /**
     * The inflater is created from the first parent view and reused for every later row.
     */
    private LayoutInflater inflaterFor(View view) {
        if (inflater == null) {
            inflater = BindingFactory.from(view);
        }
        return inflater;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(FormViewHolder holder, int position) {
        // Every item must be a FormField, otherwise this cast fails.
        holder.bind((FormField) items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FormViewHolder) holder, position);
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflaterFor(parent).inflate(R.layout.inflater_for, parent, false);
        FormViewHolder holder = new FormViewHolder(view);
        // The listener is copied into the holder when it is created, so setListener should come
        // before rows exist; holders made earlier keep the old value.
        holder.setListener(listener);
        return holder;
    }

    public void setListener(FilterConsumer listener) {
        this.listener = listener;
    }
}
