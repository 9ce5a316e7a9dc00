/*
 * Shows the filter header row of a list and turns user input into presenter calls. The constructor
 * finds the five child views and tints the toggle. updateFilter(department) then decides which
 * views are visible, fills the spinner with the sort orders for that department and preselects the
 * one the presenter holds. After layout it attaches a SpinnerSelectionListener, which reads the
 * package-private presenter field to report the chosen order. Toggle changes go to the presenter
 * through onToggleChanged.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;

import app.items.adapter.ItemAdapter;
import app.events.ResourceProvider;
import app.filter.EpisodeFilterView;
import app.items.base.BaseItemViewHolder;
import app.model3.Department;
import app.model3.SortOrder;
import app.util3.ColorUtils;

public class PatientFilterPanel extends BaseItemViewHolder {

    /**
     * Package-private so that SpinnerSelectionListener can reach it through the panel.
     */
    final EpisodeFilterView presenter;
    private final ResourceProvider resources;

    private Spinner spinner;
    private SwitchCompat toggle;
    private TextView titleView;
    private TextView valueView;
    private TextView countView;

    PatientFilterPanel(View itemView, ItemAdapter adapter, EpisodeFilterView presenter, ResourceProvider resources) {
        super(itemView, adapter);
        this.resources = resources;
        this.presenter = presenter;
        bindViews(itemView);
        setupStyling();
    }

    private void bindViews(View itemView) {
        spinner = itemView.findViewById(R.id.sortSpinner);
        toggle = itemView.findViewById(R.id.isERToggle);
        titleView = itemView.findViewById(R.id.tvfilter_inside);
        valueView = itemView.findViewById(R.id.tvSorting);
        countView = itemView.findViewById(R.id.filter_count);
    }

    private void setupStyling() {
        // Runs from the constructor and reads presenter.getSummary(), so the presenter must
        // already be able to answer when the panel is built.
        ColorUtils.setSwitchTintStates(toggle, presenter.getSummary().getHeight(), resources.getScreenWidth(), resources.dimenToPx(R.color.darken_color));
    }

    /**
     * Passes the toggle's new checked state straight to the presenter.
     */
    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setFlagThree(isChecked);
    }

    private void setupSpinnerListener(List options) {
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, options));
    }

    /**
     * When the presenter allows editing, only the title stays visible, in the color_utils_2 color.
     * Otherwise the value and spinner are shown, and the toggle and count appear only for an
     * emergency-room department. The spinner adapter is rebuilt in both cases.
     */
    public void updateFilter(String department) {
        if (presenter.canEdit()) {
            titleView.setTextColor(resources.dimenToPx(R.color.color_utils_2));
            valueView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            toggle.setVisibility(View.GONE);
        } else {
            titleView.setTextColor(resources.dimenToPx(R.color.pending_none));
            valueView.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.VISIBLE);
            if (Department.isEmergencyRoom(department)) {
                // The toggle starts from the filter's include-hidden flag before this call
                // attaches the change listener.
                toggle.setChecked(presenter.getEpisodeFilter().isIncludeHidden());
                toggle.setOnCheckedChangeListener(this::onToggleChanged);
                toggle.setVisibility(View.VISIBLE);
                countView.setVisibility(View.VISIBLE);
            } else {
                // Only the toggle and count are hidden here.
                toggle.setVisibility(View.GONE);
                countView.setVisibility(View.GONE);
            }
        }

        // The labels are built in the same order as options, so a spinner position is also an
        // index into options.
        List<SortOrder> options = SortOrder.optionsFor(department);

        List<String> labels = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            labels.add(options.get(i).label(resources));
        }

        ArrayAdapter adapter = new ArrayAdapter<>(titleView.getContext(), android.R.layout.simple_list_item_1, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The stored sort order's index in options is also its spinner position, because labels
        // mirrors options.
        spinner.setSelection(options.indexOf(presenter.getEpisodeFilter().getSortOrder()));
        // Attach the listener after layout so the initial selection does not fire it
        spinner.post(() -> setupSpinnerListener(options));
    }
}
