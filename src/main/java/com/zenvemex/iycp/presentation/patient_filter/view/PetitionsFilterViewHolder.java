/*
 * Shows a petitions filter row: the title, a value text from presenter.getTitle for the two
 * petitions fields, and a nested list of the options currently held for the filter. Tapping the
 * value saves the matching ServiceCategory through the presenter. Removing an option forwards it
 * to presenter.select and hides the list once the presenter has none left.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import com.zenvemex.iycp.R;

import app.items.adapter.ItemAdapter;
import app.items.base.BaseItemViewHolder;
import app.model3.Describable;
import app.model3.SearchField;
import app.model3.SelectOption;
import app.model3.ServiceCategory;
import app.filter.EpisodeFilterView;
import app.events.ResourceProvider;
import app.util2.CollectionUtils;
import app.ui2.EpisodeAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PetitionsFilterViewHolder extends BaseItemViewHolder {
    private TextView valueView;
    private final ResourceProvider resources;
    private final EpisodeFilterView presenter;
    private TextView titleView;
    private RecyclerView listView;

    PetitionsFilterViewHolder(View itemView, ItemAdapter adapter, EpisodeFilterView presenter, ResourceProvider resources) {
        super(itemView, adapter);
        this.presenter = presenter;
        this.resources = resources;
        findViews(itemView);
    }

    /**
     * Replaced on every bind, so a click targets the filter currently bound.
     */
    private void setupClick(SearchField filter) {
        valueView.setOnClickListener((v) -> onItemClick(filter, v));
    }

    private void findViews(View itemView) {
        valueView = itemView.findViewById(R.id.field_value);
        titleView = itemView.findViewById(R.id.field_title);
        listView = itemView.findViewById(R.id.category_type_list);
    }

    /**
     * The view parameter is unused; ServiceCategory.findByType maps the filter to the category
     * that is saved.
     */
    private void onItemClick(SearchField filter, View view) {
        var type = ServiceCategory.findByType(filter);
        presenter.save(type);
    }

    /**
     * The list is shown only for a non-empty option list, which is copied into a new ArrayList for
     * the adapter. An empty list hides the view without replacing any adapter set earlier.
     */
    private void setupList(SearchField filter) {
        var options = presenter.getOptions(filter);
        if(!CollectionUtils.isEmptyList(options)) {
            var selectedOptions = new ArrayList<>(options);
            var listAdapter = new EpisodeAdapter(selectedOptions, resources);
            listAdapter.setItemRemoveListener(new PetitionsSelectionListener(filter));
            listView.setAdapter(listAdapter);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    public void bind(SearchField filter) {
        titleView.setText(filter.getResourceId());
        // Only PETITIONS and PETITIONS_NO_SNP get a value text; for any other field the text view
        // is left as it is.
        if (filter == SearchField.PETITIONS || filter == SearchField.PETITIONS_NO_SNP) {
            valueView.setText(presenter.getTitle(filter));
        }
        setupList(filter);
        setupClick(filter);
    }

    /**
     * The cast requires each removed item to be a SelectOption. Visibility is recomputed from the
     * presenter after the select call.
     */
    private class PetitionsSelectionListener implements EpisodeAdapter.ItemRemoveListener {
        private final SearchField filter;

        PetitionsSelectionListener(SearchField filter) {
            this.filter = filter;
        }

        @Override
        public void onItemRemoved(Describable item) {
            presenter.select(filter, (SelectOption) item);
            listView.setVisibility(CollectionUtils.isEmptyList(presenter.getOptions(filter)) ? View.GONE : View.VISIBLE);
        }
    }
}
