/*
 * Shows a list filter: a title, a value text from presenter.getTitle, and a nested list of the
 * options the presenter currently holds for the filter. Tapping the value saves the
 * ServiceCategory matching the filter through the presenter. Removing an option from the nested
 * list sends it to presenter.select and hides the list when none remain. The result of
 * presenter.canEdit drives the colours, the enabled state and the visibility of the value text.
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

public class ListFilterViewHolder extends BaseItemViewHolder {
    private TextView valueView;
    private final ResourceProvider resources;
    private final EpisodeFilterView presenter;
    private TextView titleView;
    private RecyclerView listView;

    ListFilterViewHolder(View itemView, ItemAdapter adapter, EpisodeFilterView presenter, ResourceProvider resources) {
        super(itemView, adapter);
        this.presenter = presenter;
        this.resources = resources;
        findViews(itemView);
    }

    private void findViews(View itemView) {
        valueView = itemView.findViewById(R.id.field_value);
        titleView = itemView.findViewById(R.id.field_title);
        listView = itemView.findViewById(R.id.category_type_list);
    }

    /**
     * The view argument is unused; ServiceCategory.findByType picks the category from the filter
     * alone.
     */
    private void onItemClick(SearchField filter, View view) {
        var type = ServiceCategory.findByType(filter);
        presenter.save(type);
    }

    /**
     * The list is shown only when the presenter returns a non-empty option list. The options are
     * copied into a new ArrayList before going to the adapter, so adapter removals act on that
     * copy. With no options the list is set to GONE, and any earlier adapter stays attached.
     */
    private void setupList(SearchField filter) {
        var options = presenter.getOptions(filter);
        if(!CollectionUtils.isEmptyList(options)) {
            var selectedOptions = new ArrayList<>(options);
            var listAdapter = new EpisodeAdapter(selectedOptions, resources);
            listAdapter.setItemRemoveListener(new ListFilterSelectionListener(filter));
            listView.setAdapter(listAdapter);
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    public void bind(SearchField filter) {
        titleView.setText(filter.getResourceId());
        valueView.setText(presenter.getTitle(filter));
        setupList(filter);
        // A new listener is set on each bind, so a recycled holder acts on the filter it was last
        // bound to.
        valueView.setOnClickListener((v) -> onItemClick(filter, v));
        if(presenter.canEdit()) {
            titleView.setTextColor(titleView.getContext().getColor(R.color.disabled));
            valueView.setTextColor(titleView.getContext().getColor(R.color.disabled));
            valueView.setEnabled(false);
        } else {
            titleView.setTextColor(titleView.getContext().getColor(R.color.primary));
            valueView.setTextColor(titleView.getContext().getColor(R.color.primary));
            valueView.setEnabled(true);
        }
        if(presenter.canEdit()) {
            valueView.setVisibility(View.GONE);
        } else {
            valueView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After forwarding the removed option, this re-reads the presenter's options so the list's
     * visibility matches the presenter's state. The cast requires every list item to be a
     * SelectOption.
     */
    private class ListFilterSelectionListener implements EpisodeAdapter.ItemRemoveListener {
        private final SearchField filter;

        ListFilterSelectionListener(SearchField filter) {
            this.filter = filter;
        }

        @Override
        public void onItemRemoved(Describable item) {
            presenter.select(filter, (SelectOption) item);
            listView.setVisibility(CollectionUtils.isEmptyList(presenter.getOptions(filter)) ? View.GONE : View.VISIBLE);
        }
    }
}
