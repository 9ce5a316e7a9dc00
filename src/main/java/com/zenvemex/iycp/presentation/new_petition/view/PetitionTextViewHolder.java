/*
 * Text row that shows a TreatmentItem's name and reports taps on the whole row to an optional
 * ItemAction.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import com.zenvemex.iycp.R;

import app.cart.ItemAction;
import app.model3.TreatmentItem;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class PetitionTextViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private ItemAction clickListener;

    PetitionTextViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        titleView = itemView.findViewById(R.id.item_title);
    }

    public void bind(TreatmentItem treatmentItem) {
        titleView.setText(treatmentItem.getName());
        // Each bind replaces the click handler, so a recycled row always reports its current item.
        itemView.setOnClickListener(v -> onItemClicked(treatmentItem, v));
    }

    private void onItemClicked(TreatmentItem treatmentItem, View view) {
        // Taps are ignored until a listener is set.
        if (clickListener == null) {
            return;
        }
        clickListener.onAction(treatmentItem);
    }

    public void setClickListener(ItemAction listener) {
        this.clickListener = listener;
    }
}
