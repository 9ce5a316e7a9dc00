/*
 * Drives the full assignment. loadAssignment fetches doctor options with a default, the view's
 * picker lets the user change the doctor, and each change loads the matching patient into
 * selectedPatient. assignDoctor then fetches a doctor list; the chosen doctor goes to
 * loadSelected, whose result triggers a PIN check, after whose acceptance loadRecord runs and
 * onLoaded reports the Booking to the callbacks. All setters, including setView and setCallbacks,
 * must run before loadAssignment, since the callbacks read these fields. Loading indicators on
 * requestSource's view are shown and hidden around each request.
 */
package app.assignation;

import app.login.ActionCallback;
import app.login.AuthFlowController;

import com.zenvemex.iycp.R;

import java.util.List;

import app.loader3.RecordLoader;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.Item;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.pin.PinFlowController;

import app.events.ResourceProvider;

import app.usecase.BaseErrorHandlerInline;

public class AssignPresenter {

    private final AuthFlowController requestSource;
    private final RecordLoader assignApi;
    private final PinFlowController resourcesApi;
    private final ResourceProvider strings;
    private AssignView view;
    private Worker request;
    private FormField episodeInfo;
    private Booking assignParams;
    private Encounter filter;
    private AssignScreen.AssignCallbacks callbacks;
    /**
     * Starts as the loaded default option and is replaced on each spinner pick; assignDoctor needs
     * it non-null.
     */
    private SelectOption selectedDoctor;
    /**
     * Null until a lookup for the current doctor returns a patient, and reset to null on an empty
     * result or error.
     */
    private GroupedItem selectedPatient;

    public interface AssignView {
        void showDoctors(List doctors, boolean assignTrustedDoctor);
        void showEmptyState();
        void hideProgress();
        void showPatient(GroupedItem patient);
        void hideDoctorList();
        void showDoctorPicker(EpisodeReference selectedPatient, List doctors, SelectOption defaultDoctor);
    }

    /**
     * Receives the initial doctor options; the default becomes selectedDoctor before the picker is
     * shown, so no manual pick is needed once a patient is set.
     */
    private class PatientDoctorsCallback extends BaseErrorHandlerInline
            implements RecordLoader.ServiceCallback {

        public PatientDoctorsCallback() {
            super(requestSource, false);
        }

        @Override
        public void onServiceLoaded(List localizedValues, SelectOption defaultOption) {
            selectedDoctor = defaultOption;
            requestSource.getView().hideLoading();
            // The episode reference is built from the current assignParams and filter and is what
            // the confirm click later passes on.
            view.showDoctorPicker(new EpisodeReference(assignParams, filter), localizedValues, defaultOption);
        }

    }

    /**
     * Handles the doctor list requested by assignDoctor; the list is shown with the trusted flag
     * off, so a pick goes through the patient's category.
     */
    private class DoctorListCallback implements RecordLoader.DetailCallback {

        @Override
        public void onDetailsLoaded(List doctors) {
            requestSource.getView().hideLoading();
            view.showDoctors(doctors, false);
        }

        @Override
        public void onError(ErrorInfo error) {
            // A DATA_SET_ERROR hides loading and shows the no-doctors message; every other error
            // is handed to the login presenter.
            if (error.getType() == ErrorCode.DATA_SET_ERROR) {
                requestSource.getView().hideLoading();
                requestSource.getView().showError(strings.getString(R.string.doctors_no_doctors_found), false);
            } else {
                requestSource.getLoginPresenter().handleError(error, false);
            }
        }
    }

    public AssignPresenter(AuthFlowController requestSource,
                           RecordLoader assignApi,
                           PinFlowController resourcesApi,
                           ResourceProvider strings) {
        this.requestSource = requestSource;
        this.assignApi = assignApi;
        this.resourcesApi = resourcesApi;
        this.strings = strings;
    }

    private void clearPatient() {
        selectedPatient = null;
        view.showEmptyState();
    }

    public void setPatient(GroupedItem patient) {
        this.selectedPatient = patient;
        view.showPatient(patient);
    }

    /**
     * PIN listener for one assignment: keeps the patient id, doctor and result callback from
     * onRecordSelected and calls loadRecord only once the PIN check accepts.
     */
    private class AssignAction extends BaseErrorHandlerInline implements ActionCallback {

        private final RecordLoader.RecordCallback callback;
        private final String patientId;
        private final Item doctor;

        public AssignAction(String patientId, Item doctor, RecordLoader.RecordCallback callback) {
            super(requestSource, false);
            this.patientId = patientId;
            this.doctor = doctor;
            this.callback = callback;
        }

        @Override
        public void onAccept() {
            // Uses the presenter's fields as they are at acceptance time, not as they were when
            // the PIN check began.
            assignApi.loadRecord(request, episodeInfo, assignParams, filter, patientId, doctor, callback);
        }

        @Override
        public void onRetry() {}

        @Override
        public void showProgress() {
            startLoading();
        }

        @Override
        public void hideProgress() {
            stopLoading();
        }
    }

    /**
     * One callback type serves both loadDetail and loadSelected; onRecordSelected starts the PIN
     * step and onLoaded ends the flow.
     */
    private class AssignRequestCallback extends BaseErrorHandlerInline
            implements RecordLoader.RecordCallback {

        public AssignRequestCallback() {
            super(requestSource, false);
        }

        @Override
        public void onRecordSelected(FormField episodeInfo, String patientId, Item doctor, RecordLoader.RecordCallback callback) {
            // The listener is installed before the check is requested, so the accept result
            // reaches this assignment.
            resourcesApi.setListener(new AssignAction(patientId, doctor, callback));
            resourcesApi.requestPinCheck(episodeInfo.getDescription());
        }

        @Override
        public void onLoaded(Booking params) {
            // Requires setCallbacks to have run; the Booking goes straight to the screen's owner.
            callbacks.onDoctorAssigned(params);
        }

        @Override
        public void onStart() {
            startLoading();
        }

        @Override
        public void onDone() {
            stopLoading();
        }
    }

    public void assignDoctor() {
        // Both a doctor and a patient are required; otherwise the click is ignored without a
        // message.
        if (selectedDoctor != null && selectedPatient != null) {
            // Closes the picker dialog before the doctor list request starts.
            view.hideProgress();
            requestSource.getView().showLoading();
            assignApi.loadDetail(selectedPatient.getCategory(), episodeInfo, selectedDoctor, new DoctorListCallback(), new AssignRequestCallback());
        }
    }

    public void selectDoctor(SelectOption doctor) {
        this.selectedDoctor = doctor;
        requestSource.getView().showLoading();
        // selectedDoctor changes at once; the patient follows only when loadItem calls back.
        assignApi.loadItem(episodeInfo, filter, doctor, new RecordLoader.ItemCallback() {

            @Override
            public void onItemLoaded(GroupedItem patient) {
                requestSource.getView().hideLoading();
                selectedPatient = patient;
                if (patient != null) {
                    setPatient(patient);
                } else {
                    clearPatient();
                }
            }

            @Override
            public void onError(ErrorInfo error) {
                requestSource.getView().hideLoading();
                // selectedPatient is reset here, so the label and the selection both show the
                // empty state.
                clearPatient();
            }

        });
    }

    public void cancelAssign() {
        // Only closes the picker; stored selections stay as they are.
        view.hideProgress();
    }

    /**
     * With assignTrustedDoctor true the request's unit is used, otherwise the selected patient's
     * category, which must then be non-null; this presenter's own list always passes false.
     */
    public void submitDoctor(Item selectedDoctor, boolean assignTrustedDoctor) {
        view.hideDoctorList();
        assignApi.loadSelected(
                episodeInfo,
                assignTrustedDoctor ? request.getUnit() : selectedPatient.getCategory(),
                selectedDoctor,
                assignTrustedDoctor,
                new AssignRequestCallback()
        );
    }

    public void setCallbacks(AssignScreen.AssignCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setFilter(Encounter filter) {
        this.filter = filter;
    }

    public void setEpisodeInfo(FormField episodeInfo) {
        this.episodeInfo = episodeInfo;
    }

    public void setAssignParams(Booking assignParams) {
        this.assignParams = assignParams;
    }

    public void setRequest(Worker request) {
        this.request = request;
    }

    public void setView(AssignView view) {
        this.view = view;
    }

    /**
     * Starts the flow; the PatientDoctorsCallback response opens the picker.
     */
    public void loadAssignment() {
        requestSource.getView().showLoading();
        assignApi.loadService(request, episodeInfo, filter, new PatientDoctorsCallback());
    }
}
