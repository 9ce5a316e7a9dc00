/*
 * Presenter for the single-choice assignment. loadAssignment fetches doctor options with a
 * default, selectDoctor looks up the patient for the picked doctor, and assign runs a PIN check
 * whose acceptance sends the assignment through assignService. The result closes the dialog and
 * reports the Booking through the callbacks. All setters must run before loadAssignment because
 * the callbacks and requests read these fields, and unlike AssignPresenter there is no
 * intermediate doctor list.
 */
package app.assignation;

import app.login.ActionCallback;
import app.login.AuthFlowController;

import java.util.List;

import app.loader3.ContentLoader;
import app.loader3.DetailLoader;
import app.loader3.SectionLoader;

import app.model3.Encounter;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.model3.ErrorInfo;
import app.model3.Worker;

import app.pin.PinFlowController;

import app.usecase.BaseErrorHandlerInline;

public class AssignSimplePresenter {

    private final AuthFlowController requestSource;
    private final SectionLoader assignApi;
    private final PinFlowController resourcesApi;
    private final DetailLoader listApi;
    private final ContentLoader assignService;
    private AssignSimpleView view;
    private Worker request;
    private FormField episodeInfo;
    private Booking assignParams;
    private Encounter filter;
    private AssignScreen.AssignCallbacks callbacks;
    private SelectOption selectedDoctor;
    /**
     * Set only by a lookup result or setPatient, and reset to null when the lookup finds nothing
     * or fails.
     */
    private GroupedItem selectedPatient;

    public interface AssignSimpleView {
        void showPatient(GroupedItem patient);
        void showEmptyState();
        void hideProgress();
        void showDoctorPicker(EpisodeReference selectedPatient, List doctors, SelectOption defaultDoctor);
    }

    private class SimpleDoctorsCallback extends BaseErrorHandlerInline
            implements SectionLoader.SectionCallback {

        public SimpleDoctorsCallback() {
            super(requestSource, false);
        }

        @Override
        public void onSectionLoaded(List localizedValues, SelectOption defaultOption) {
            // The default option counts as the selected doctor until the user picks another.
            selectedDoctor = defaultOption;
            requestSource.getView().hideLoading();
            view.showDoctorPicker(new EpisodeReference(assignParams, filter), localizedValues, defaultOption);
        }

    }

    public AssignSimplePresenter(AuthFlowController requestSource,
                                 SectionLoader assignApi,
                                 PinFlowController resourcesApi,
                                 DetailLoader listApi,
                                 ContentLoader assignService) {
        this.requestSource = requestSource;
        this.assignApi = assignApi;
        this.resourcesApi = resourcesApi;
        this.listApi = listApi;
        this.assignService = assignService;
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
     * Reached only through the PIN listener in assign, which checked that both selections were
     * non-null when the check started.
     */
    private void assignDoctor() {
        requestSource.getView().showLoading();
        // The patient's category and the doctor's id identify the assignment, sent with the stored
        // request, episode info, params and filter.
        assignService.load(request, episodeInfo, assignParams, filter, selectedPatient.getCategory(),
                selectedDoctor.getId(), new SimpleAssignCallback());
    }

    private class SimpleAssignCallback extends BaseErrorHandlerInline implements ContentLoader.ContentCallback {

        public SimpleAssignCallback() {
            super(requestSource, false);
        }

        @Override
        public void onLoaded(Booking params) {
            // Hides the global loading, closes the dialog, then reports the Booking; setCallbacks
            // must have run.
            requestSource.getView().hideLoading();
            view.hideProgress();
            callbacks.onDoctorAssigned(params);
        }

    }

    public void assign() {
        // Without both a doctor and a patient the call does nothing.
        if (selectedDoctor != null && selectedPatient != null) {
            // The dialog closes before the PIN check starts, whatever its result.
            view.hideProgress();
            // The listener maps the PIN flow's progress to the global loading indicator and starts
            // the assignment on acceptance; a retry does nothing.
            resourcesApi.setListener(new ActionCallback() {
                @Override
                public void onAccept() {
                    assignDoctor();
                }

                @Override
                public void onRetry() {
                }

                @Override
                public void hideProgress() {
                    requestSource.getView().hideLoading();
                }

                @Override
                public void showProgress() {
                    requestSource.getView().showLoading();
                }
            });
            resourcesApi.requestPinCheck(episodeInfo.getDescription());
        }
    }

    public void selectDoctor(SelectOption doctor) {
        this.selectedDoctor = doctor;
        requestSource.getView().showLoading();
        // Only the doctor and the current episode reference are sent; of the result only the
        // patient is used, and the other callback values are ignored.
        listApi.load(new EpisodeReference(assignParams, filter), null,
                doctor, null,
                new DetailLoader.DetailCallback() {

                    @Override
                    public void onDetailLoaded(FormField episodeInfo, Booking assignParams, Encounter filter,
                                               List worklist, GroupedItem patient) {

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
                        // selectedPatient is reset here, since selectedDoctor already holds the
                        // new choice.
                        clearPatient();
                    }
                });
    }

    public void cancelAssign() {
        // Only closes the dialog; selections are kept.
        view.hideProgress();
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

    public void setView(AssignSimpleView view) {
        this.view = view;
    }

    public void loadAssignment() {
        requestSource.getView().showLoading();
        // Entry point; the SimpleDoctorsCallback response opens the picker.
        assignApi.load(request, episodeInfo, filter, new SimpleDoctorsCallback());
    }
}
