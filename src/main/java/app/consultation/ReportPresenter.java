/*
 * Shows the detail records of an external consultation and routes actions from them. init reads
 * the appointment and booking back from the view and builds an ActionDispatcher for opening
 * entries. It then loads details through DetailLoader; the result clears the list, shows a header,
 * and then shows either the records or the empty state. setView must come before init, and init
 * before openEntry or submitReport, because those use the view, dispatcher, booking and
 * consultation it sets.
 */
package app.consultation;

import app.appointment.DetailLoader;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ExternalConsultation;
import app.model3.FormField;
import app.model3.MedicalEntry;
import app.model3.ErrorInfo;
import app.ui2.ActivityDestination;
import app.ui4.ActionDispatcher;
import app.usecase.ReportDispatcher;
import app.usecase.ResultCallback;

import java.util.List;

public class ReportPresenter {

    private final DetailLoader detailLoader;

    private ReportView view;

    private final SyncCallbacks syncCallbacks;
    private final ResourceProvider resources;

    /**
     * Obtained by casting view.getAppointment, so the view must supply an ExternalConsultation.
     */
    private ExternalConsultation consultation;


    private Booking booking;

    private ActionDispatcher dispatcher;
    private final AuthFlow authFlow;

    public ReportPresenter(DetailLoader detailLoader, AuthFlow authFlow, ResourceProvider resources, SyncCallbacks syncCallbacks) {


        this.resources = resources;

        this.syncCallbacks = syncCallbacks;
        this.detailLoader = detailLoader;

        this.authFlow = authFlow;

    }


    private void loadConsultation() {

        this.consultation = (ExternalConsultation) view.getAppointment();

        booking = view.getBooking();
    }

    private void loadDetail() {


        authFlow.getView().showLoading();

        // The request is keyed by the view's field, the booking id read from the view, and the
        // consultation identifier.
        detailLoader.loadDetail(view.getField(), booking.getId(), consultation.getIdentifier(), new ResultCallback() {

            @Override
            public void onError(ErrorInfo e) {
                authFlow.getLoginPresenter().showError(e, false);

                view.showEmpty();
            }

            public void handleResults(List progressNotes) {

                authFlow.getView().hideLoading();

                view.clearList();
                view.showHeader();

                // An empty result still gets the header, followed by the empty state.
                if (!progressNotes.isEmpty()) {
                    view.showResults(progressNotes);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onSuccess(Object data) {
                handleResults((List) data);
            }
        });

    }


    /**
     * The booking argument goes only to the dispatcher. loadDetail and submitReport use the
     * booking read from the view, so the two can differ.
     */
    public void init(FormField unit, Booking booking, Encounter admission, ActivityDestination destination) {

        this.loadConsultation();

        this.dispatcher = new ActionDispatcher(this.syncCallbacks, unit, booking, admission, this.resources, this.authFlow.getView(), destination);

        this.loadDetail();
    }


    public void setView(ReportView view) {
        this.view = view;
    }

    public void openForm() {
        view.showForm();
    }

    public void openEntry(MedicalEntry entry) {
        // Delegates with null for both extra arguments.
        dispatcher.open(entry, null, null);
    }

    public void submitReport() {

        // Reports the consultation's document as opened, in surgery patient report mode, through
        // the sync callbacks.
        syncCallbacks.onDocumentOpened(booking, consultation, consultation.getServiceId(), ReportDispatcher.ReportMode.MODE_SURGERY_PATIENT_REPORT);
    }

    public interface ReportView {


        void showResults(List records);

        void showHeader();

        void showEmpty();

        Encounter getAppointment();

        FormField getField();

        void showForm();

        Booking getBooking();

        void clearList();
    }

}
