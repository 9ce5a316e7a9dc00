/*
 * RecyclerView adapter that shows a list of Choice items. It creates each row from an inflated
 * SwitchRowBinding2 and hands it the shared callbacks, dimensions and resource provider. Binding
 * goes through bindItem, and setItems swaps the whole list and redraws every row.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchRowBinding2;
import app.model3.Choice;
import app.model3.Dimensions;
import app.events.ResourceProvider;

import java.util.List;

public class PrescriptionListAdapter extends RecyclerView.Adapter {
    private final RowCallbacks presenter;
    private final Dimensions prescription;
    private final ResourceProvider options;
    private final Activity activity;
    private final boolean compact;
    private List items;

    /**
     * The list is stored by reference, and showParent is kept as compact and passed to every view
     * holder.
     */
    PrescriptionListAdapter(Activity activity, List items, RowCallbacks stepListener, Dimensions prescription, ResourceProvider resources, boolean showParent) {
        this.activity = activity;
        this.items = items;
        this.presenter = stepListener;
        this.prescription = prescription;
        this.options = resources;
        this.compact = showParent;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /* bind the item at the given position */
    public void bindItem(PrescriptionViewHolder holder, int position) {
        // Every element must be a Choice, or the cast throws ClassCastException.
        holder.bind((Choice)this.items.get(position));
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrescriptionViewHolder(SwitchRowBinding2.inflate(LayoutInflater.from(this.activity), parent, false), this.presenter, this.prescription, this.options, true, this.compact);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((PrescriptionViewHolder)holder, position);
    }

    public void setItems(List choices) {
        this.items = choices;
        // No per-item change is reported, so all visible rows are rebound.
        this.notifyDataSetChanged();
    }
}
