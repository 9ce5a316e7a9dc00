package com.zenvemex.iycp.presentation.medical_form.view;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;

import app.android.AndroidEnvironment;
import app.binding.ListBinding3;
import app.checklist.ListPresenter;
import app.clinical.FormNavigator;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.medical.check.ScribeSection;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.FormField;
import app.model3.SurgeryCase;
import app.model3.Worker;
import app.ui.uploads.SectionView;
import app.ui.uploads.SelectionItem;
import app.ui2.ActivityDestination;
import app.ui2.ItemListAdapter;
import app.ui2.TextRowViewHolder;
import app.util3.KeyboardUtils;
import ui.dialog.DialogHelper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvemex.iycp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MedicalFormTemplateListFragment extends HiltMedicalFormTemplateListFragmentBase implements ListPresenter.ListView {
    private Dialog progressDialog;
    private MedicalFormProvider activityProvider;
    private ListBinding3 binding;
    private SearchResultsView searchController;
    /**
     * Registered in a field initializer, so during construction, because activity-result launchers
     * must be registered before the fragment reaches the created state. Voice results return
     * through onSearchResult.
     */
    private final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> this.onSearchResult(result));

    ListPresenter presenter;
    SyncCallbacks tracker;
    DialogHelper dialogHelper;
    AuthFlowController sessionRepository;
    AndroidEnvironment resources;
    FormNavigator navigator;

    /**
     * Builds the adapter once; later lists go through updateAdapter. A click hides the keyboard
     * and then casts the item to SurgeryCase for the presenter, so every item given here must be a
     * SurgeryCase.
     */
    private void setupAdapter(final List items) {
        final ItemListAdapter adapter = new ItemListAdapter(items, this.resources, new TextRowViewHolder.RowListener() {
            @Override
            public void onItemLongClick(final Describable describable) {
            }
            
            @Override
            public void onItemClick(final Describable describable) {
                // getView() is non-null only while the fragment's view exists.
                KeyboardUtils.hideKeyboard(MedicalFormTemplateListFragment.this.requireActivity(), MedicalFormTemplateListFragment.this.getView().findViewById(R.id.web_report_container));
                MedicalFormTemplateListFragment.this.presenter.select((SurgeryCase)describable);
            }
        });
        adapter.setTextColor(5);
        adapter.setPadding(this.resources.dimenToPx(R.dimen.card_padding));
        this.binding.recyclerView.setAdapter(adapter);
    }
    
    private void setupSearchView(final View view) {
        (this.searchController = new SearchResultsView(this.getActivity(), view.findViewById(R.id.medical_note_text), this.resources, this.resultLauncher)).initialize(this.resources.getFormattedString(R.string.search_hint_generic, this.resources.getString(R.string.title_form).toLowerCase()), this.presenter);
    }
    
    private void onSelectItem(final SelectionItem selectionItem) {
        this.presenter.select((SurgeryCase)selectionItem.getPayload());
    }
    
    private void onDeleteItem(final SelectionItem selectionItem) {
        this.presenter.deleteItem((SurgeryCase)selectionItem.getPayload());
    }
    
    private void onSearchResult(final ActivityResult result) {
        this.searchController.onVoiceResult(result.getResultCode(), result.getData());
    }
    
    private void dismissDialog() {
        this.progressDialog.dismiss();
    }
    
    /**
     * Swaps the items in the current adapter; does nothing when no adapter has been set yet.
     */
    private void updateAdapter(final List items) {
        final ItemListAdapter adapter = (ItemListAdapter)this.binding.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.updateItems(items);
        }
    }
    
    /**
     * The section container takes the place of the flat list.
     */
    @Override
    public void showProgress() {
        this.binding.recyclerView.setVisibility(View.GONE);
        this.binding.wrapper.setVisibility(View.VISIBLE);
    }
    
    /**
     * A new error dialog is built only after the previous one is dismissed, so repeated errors do
     * not stack dialogs.
     */
    @Override
    public void showError() {
        if (this.dialogHelper.isDismissed(this.progressDialog)) {
            (this.progressDialog = this.dialogHelper.showWithDefaultTitle(this.resources.getString(R.string.error_loading_medical_note), () -> this.dismissDialog())).show();
        }
    }
    
    /**
     * Rebuilds the container from scratch, with one SectionView per map entry. The entry key is
     * the section title and the value must be a List of SurgeryCase. An empty map leaves the
     * container empty.
     */
    @Override
    public void showGroups(final Map map) {
        this.binding.wrapper.removeAllViews();
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final List<SurgeryCase> list = (List<SurgeryCase>)entry.getValue();
            final ArrayList list2 = new ArrayList();
            for (final SurgeryCase surgeryCase : list) {
                list2.add(new SelectionItem(surgeryCase.describe(this.resources), false, false, surgeryCase));
            }
            this.binding.wrapper.addView(new SectionView(this.requireActivity(), (String)entry.getKey(), list2, item -> this.onSelectItem(item), item2 -> this.onDeleteItem(item2)));
        }
    }
    
    /**
     * Opens the form at the INDEX section with the host's data, then finishes the host activity so
     * this screen is not returned to.
     */
    @Override
    public void refreshView() {
        this.navigator.openFormFiltered(ScribeSection.INDEX.ordinal(), this.activityProvider.getFormField().getDescription(), this.activityProvider.getAppointment().getName(), this.activityProvider.getBooking().getId(), this.activityProvider.getAppointment().getCode(), this.activityProvider.getWorker().getUnit(), new Dimensions());
        this.requireActivity().finish();
    }
    
    /**
     * Reverses showProgress: the flat list takes the place of the section container. The adapter
     * is created on the first call and reused afterwards.
     */
    @Override
    public void showItems(final List items) {
        this.binding.wrapper.setVisibility(View.GONE);
        this.binding.recyclerView.setVisibility(View.VISIBLE);
        if (this.binding.recyclerView.getAdapter() != null) {
            this.updateAdapter(items);
        }
        else {
            this.setupAdapter(items);
        }
    }
    
    @Override
    public void showEmptyState() {
        this.searchController.showEmptyState();
    }
    
    /**
     * True only when the host is SelectMedicalFormTemplateActivity.
     */
    @Override
    public boolean isSearching() {
        return this.activityProvider instanceof SelectMedicalFormTemplateActivity;
    }
    
    /**
     * The host activity must implement MedicalFormProvider, or the cast throws. Every injected
     * field must be set before this runs. The binding and the search controller exist before init
     * hands this view to the presenter.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.activityProvider = (MedicalFormProvider)this.requireActivity();
        this.setupSearchView((this.binding = ListBinding3.inflate(layoutInflater)).getRoot());
        this.presenter.init(this, this.activityProvider.getFormField(), this.activityProvider.getBooking(), this.activityProvider.getAppointment(), this.activityProvider.getWorker(), this.tracker, this.sessionRepository, this.activityProvider.getDestination());
        return this.binding.getRoot();
    }
    
    /**
     * Implemented by the host activity to supply the data the presenter is initialised with.
     */
    public interface MedicalFormProvider
    {
        ActivityDestination getDestination();
        
        Encounter getAppointment();
        
        FormField getFormField();
        
        Booking getBooking();
        
        Worker getWorker();
    }
}
