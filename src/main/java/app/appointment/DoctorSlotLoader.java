/*
 * Loads a doctor's slot list from CachedClinicalRepository on a TaskExecutor, filtered by the
 * form, the petition's observations and the accepted plan and vehicle lists. submitLoad captures
 * every argument in a SlotLoadTask. Its getName picks one of two repository queries depending on
 * the section and the day-appointment flag and fails on an empty result, and getTitle passes the
 * stored list to onSuccess. Errors reach the callback as their source error.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.Petition;
import app.repository.CachedClinicalRepository;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads slots for a doctor asynchronously.
 * Reports {@code DATA_NOT_FOUND} when no slots are found.
 */
public class DoctorSlotLoader {

    private final TaskExecutor taskExecutor;
    private final CachedClinicalRepository repository;

    public DoctorSlotLoader(TaskExecutor taskExecutor, CachedClinicalRepository repository) {
        this.taskExecutor = taskExecutor;
        this.repository = repository;
    }

    /**
     * Asynchronously loads slots for the given doctor and filter.
     *
     * @param form              Form
     * @param selectedDoctor    Selected doctor
     * @param selectedSection   Selected section, may be null
     * @param enteredFilterInfo Filter information
     * @param isDayAppointment  Flag for day appointment mode
     * @param acceptedPlans     First filter list
     * @param acceptedVehicles  Second filter list
     * @param callback          Callback to receive results or errors
     */
    public void submitLoad(
            FormField form,
            Booking selectedDoctor,
            Encounter selectedSection,
            Petition enteredFilterInfo,
            boolean isDayAppointment,
            List acceptedPlans,
            List acceptedVehicles,
            ResultCallback callback) {
        // Every argument is captured as given; the section may be null, which sends the task to
        // the query without a section.
        taskExecutor.execute(new SlotLoadTask(
                form, selectedDoctor, selectedSection, enteredFilterInfo,
                isDayAppointment, acceptedPlans, acceptedVehicles, callback
        ));
    }

    private class SlotLoadTask implements TaskExecutor.Task {
        private final FormField form;
        /**
         * Holds the selectedDoctor argument; only its id is used, as the doctor key in both
         * queries.
         */
        private final Booking probeDoctor;
        private final Encounter selectedSection;
        private final Petition enteredFilterInfo;
        private final boolean isDayAppointment;
        private final List acceptedPlans;
        private final List acceptedVehicles;
        private final ResultCallback callback;

        /**
         * Filled by getName and read by getTitle, so getTitle relies on getName having completed
         * without throwing.
         */
        private List slots;

        @Override
        public void getName() throws DataSourceException {
            // The section is used only when present and not in day-appointment mode. For example,
            // a selected section with isDayAppointment true still takes the else branch, so the
            // section is ignored.
            if (selectedSection != null && !isDayAppointment) {
                slots = repository.fetchPatientGroup(
                        form,
                        probeDoctor.getId(),
                        selectedSection.getLongName(),
                        enteredFilterInfo.getObservations(),
                        acceptedPlans,
                        acceptedVehicles
                );
            } else {
                slots = repository.fetchPatientGroupList(
                        form,
                        probeDoctor.getId(),
                        enteredFilterInfo.getObservations(),
                        acceptedPlans,
                        acceptedVehicles
                );
            }

            // An empty result, as CollectionUtils.isEmptyList judges it, becomes a DATA_NOT_FOUND
            // error instead of a success with no slots.
            if (CollectionUtils.isEmptyList(slots)) {
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException exception) {
            // Only the source error is forwarded; the callback never sees the DataSourceException
            // wrapper.
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getTitle() {
            callback.onSuccess(slots);
        }

        private SlotLoadTask(FormField form, Booking probeDoctor, Encounter selectedSection, Petition enteredFilterInfo, boolean isDayAppointment, List acceptedPlans, List acceptedVehicles, ResultCallback callback) {
            this.form = form;
            this.probeDoctor = probeDoctor;
            this.selectedSection = selectedSection;
            this.enteredFilterInfo = enteredFilterInfo;
            this.isDayAppointment = isDayAppointment;
            this.acceptedPlans = acceptedPlans;
            this.acceptedVehicles = acceptedVehicles;
            this.callback = callback;
        }
    }
}
