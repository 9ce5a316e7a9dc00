package app.prescription2;

import androidx.appcompat.widget.SwitchCompat;

import app.android.ActivityNavigatorImpl;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Describable;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.petition.data.ListSaveService;
import app.petition.data.PrescriptionSubmitter;
import app.petition.data.ProtocolFetchApi;
import app.petition.data.ProtocolSubmitter;
import app.repository.FieldPermissionService;
import app.sync3.ListResultHandler;
import app.sync3.RecordFetcher;
import app.tour.StepType;
import app.ui.LabelResolver;
import app.ui2.ActivityDestination;
import app.ui2.BreadcrumbAdapter;
import app.ui2.SwitchListAdapter;
import app.usecase.MupActionDispatcher;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;
import app.util2.CollectionUtils;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Confirms a patient's prescription cart: loads the admission, the allergy card and the cart,
 * lets lines be switched off or back on (after their alerts), opens a line for editing, and
 * creates the checked lines once they pass validation.
 */
public class PrescriptionCreatePresenter implements SwitchListAdapter.SwitchItemListener, BreadcrumbAdapter.ItemClickListener {

    /** Receives the cart tour steps to show over the confirm button. */
    public interface CartFinalizer {
        void finalizeCart(List items);
    }

    private final Builder deps;
    private final String clinic;
    private final String encounterKey;
    private final String worker;
    private final String patientKey;
    private final EditorView view;
    private final ActivityNavigatorImpl navigator;
    private EntryMode entryMode;
    private FormField user;
    private Booking patient;
    private Encounter encounter;
    private Worker prescriptionPlan;
    private final List selected = new ArrayList();

    private PrescriptionCreatePresenter(Builder deps) {
        this.deps = deps;
        this.clinic = deps.clinic;
        this.encounterKey = deps.encounter;
        this.worker = deps.worker;
        this.patientKey = deps.patient;
        this.view = deps.view;
        this.navigator = deps.navigator;
    }

    public void setEntryMode(EntryMode entryMode) {
        this.entryMode = entryMode;
    }

    private void load() {
        deps.authFlow.getView().showLoading();
        deps.authFlow.runAfterLogin(() -> deps.admissionLoader.loadValue(clinic, encounterKey, worker, patientKey, new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit value) {
                onAdmissionLoaded(value);
            }

            @Override
            public void onError(ErrorInfo error) {
                deps.authFlow.getLoginPresenter().showError(error, true);
            }
        }));
    }

    private void onAdmissionLoaded(AdmissionWithUnit value) {
        user = value.getUnit();
        patient = value.getBooking();
        encounter = value.getSession();
        prescriptionPlan = value.getWorker();
        view.onSizeChanged(new LabelResolver(deps.resources).resolveLabel(patient, encounter), -1);
        if (view.isNewFlow()) {
            view.showPrescription(user, patient, encounter, prescriptionPlan);
        } else {
            view.showDetails(user, prescriptionPlan, patient, encounter);
        }
        view.showSummary(patient, encounter);
        refresh();
        loadCart();
    }

    private void loadCart() {
        deps.authFlow.runAfterLogin(() -> deps.cartLoader.requestProtocols(user, patientKey, patient.getDisplayKey(), new ProtocolFetchApi.ProtocolFetchCallback() {
            @Override
            public void onResult(List result) {
                deps.authFlow.getView().hideLoading();
                view.hideErrorBanner();
                selected.clear();
                selected.addAll(result);
                view.setItemsList(result);
                onSelectionChanged();
                if (!result.isEmpty()) {
                    deps.permissions.updateBatch(FieldPermissionService.PatientField.FIELD_PATIENT_CART_FINALIZE, granted -> onFinalizePermissionChecked(granted));
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                deps.authFlow.getView().hideLoading();
                view.showErrorBanner(error.getMessage());
            }
        }));
    }

    /** The cart tour is shown once: until its field has been recorded. */
    private void onFinalizePermissionChecked(boolean granted) {
        if (!granted && view instanceof CartFinalizer) {
            ((CartFinalizer) view).finalizeCart(Collections.singletonList(StepType.CART_FINALIZE));
            deps.permissionStore.saveOne(FieldPermissionService.PatientField.FIELD_PATIENT_CART_FINALIZE);
        }
    }

    private void onSelectionChanged() {
        view.setConfirmButtonVisible(!selected.isEmpty());
        if (selected.isEmpty()) {
            view.hideFooterList();
        } else {
            view.showFooterList();
            view.showPicker(new ArrayList(selected));
        }
    }

    /** Reloads the allergy card. */
    public void refresh() {
        deps.authFlow.runAfterLogin(() -> deps.summaryLoader.fetch(user, patient, encounter, new ListResultHandler() {
            @Override
            public void deliver(List result) {
                view.updateSummary(patient, encounter, result);
            }

            @Override
            public void onEmpty() {
                view.updateSummary(patient, encounter, Collections.emptyList());
            }

            @Override
            public void onError(ErrorInfo error) {
                deps.authFlow.getLoginPresenter().showError(error, false);
            }
        }));
    }

    /** A line was edited or more lines were added: the cart is read again. */
    public void reloadAfterBack(int requestCode) {
        deps.authFlow.getView().showLoading();
        loadCart();
    }

    public void retry() {
        reloadAfterBack(0);
    }

    public void goBack() {
        navigator.onStart();
    }

    /** Validates the checked lines; a clean set is created, otherwise the failures are counted. */
    public void confirm() {
        if (selected.isEmpty()) {
            view.showMessageDialog();
            return;
        }
        deps.authFlow.getView().showLoading();
        deps.validator.submitProtocols(user, encounter, new ArrayList(selected), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                deps.authFlow.getView().hideLoading();
                List errors = (List) result;
                if (CollectionUtils.isEmptyList(errors)) {
                    view.runInBackground(patient, encounter, prescriptionPlan, null);
                } else {
                    view.showErrorDialog(errors.size());
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                deps.authFlow.getLoginPresenter().showError(error, false);
            }
        });
    }

    /** Creates the checked lines and returns to the prescriptions of this type. */
    public void create() {
        deps.authFlow.getView().showLoading();
        deps.submitter.submitPrescription(patient, new ArrayList(selected), new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                deps.authFlow.getView().hideLoading();
                view.refreshPrescription();
            }

            @Override
            public void onError(ErrorInfo error) {
                deps.authFlow.getLoginPresenter().showError(error, false);
            }
        });
    }

    public void onPrimaryAction(ActivityDestination destination) {
        navigator.navigateToActivity(destination);
    }

    /** Opens the patient's medication plan page in the screen's colours. */
    public void onSecondaryAction(Dimensions colors) {
        deps.dispatcher.handleWithFlag(prescriptionPlan.getUnit(), patient, encounter.getName(), user, new MupActionDispatcher.DispatchView() {
            @Override
            public void onSuccess(Object result) {
                view.submit((String) result, colors, R.string.prescription_confirmation_activity_toolbar, false, true, true, new EpisodeReference(patient, encounter));
            }

            @Override
            public void onError(ErrorInfo error) {
                deps.authFlow.getLoginPresenter().showError(error, false);
            }

            @Override
            public void startLoading() {
                deps.authFlow.getView().hideLoading();
            }

            @Override
            public void stopLoading() {
                deps.authFlow.getView().showLoading();
            }

            @Override
            public void showTrialAlert(String key, Booking booking, String admissionType, FormField request, MupActionDispatcher.DispatchView callback) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void addCartItem(TreeNode line) {
        if (!selected.contains(line)) {
            selected.add(line);
        }
        onSelectionChanged();
    }

    @Override
    public boolean isSwitchEnabled() {
        return true;
    }

    @Override
    public boolean hasBadge(Describable item) {
        return false;
    }

    @Override
    public boolean isFavorite(Describable item) {
        return false;
    }

    @Override
    public boolean isChecked(Describable item) {
        return selected.contains(item);
    }

    @Override
    public boolean isCheckable(Describable item) {
        return true;
    }

    /** A line switched back on is added directly, or after its alerts are shown when it has any. */
    @Override
    public void onSwitchChanged(Describable item, boolean isChecked, SwitchCompat switchView) {
        if (!isChecked) {
            selected.remove(item);
            onSelectionChanged();
            return;
        }
        TreeNode line = (TreeNode) item;
        deps.alertLoader.saveList(user, encounter, line, false, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                List alerts = (List) result;
                if (CollectionUtils.isEmptyList(alerts)) {
                    addCartItem(line);
                } else {
                    view.showMixtureDialog(line, alerts, switchView);
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                switchView.setChecked(false);
                deps.authFlow.getLoginPresenter().showError(error, false);
            }
        });
    }

    /** Opens the line for editing. */
    @Override
    public void onItemClick2(Describable item) {
        view.submitForm(((TreeNode) item).getId(), clinic, encounterKey, patientKey, worker);
    }

    @Override
    public void onItemClick(Describable item) {
        onItemClick2(item);
    }

    public FormField getUser() {
        return user;
    }

    public Booking getPatient() {
        return patient;
    }

    public Encounter getEncounter() {
        return encounter;
    }

    public Worker getPrescriptionPlan() {
        return prescriptionPlan;
    }

    /** Holds the use cases; the screen adds its keys, its view and its navigator, then builds. */
    public static class Builder {
        final CaseLoader admissionLoader;
        final ProtocolFetchApi cartLoader;
        final RecordFetcher summaryLoader;
        final ListSaveService alertLoader;
        final ProtocolSubmitter validator;
        final PrescriptionSubmitter submitter;
        final MupActionDispatcher dispatcher;
        final BatchUpdater permissions;
        final BatchSaver permissionStore;
        final AuthFlowController authFlow;
        final ResourceProvider resources;
        String clinic;
        String encounter;
        String worker;
        String patient;
        EditorView view;
        ActivityNavigatorImpl navigator;

        public Builder(CaseLoader admissionLoader, ProtocolFetchApi cartLoader, RecordFetcher summaryLoader,
                       ListSaveService alertLoader, ProtocolSubmitter validator, PrescriptionSubmitter submitter,
                       MupActionDispatcher dispatcher, BatchUpdater permissions, BatchSaver permissionStore,
                       AuthFlowController authFlow, ResourceProvider resources) {
            this.admissionLoader = admissionLoader;
            this.cartLoader = cartLoader;
            this.summaryLoader = summaryLoader;
            this.alertLoader = alertLoader;
            this.validator = validator;
            this.submitter = submitter;
            this.dispatcher = dispatcher;
            this.permissions = permissions;
            this.permissionStore = permissionStore;
            this.authFlow = authFlow;
            this.resources = resources;
        }

        public Builder clinic(String clinic) {
            this.clinic = clinic;
            return this;
        }

        public Builder encounter(String encounter) {
            this.encounter = encounter;
            return this;
        }

        public Builder worker(String worker) {
            this.worker = worker;
            return this;
        }

        public Builder patient(String patient) {
            this.patient = patient;
            return this;
        }

        public Builder view(EditorView view) {
            this.view = view;
            return this;
        }

        public Builder navigator(ActivityNavigatorImpl navigator) {
            this.navigator = navigator;
            return this;
        }

        /** Builds the presenter and starts loading the cart. */
        public PrescriptionCreatePresenter build() {
            PrescriptionCreatePresenter presenter = new PrescriptionCreatePresenter(this);
            presenter.load();
            return presenter;
        }
    }
}
