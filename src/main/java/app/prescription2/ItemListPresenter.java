package app.prescription2;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TreeNode;
import app.model3.ErrorInfo;
import app.model3.Worker;
import app.petition.data.PrescriptionSaver;
import app.petition.data.UiHandler;
import app.sync3.ListResultHandler;
import app.sync3.RecordFetcher;
import app.ui.LabelResolver;
import app.ui2.ActivityDestination;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;
import app.util2.StringUtils;

import java.util.Collections;
import java.util.List;

/**
 * Edits one prescription: loads the patient's admission and the prescription's detail, shows the
 * detail's form, and saves the edited line, closing the screen with RESULT_OK.
 */
public class ItemListPresenter {
    private final CaseLoader admissionLoader;
    private final RecordFetcher summaryLoader;
    private final UiHandler detailLoader;
    private final PrescriptionSaver saver;
    private final AuthFlowController authFlow;
    private final ResourceProvider resources;

    private ItemListView view;
    private SyncCallbacks navigator;
    private String prescriptionId;
    private String userId;
    private FormField account;
    private Booking item;
    private Encounter currentItemSource;
    private Worker folder;

    public ItemListPresenter(CaseLoader admissionLoader, RecordFetcher summaryLoader, UiHandler detailLoader,
                             PrescriptionSaver saver, AuthFlowController authFlow, ResourceProvider resources) {
        this.admissionLoader = admissionLoader;
        this.summaryLoader = summaryLoader;
        this.detailLoader = detailLoader;
        this.saver = saver;
        this.authFlow = authFlow;
        this.resources = resources;
    }

    /**
     * The keys are those the confirmation screen opened this one with: the prescription's id,
     * then clinic, encounter, patient and worker.
     */
    public void bind(ItemListView view, String prescriptionId, String clinic, String encounter, String patient,
                     String worker, boolean readOnly, ActivityDestination destination, SyncCallbacks navigator) {
        this.view = view;
        this.prescriptionId = prescriptionId;
        this.userId = worker;
        this.navigator = navigator;
        authFlow.getView().showLoading();
        authFlow.runAfterLogin(() -> admissionLoader.loadValue(clinic, encounter, worker, patient, new CaseLoader.ValueCallback() {
            @Override
            public void onValueLoaded(AdmissionWithUnit value) {
                onAdmissionLoaded(value);
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getLoginPresenter().showError(error, true);
            }
        }));
    }

    private void onAdmissionLoaded(AdmissionWithUnit value) {
        account = value.getUnit();
        item = value.getBooking();
        currentItemSource = value.getSession();
        folder = value.getWorker();
        if (!view.isRunning()) {
            return;
        }
        view.bindAppointment(folder, account, item);
        view.showPrescriptionData(account, item, currentItemSource);
        view.setPage(new LabelResolver(resources).resolveLabel(item, currentItemSource), -1);
        view.runAction(item, currentItemSource);
        // The detail alone: runAfterLogin keeps one pending action, so a refresh() called just
        // before was replaced by this one, which then ran twice and built the form twice.
        reloadItems();
    }

    /** Reloads the allergy card. */
    public void refresh() {
        authFlow.runAfterLogin(() -> summaryLoader.fetch(account, item, currentItemSource, new ListResultHandler() {
            @Override
            public void deliver(List result) {
                view.showDetails(item, currentItemSource, result);
            }

            @Override
            public void onEmpty() {
                view.showDetails(item, currentItemSource, Collections.emptyList());
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getLoginPresenter().showError(error, false);
            }
        }));
    }

    /** Loads the prescription again and shows its form; a refused load asks before retrying. */
    public void reloadItems() {
        view.dismissLoadingDialog();
        authFlow.getView().showLoading();
        authFlow.runAfterLogin(() -> detailLoader.loadDetail(account, prescriptionId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                authFlow.getView().hideLoading();
                TreeNode prescription = (TreeNode) result;
                String info = prescription.getSubtitle();
                if (StringUtils.isEmpty(info)) {
                    view.hideInfo();
                } else {
                    view.showInfo(info);
                }
                view.showFragment(prescription);
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getView().hideLoading();
                if (error.getCode() == ErrorCode.FORBIDDEN_403) {
                    view.showDismissDialog();
                } else {
                    authFlow.getLoginPresenter().showError(error, true);
                }
            }
        }));
    }

    /** Saves the edited line and closes the screen with RESULT_OK. */
    public void performAction(TreeNode edited) {
        authFlow.getView().showLoading();
        saver.savePrescription(item, Collections.singletonList(edited), userId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                authFlow.getView().hideLoading();
                navigator.onStop();
            }

            @Override
            public void onError(ErrorInfo error) {
                authFlow.getLoginPresenter().showError(error, false);
            }
        });
    }

    /** Leaves without saving. */
    public void cancelPending() {
        navigator.onStart();
    }

    public AuthFlowController getScheduler() {
        return authFlow;
    }

    public FormField getAccount() {
        return account;
    }

    public Booking getItem() {
        return item;
    }

    public Encounter getCurrentItemSource() {
        return currentItemSource;
    }

    public Worker getFolder() {
        return folder;
    }
}
