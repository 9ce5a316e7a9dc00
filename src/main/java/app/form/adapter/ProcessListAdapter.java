/*
 * Shows a list of TaskData items, one RecordViewHolder per row, each inflated from a radio-option
 * binding and handed the shared detail loader and resource provider. Items are cast to TaskData at
 * bind time, so the list must hold only that type.
 */
package app.form.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioOptionBinding;

import app.events.ResourceProvider;

import java.util.List;

import app.model3.TaskData;

import app.login.BindingFactory;

import app.checklist.DetailLoader;

public class ProcessListAdapter extends RecyclerView.Adapter {

    private final List items;
    private final DetailLoader callback;
    private final ResourceProvider imageLoader;

    public ProcessListAdapter(List items, DetailLoader callback, ResourceProvider imageLoader) {
        this.items = items;
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindProcess(RecordViewHolder holder, int position) {
        holder.bind((TaskData) items.get(position));
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RadioOptionBinding binding = RadioOptionBinding
                .inflate(BindingFactory.inflater(parent), parent, false);
        return new RecordViewHolder(binding, callback, imageLoader);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindProcess((RecordViewHolder) holder, position);
    }
}
