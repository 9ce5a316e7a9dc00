/*
 * Lists TreatmentItem rows with a numbered label and turns a tap into a new filter: the tapped
 * item is appended to a copy of the already selected list, and the copy goes to
 * CreatePetitionActivity.applyFilter. The number color starts from a resource and can be replaced
 * before rows are created.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.android.AndroidEnvironment;
import app.login.BindingFactory;
import app.model3.TreatmentItem;

public class RecipientAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private final List items;
    private final List selectedItems;
    private final CreatePetitionActivity activity;
    private int selectedColor;

    RecipientAdapter(CreatePetitionActivity activity, List items, List selectedItems,
                     AndroidEnvironment environment) {
        this.items = items;
        this.activity = activity;
        this.selectedItems = selectedItems;
        selectedColor = environment.dimenToPx(R.color.color5);
    }

    public LayoutInflater inflaterFor(View view) {
        // The inflater is taken once from the first parent passed in and reused for all later
        // rows.
        if (inflater == null) {
            inflater = BindingFactory.from(view);
        }
        return inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecipientViewHolder) holder, position);
    }

    public void bindItem(RecipientViewHolder holder, int position) {
        // Each element must be a TreatmentItem, or this cast throws.
        TreatmentItem item = (TreatmentItem) items.get(position);
        holder.bind(position, item);
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
    }

    @Override
    public RecipientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflaterFor(parent).inflate(R.layout.cell_recipient, parent, false);
        RecipientViewHolder holder = new RecipientViewHolder(view);
        holder.setNumberColor(selectedColor);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void onItemClicked(TreatmentItem item, View view) {
        // Copying leaves selectedItems untouched: with [a, b] selected, tapping c sends [a, b, c].
        // selectedItems must not be null, since the ArrayList copy constructor rejects null.
        ArrayList newList = new ArrayList(selectedItems);
        newList.add(item);
        activity.applyFilter(newList);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

}
