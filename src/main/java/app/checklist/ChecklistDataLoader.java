/*
 * Loads checklist data in two chained asynchronous steps. start stores the listener and view, then
 * requestSession shows the router's loading indicator and asks the store for a FormField; only
 * when that succeeds does loadChecklist ask the repository for the case data. The booking,
 * appointment and worker from the response are kept for the getters, and the listener then
 * receives onLoaded followed by onStateReady. An error in either step goes to the login
 * presenter's handleError with true, and the chain stops there. start must run first, because
 * notifyLoaded and hideProgress use listener and view without null checks.
 */
package app.checklist;

import app.events.SyncCallbacks;

import app.login.AuthFlowController;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.usecase.SelectedCenterLoader;
import app.usecase.ResultCallback;
import app.usecase.CaseLoader;

public class ChecklistDataLoader {
    private final CaseLoader repository;
    public final AuthFlowController router;
    private final SelectedCenterLoader store;
    /**
     * Set only from the store's result in requestSession; the unit in the case response goes to
     * the listener but is not stored here.
     */
    private FormField session;
    private Booking header;
    private Encounter items;
    private Worker info;
    private SyncCallbacks view;
    private LoadListener listener;

    public ChecklistDataLoader(CaseLoader repository, SelectedCenterLoader store, AuthFlowController router) {
        this.repository = repository;
        this.router = router;
        this.store = store;
    }

    /**
     * The listener always receives onLoaded first, then onStateReady with just the booking and
     * appointment.
     */
    private void notifyLoaded(FormField session, Booking header, Encounter items, Worker info) {
        listener.onLoaded(session, header, items, info);
        listener.onStateReady(header, items);
    }

    private void loadChecklist(String caseId, String processId, String processType, String surgeryId) {
        repository.loadValue(caseId, processId, processType, surgeryId,
                new CaseLoader.ValueCallback() {
                    @Override
                    public void onError(ErrorInfo apiError) {
                        router.getLoginPresenter().handleError(apiError, true);
                    }

                    @Override
                    public void onValueLoaded(AdmissionWithUnit checklistResponse) {
                        header = checklistResponse.getBooking();
                        items = checklistResponse.getAppointment();
                        info = checklistResponse.getWorker();
                        // The listener gets the response's unit as its session argument, while
                        // getSession keeps returning the value from the store.
                        notifyLoaded(checklistResponse.getUnit(), checklistResponse.getBooking(), checklistResponse.getAppointment(), checklistResponse.getWorker());
                    }
                });
    }

    private void requestSession(String caseId, String processId, String processType, String surgeryId) {
        router.getView().showLoading();
        store.load(new ResultCallback<FormField>() {
            @Override
            public void onSuccess(FormField session) {
                // Qualified with the outer class because the parameter of the same name would
                // otherwise shadow the field.
                ChecklistDataLoader.this.session = session;
                // The case request starts only after the session has arrived, so the two loads
                // never overlap.
                loadChecklist(caseId, processId, processType, surgeryId);
            }

            @Override
            public void onError(ErrorInfo apiError) {
                router.getLoginPresenter().handleError(apiError, true);
            }
        });
    }

    public Encounter getItems() {
        return items;
    }

    public FormField getSession() {
        return session;
    }

    public Booking getHeader() {
        return header;
    }

    public Worker getInfo() {
        return info;
    }

    /**
     * Uses the view given to start, so it fails if start has not run yet.
     */
    public void hideProgress() {
        view.onStop();
    }

    /**
     * Sets listener and view before any request starts, so both are in place when the callbacks
     * fire.
     */
    public void start(LoadListener listener, SyncCallbacks view, String caseId, String processId, String processType, String surgeryId) {
        this.listener = listener;
        this.view = view;
        requestSession(caseId, processId, processType, surgeryId);
    }

    public interface LoadListener {
        void onLoaded(FormField session, Booking displayModel, Encounter form, Worker userProfile);

        void onStateReady(Booking displayModel, Encounter form);
    }
}
