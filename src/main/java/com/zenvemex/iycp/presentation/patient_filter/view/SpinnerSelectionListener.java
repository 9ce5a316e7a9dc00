/*
 * Turns a spinner choice into a presenter call: the chosen position is looked up in the same
 * option list the spinner labels were built from, and that SortOrder's ordinal goes to the panel's
 * presenter.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.model3.SortOrder;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final PatientFilterPanel panel;
    final List items;

    SpinnerSelectionListener(PatientFilterPanel panel, List items) {
        this.panel = panel;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // For example, position 1 selects items.get(1), and that SortOrder's ordinal is passed to
        // setSelectedOption; the position must be valid for items.
        panel.presenter.setSelectedOption(((SortOrder) items.get(position)).ordinal());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
