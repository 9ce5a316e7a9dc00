/*
 * Acts as the `PatientListView` for a record list header, letting the `ListPresenter` show or hide
 * the back button, the action button and the empty view, and it handles clicks on those buttons.
 * `bind()` stores the session, patient, visit and notifier, builds an `AllergyMenuActions` over
 * the spinner, and then starts the `ListPresenter`. `reload()` restarts it with those same stored
 * values. `showLoading`, `showItems` and `showNoItems` go through the `AllergyMenuActions`
 * instance, so they only work after `bind()` has run.
 */
package app.ui4;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.binding.ImageRowBinding2;
import app.binding.IncludedHeaderBinding;
import app.consultation.ListPresenter;
import app.consultation.PatientListView;
import app.consultation.PresenterHolder;
import app.events.SyncCallbacks;
import app.login.PageNavigator;
import app.model3.MedicalRecord;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.ui2.ActivityDestination;
import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;
import ui.dialog.DialogFactory;
import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

public class RecordActionPresenter extends SearchBarController implements PatientListView, View.OnClickListener {

    private final IncludedHeaderBinding binding5;
    private final DialogFactory resources;
    private final SyncCallbacks formActions;
    private final ListPresenter navigator2;
    private final AllergiesScreen allergyFlow;
    private final ActivityResultLauncher dataSource;
    private final ActivityDestination permissions;

    private Encounter visit;
    private Booking patient;
    private PageNavigator notifier;
    private AllergyMenuActions contentController;
    private FormField session;

    RecordActionPresenter(Activity activity,
                          IncludedHeaderBinding binding,
                          SyncCallbacks formActions,
                          PresenterHolder presenterHolder,
                          ListPresenter navigator2,
                          AllergiesScreen allergyFlow,
                          DialogFactory resources,
                          ActivityResultLauncher dataSource) {
        // The superclass gets an `ImageRowBinding2` bound to the root of the included form layout
        // rather than to the whole header.
        super(activity, ImageRowBinding2.bind(binding.formBinding.getRoot()), presenterHolder);
        this.navigator2 = navigator2;
        this.binding5 = binding;
        this.formActions = formActions;
        this.allergyFlow = allergyFlow;
        this.resources = resources;
        // The permissions destination is derived once from the activity and passed to every share
        // call.
        this.permissions = ActivityDestination.fromActivity(activity);
        this.dataSource = dataSource;

        hideSpinner();
    }

    private void hideSpinner() {
        binding5.formBinding.spinner.setVisibility(View.GONE);
    }

    /**
     * Reuses whatever the last `bind()` stored, so calling it before `bind()` would start the
     * presenter with null values.
     */
    private void reload() {
        navigator2.start(session, patient, visit, this, notifier);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the allergy flow's speech result handling sees activity results; nothing else here
        // reacts to them.
        allergyFlow.handleSpeechResult(requestCode, resultCode, data);
    }

    void bind(FormField session, Booking patient, Encounter visit, PageNavigator notifier) {
        this.session = session;
        // session is set before bindListeners and the other values after it, so keep this order when
        // editing.
        super.bindListeners();
        this.visit = visit;
        this.patient = patient;
        this.notifier = notifier;

        // A fresh controller is built on each `bind()`, using the header's own spinner, not the
        // form spinner hidden in the constructor.
        contentController = new AllergyMenuActions(binding5.spinner, resources, allergyFlow, formActions, navigator2, dataSource);
        navigator2.start(session, patient, visit, this, notifier);
    }

    @Override
    public void showLoading() {
        // Loading wires the controller's action button to `reload`, so pressing it restarts the
        // list presenter.
        contentController.bindActionButton(this::reload);
    }

    @Override
    public void setEmpty(boolean empty) {
        binding5.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideList() {
        binding5.backButton.setVisibility(View.GONE);
        // The listener is cleared as well as hidden, so a hidden back button can no longer reach
        // `onClick`.
        binding5.backButton.setOnClickListener(null);
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by reference, and only the back and action buttons ever get this
        // listener.
        if (view == binding5.backButton) {
            navigator2.refreshView();
        } else if (view == binding5.actionButton) {
            // The handler receives the patient's key and id, the visit's name and code, and the
            // session from the last `bind()`.
            formActions.onErrorOccurred(patient.getKey2(), visit.getName(), patient.getId(), visit.getCode(), session);
        }
    }

    @Override
    public void showRetry() {
        binding5.actionButton.setVisibility(View.VISIBLE);
        binding5.actionButton.setOnClickListener(this);
    }

    @Override
    public void showEntry(MedicalRecord entry) {
        // A single entry is opened through the same share handler, always with the false flag.
        formActions.onItemShared(patient, visit, entry.getId(), false, permissions);
    }

    @Override
    public void showItems(List items) {
        contentController.showDialog(patient, visit, items);
    }

    @Override
    public void showNoItems() {
        contentController.bindCloseButton();
    }

    @Override
    public void showEmpty() {
        binding5.actionButton.setVisibility(View.GONE);
        binding5.actionButton.setOnClickListener(null);
    }

    @Override
    public void showContent() {
        binding5.backButton.setVisibility(View.VISIBLE);
        binding5.backButton.setOnClickListener(this);
    }

    public void post(Runnable runnable) {
        // The runnable is handed to the list presenter as pending; nothing here runs it.
        navigator2.setPending(runnable);
    }
}
