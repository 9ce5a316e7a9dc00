/*
 * Creates a petition in the background: createPetition packs its arguments into a PetitionTask and
 * hands it to the TaskExecutor. The task's getName does the work: it reads stored doctors, fetches
 * the schedule list, collects the codes of interconsultation groups and, when the visit filters
 * have an active or pending item, syncs them. Every attempt is logged under "petition_create";
 * success also raises the petitions screen's reload flag and resets the repository. getTitle
 * reports full or partial success from fields getName set, and onError forwards a
 * DataSourceException's source error. All collaborators are injected fields.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model3.AdmissionWithUnit;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ProcedureGroup;
import app.model3.ClinicalRecord;
import app.model3.DataSource;
import app.model3.FormField;
import app.model3.ValoratorService;
import app.model3.ValoratorUser;
import app.model3.PatientSummary;
import app.model3.VisitFilters;
import app.model3.Worker;

import app.repository.CachedClinicalRepository;
import app.repository.ItemService;
import app.repository.PetitionListRepository;

import app.usecase.StateSaver;

import app.events.ResourceProvider;

import app.util2.CollectionUtils;
import app.util2.DescriptionFormatter;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import app.ui4.EpisodePetitionsFragment;

import app.cart.InterconsultationChecker;

import app.attempts.AttemptCounter;

public class PetitionCreatorImpl implements PetitionCreator {
    /**
     * These fields are set by PetitionCreatorInjector, not by a constructor, so they stay null
     * until injection.
     */
    CachedClinicalRepository petitionService;
    TaskExecutor executor;
    PetitionListRepository dataService;
    ItemService petitionRepository;
    StateSaver eventLogger;
    DataSource userInfo;
    ResourceProvider settings;

    @Override
    public void createPetition(final FormField unit, final Booking request, final String centerId, final Encounter appointment, final Worker state, final PatientSummary session, final ValoratorService timeSlot, final ValoratorUser filter, final ClinicalRecord area, final VisitFilters center, final String sectionId, final String intervalId, final ArrayList department, final List doctorId, final PetitionCallback callback) {
        this.executor.execute(new PetitionTask(unit, request, centerId, appointment, state, area, center, sectionId, intervalId, session, timeSlot, filter, doctorId, callback));
    }

    /**
     * Unpacks unit, booking, appointment and worker from the AdmissionWithUnit and forwards them,
     * with the other arguments, to createPetition.
     */
    public void createPetitionFromRequest(AdmissionWithUnit workflowData, String centerId, PatientSummary session, ValoratorService timeSlot, ValoratorUser filter, ClinicalRecord area, VisitFilters center, String sectionId, String intervalId, ArrayList department, List doctorId, PetitionCallback callback) {
        createPetition(workflowData.getUnit(), workflowData.getBooking(), centerId, workflowData.getAppointment(), workflowData.getWorker(), session, timeSlot, filter, area, center, sectionId, intervalId, department, doctorId, callback);
    }

    /**
     * Holds the inputs plus the outcome fields doctors, results and fallbackNeeded, which getName
     * writes and getTitle reads.
     */
    private class PetitionTask implements TaskExecutor.Task {
        private final String centerId;
        private final Encounter date;
        private final PatientSummary filter;
        private final ValoratorService timeSlot;
        private final ClinicalRecord settings;
        private final String userId;
        private final String centerKey;
        private final VisitFilters session;
        private final ValoratorUser slot;
        private final PetitionCallback callback;
        private final Worker state;
        private final Booking centerData;
        private final FormField request;
        private final List sectionList;
        /**
         * Set when syncItems fails, turning the reported outcome into partial success.
         */
        private boolean fallbackNeeded;
        private List results;
        private List doctors;

        /**
         * Stores each argument under the field it is mapped to here, for example unit into request
         * and sectionId into userId; the rest of the task reads those fields.
         */
        PetitionTask(FormField unit, Booking request, String centerId, Encounter appointment, Worker state, ClinicalRecord area, VisitFilters center, String sectionId, String intervalId, PatientSummary session, ValoratorService timeSlot, ValoratorUser filter, List doctorId, PetitionCallback callback) {
            this.request = unit;
            this.state = state;
            this.centerData = request;
            this.centerId = centerId;
            this.date = appointment;
            this.settings = area;
            this.session = center;
            this.userId = sectionId;
            this.centerKey = intervalId;
            this.filter = session;
            this.timeSlot = timeSlot;
            this.slot = filter;
            this.sectionList = doctorId;
            this.callback = callback;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException e) {
            this.callback.onError(e.getSourceError());
        }

        @Override
        public void getTitle() {
            if (this.fallbackNeeded) {
                this.callback.onPartialSuccess(this.doctors, this.results);
            } else {
                this.callback.onSuccess(this.doctors, this.results);
            }
        }

        @Override
        public void getName() throws DataSourceException {
            // Stored doctors are read first because they are passed into fetchScheduleList and
            // also returned to the callback.
            this.doctors = PetitionCreatorImpl.this.dataService.getAllStored();
            // Log parameters for the attempt; a "log" entry is added only when the fetch fails.
            HashMap stateParams = new HashMap<>();
            stateParams.put("user_name", this.state.getUnit());
            stateParams.put("area_id", this.userId);
            stateParams.put("center_id", this.centerKey);
            try {
                CachedClinicalRepository cachedRepository = PetitionCreatorImpl.this.petitionService;
                FormField formField = this.request;
                Encounter appointment2 = this.date;
                // The appointment's episode id, which the request sends as its episode, takes
                // precedence. The centerId argument is used only when there is no appointment.
                List fetchScheduleList = cachedRepository.fetchScheduleList(formField, appointment2 == null ? this.centerId : appointment2.getEpisodeId(), this.settings, this.filter, this.timeSlot, this.slot, this.doctors, this.sectionList, PetitionCreatorImpl.this.settings.getAppName());
                this.results = fetchScheduleList;
                // With an empty result list the interconsultation scan and sync are skipped, but
                // the attempt is still logged and the reload steps still run.
                if (!CollectionUtils.isEmptyList(fetchScheduleList)) {
                    List interConsultations = new ArrayList<>();
                    // Every result is cast to ProcedureGroup, so any other element type throws
                    // ClassCastException.
                    for (ProcedureGroup listItemWrapper : (List<ProcedureGroup>) this.results) {
                        // Only groups whose name the checker accepts contribute their code to the
                        // sync.
                        if (InterconsultationChecker.isInterconsultation(listItemWrapper.getName())) {
                            interConsultations.add(listItemWrapper.getCode());
                        }
                    }
                    // The sync runs only when the visit filters report an active or pending item,
                    // even if no interconsultation codes were found.
                    if (this.session.hasActiveOrPending()) {
                        try {
                            PetitionCreatorImpl.this.petitionRepository.syncItems(this.state.getUnit(), this.request, this.centerData, this.filter, PetitionCreatorImpl.this.userInfo.getName(), interConsultations, this.session);
                        } catch (DataSourceException ex) {
                            this.fallbackNeeded = true;
                        }
                    }
                }
            } catch (DataSourceException ex2) {
                stateParams.put("log", new DescriptionFormatter().formatDescription(this.state.getUnit(), ex2.getSourceError()));
                PetitionCreatorImpl.this.eventLogger.saveState("petition_create", stateParams);
                throw ex2;
            }
            // Success path: the log is saved without a "log" entry.
            PetitionCreatorImpl.this.eventLogger.saveState("petition_create", stateParams);
            // Static flag shared with EpisodePetitionsFragment, so it affects every instance of
            // that screen.
            EpisodePetitionsFragment.needsReload = true;
            // Clears the repository's state after the schedule has been created.
            PetitionCreatorImpl.this.dataService.resetState();
        }
    }
}
