/*
 * Adapts the date entries of a TaskListSource to a RecyclerView of radio button rows. Both the
 * item count and each bind call getDateEntries() again, so the adapter keeps no copy and shows the
 * source's current list whenever the RecyclerView refreshes. Each holder receives its position,
 * its entry and the source itself, so row actions can call back into the source.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import app.login.BindingFactory;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RadioButtonBinding;

import app.model3.DateEntry;

public class WorkPlanTaskListAdapter extends RecyclerView.Adapter<DateItemViewHolder> {
    private final WorkPlanTaskListFragment.TaskListSource listener;

    public WorkPlanTaskListAdapter(WorkPlanTaskListFragment.TaskListSource source) {
        this.listener = source;
    }

    @Override
    public int getItemCount() {
        return this.listener.getDateEntries().size();
    }

    public void bindItem(DateItemViewHolder holder, int position) {
        holder.bind(position, (DateEntry) this.listener.getDateEntries().get(position), this.listener);
    }

    @Override
    public DateItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateItemViewHolder(RadioButtonBinding.inflate(BindingFactory.getInflater(parent), parent, false), this);
    }

    @Override
    public void onBindViewHolder(DateItemViewHolder dateItemViewHolder, int i) {
        bindItem(dateItemViewHolder, i);
    }
}
