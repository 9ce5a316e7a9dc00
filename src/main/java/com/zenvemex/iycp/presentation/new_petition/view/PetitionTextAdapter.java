/*
 * Shows each TreatmentItem of a list as a plain text row and passes row taps to an optional
 * ItemAction.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import com.zenvemex.iycp.R;

import app.android.AndroidEnvironment;
import app.cart.ItemAction;
import app.login.BindingFactory;
import app.model3.TreatmentItem;
import app.ui2.TextRowViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PetitionTextAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Used only to build PetitionTitleViewHolder for view type 0.
     */
    private final AndroidEnvironment selectionListener;
    private ItemAction clickListener;
    private LayoutInflater inflater;

    PetitionTextAdapter(List items, AndroidEnvironment selectionListener) {
        super();
        this.items = items;
        this.selectionListener = selectionListener;
    }

    private PetitionTitleViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new PetitionTitleViewHolder(TextRowViewHolder.inflate(getInflater(parent), parent), selectionListener);
    }

    public int getItemCount() {
        return items.size();
    }

    public LayoutInflater getInflater(View view) {
        if (inflater == null) {
            inflater = BindingFactory.inflaterFrom(view);
        }
        return inflater;
    }

    /**
     * Casts every holder to PetitionTextViewHolder, which holds because getItemViewType always
     * returns 1.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((PetitionTextViewHolder) viewHolder).bind((TreatmentItem) items.get(i));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i != 0) {
            PetitionTextViewHolder holder = new PetitionTextViewHolder(getInflater(viewGroup).inflate(R.layout.rcv_text_item_simple, viewGroup, false));
            // The click listener is copied here, so setClickListener must be called before rows
            // are created.
            holder.setClickListener(clickListener);
            return holder;
        }
        return createHeaderViewHolder(viewGroup);
    }

    public void setClickListener(ItemAction itemClickListener) {
        clickListener = itemClickListener;
    }

    public int getItemViewType(int i) {
        // Every position is type 1, a text row.
        return 1;
    }
}
