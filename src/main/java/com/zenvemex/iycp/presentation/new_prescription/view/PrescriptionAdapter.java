/*
 * Lists Choice objects in a RecyclerView, building one PrescriptionViewHolder per row from an
 * inflated SwitchRowBinding2 and binding the Choice at each position. The constructor keeps the
 * caller's list reference rather than a copy, so getItemCount and binding always read the caller's
 * current list.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SwitchRowBinding2;

import app.events.ResourceProvider;

import app.model3.Choice;
import app.model3.Dimensions;

import app.prescription2.ItemSelectionPresenter;

import java.util.List;

public class PrescriptionAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    private final List items;
    private final ItemSelectionPresenter presenter;
    private final Dimensions patientContext;
    private final ResourceProvider itemCallbacks;
    private final boolean showRemove;

    PrescriptionAdapter(Activity activity, List items,
                        ItemSelectionPresenter presenter, Dimensions patientContext, ResourceProvider itemCallbacks, boolean showRemove) {
        this.activity = activity;
        this.items = items;
        this.presenter = presenter;
        this.patientContext = patientContext;
        this.itemCallbacks = itemCallbacks;
        this.showRemove = showRemove;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(PrescriptionViewHolder holder, int position) {
        // The cast expects every element to be a Choice; any other element throws
        // ClassCastException when its row binds.
        holder.bind((Choice) this.items.get(position));
    }

    @Override
    public PrescriptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The presenter is passed as the row's RowCallbacks, and hideCheckbox is always false. As
        // a result, bind hides the remove icon even when showRemove is true.
        return new PrescriptionViewHolder(SwitchRowBinding2.inflate(LayoutInflater.from(this.activity), viewGroup, false), this.presenter, this.patientContext, this.itemCallbacks, false, this.showRemove);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PrescriptionViewHolder
        // instances.
        bindItem((PrescriptionViewHolder) viewHolder, i);
    }
}
