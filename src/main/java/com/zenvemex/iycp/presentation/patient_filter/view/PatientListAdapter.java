/*
 * Backs a RecyclerView with a list of SelectOption items, each shown through a SwitchViewHolder.
 * The list passed to the constructor is kept and changed in place by addPatients. Every row is
 * inflated from one layout with a LayoutInflater that is taken once and then reused. Each row is
 * bound against the shared SearchField, and the environment and switch presenter are passed to
 * every holder.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvemex.iycp.R;
import java.util.List;

import app.android.AndroidEnvironment;
import app.filter.SwitchFilterPresenter;
import app.login.BindingFactory;
import app.model3.SearchField;
import app.model3.SelectOption;

public class PatientListAdapter extends RecyclerView.Adapter {
    private final SearchField filterSource;
    private final List patients;
    private final AndroidEnvironment tracker;
    private final app.filter.SwitchFilterPresenter preferences;
    private LayoutInflater inflater;

    public PatientListAdapter(SearchField filterSource, List patients, AndroidEnvironment tracker, SwitchFilterPresenter preferences) {
        this.filterSource = filterSource;
        this.patients = patients;
        this.tracker = tracker;
        this.preferences = preferences;
    }

    /**
     * Takes the inflater from the first view passed in and returns that same one on later calls.
     */
    private LayoutInflater inflaterFor(View itemView) {
        if (inflater == null) {
            inflater = BindingFactory.getInflater(itemView);
        }
        return inflater;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    /**
     * Appends to the list given to the constructor and reports only the new range; for example, 3
     * existing items plus 2 new ones gives notifyItemRangeInserted(3, 2).
     */
    public void addPatients(List newPatients) {
        int oldSize = patients.size();
        patients.addAll(newPatients);
        notifyItemRangeInserted(oldSize, newPatients.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SwitchViewHolder instances.
        bindPatient((SwitchViewHolder) holder, position);
    }

    public void bindPatient(SwitchViewHolder holder, int position) {
        // Every element of the list is expected to be a SelectOption, or the cast throws.
        holder.bind(filterSource, (SelectOption) patients.get(position));
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflaterFor(parent).inflate(R.layout.inflater_for_2, parent, false);
        return new SwitchViewHolder(view, tracker, preferences);
    }
}
