/*
 * Adapts the shared search results view for picking prescription items and for showing one chosen
 * mixture. bindData stores the selection listener and multi-select flag, then hands the listener
 * to the base initialize. List rows built by createAdapter, and mixture rows in multi-select mode,
 * get an ActionsListener that forwards save to showDocument and delete to refresh.
 * refreshDoseCounts and resetMedicationView hide and restore the search input and voice button as
 * a pair.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.prescription2.Refreshable;

import app.prescription.presenter.MixtureAdditivesListener;
import app.prescription.presenter.PrescriptionSubView;

import app.ui2.EpisodeActions;
import app.ui2.RowAdapter;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.zenvemex.iycp.presentation.medical_form.view.SearchResultsView;

import java.util.Collections;
import java.util.List;

import app.model3.LabeledNode;

import app.android.AndroidEnvironment;

public class PrescriptionItemView extends SearchResultsView implements MixtureAdditivesListener {

    private PrescriptionSubView selectionListener;

    private boolean multiSelect;

    /**
     * Package-private, so only code in this package can construct it.
     */
    PrescriptionItemView(Activity activity, View searchLayout, AndroidEnvironment config, ActivityResultLauncher launcher) {
        super(activity, searchLayout, config, launcher);
    }

    /**
     * Reverses refreshDoseCounts; the keyboard is not reopened.
     */
    public void resetMedicationView() {
        searchInput.setVisibility(View.VISIBLE);
        voiceButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMixtureSelected(LabeledNode selection) {
        resultsList.setVisibility(View.VISIBLE);
        // The list is replaced by a one-row adapter holding only the chosen mixture.
        RowAdapter adapter = new RowAdapter(Collections.singletonList(selection), searchConfig);
        adapter.setSelectionEnabled(true);
        adapter.setUseIcons(false);

        // Without multi-select the row is not selectable and has no actions attached.
        if (multiSelect) {
            adapter.setSelectable(true);
            adapter.setActions(new ActionsListener());
        }

        resultsList.setAdapter(adapter);
    }

    @Override
    protected RowAdapter createAdapter(List items) {
        RowAdapter adapter = new RowAdapter(items, searchConfig);
        adapter.setSelectionEnabled(true);
        adapter.setUseIcons(false);
        // List rows are never selectable here but always get actions, unlike the mixture row
        // outside multi-select.
        adapter.setSelectable(false);
        adapter.setActions(new ActionsListener());
        return adapter;
    }

    /**
     * Reads selectionListener when each callback runs, so bindData must have been called first.
     */
    private class ActionsListener implements EpisodeActions {

        @Override
        public void onSave(LabeledNode item, Refreshable listener) {
            selectionListener.showDocument(item);
        }

        @Override
        public void onDelete(LabeledNode item) {
            selectionListener.refresh();
        }

        @Override
        public boolean canEdit(LabeledNode item) {
            // No item can be edited.
            return false;
        }

        @Override
        public boolean canStart(LabeledNode item) {
            // No item can be started.
            return false;
        }

        /**
         * Intentionally does nothing.
         */
        @Override
        public void onRefresh() {

        }
    }

    /**
     * Hides the search controls and the soft keyboard together.
     */
    public void refreshDoseCounts() {
        searchInput.setVisibility(View.GONE);
        voiceButton.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * The fields are set before super.initialize; selectionListener is also passed to the base
     * class.
     */
    void bindData(String clazz, PrescriptionSubView selectionListener, boolean multiSelect) {
        this.selectionListener = selectionListener;
        this.multiSelect = multiSelect;
        super.initialize(clazz, selectionListener);
    }
}
