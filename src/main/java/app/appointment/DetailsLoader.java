/*
 * Gathers everything a slot search shows for one patient case and delivers it in a single
 * onSlotsFound call. lookup queues a DetailsTask. Its getName fetches the case, the consultation
 * pair, optional remote results driven by stored settings, the UI item list, the section subset, a
 * cached-entry flag and the defaults map; getTitle then unpacks the map into typed defaults.
 * sectionSource is not a constructor argument, and DetailsLoaderInjector.setSectionSource must
 * assign it before a task runs, because getName calls it last. The whole DataSourceException goes
 * to the callback.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import android.util.Pair;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.ClinicalRecord;
import app.model3.ErrorCode;
import app.model3.GroupedItem;
import app.model3.Item;
import app.model3.NameKey;
import app.model3.PatientSummary;
import app.model3.PetitionSnapshot;
import app.model3.EpisodeReference;
import app.repository.ScribeDataRepository;
import app.repository.ListRepository;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.StringUtils;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads form details and derived defaults.
 */
public class DetailsLoader implements SlotSearch {
    private final TaskExecutor executor;
    private final CaseLookup sourceRepository;
    private final ScribeDataRepository userRepository;
    private final PetitionListRepository patientRepository;
    private final ListRepository schedulerRepository;
    private final SectionRepository sessionSource;

    /**
     * Package-private so that DetailsLoaderInjector can assign it; it is null until then.
     */
    SectionDefaults sectionSource;

    public DetailsLoader(TaskExecutor executor,
                         CaseLookup sourceRepository,
                         ScribeDataRepository userRepository,
                         PetitionListRepository patientRepository,
                         ListRepository schedulerRepository,
                         SectionRepository sessionSource) {
        this.executor = executor;
        this.sourceRepository = sourceRepository;
        this.userRepository = userRepository;
        this.patientRepository = patientRepository;
        this.schedulerRepository = schedulerRepository;
        this.sessionSource = sessionSource;
    }

    @Override
    public void lookup(String firstName,
                       String secondName,
                       String thirdName,
                       String id,
                       String t1,
                       String t2,
                       PatientSummary patient,
                       SlotSearchCallback callback) {
        // The patient passed here is only a starting value, because getName replaces it with the
        // one from the consultation pair.
        executor.execute(new DetailsTask(firstName, secondName, thirdName, id, patient, callback));
    }

    private class DetailsTask implements TaskExecutor.Task {
        private final String firstName;
        private final String secondName;
        private final String thirdName;
        private final String id;
        private final SlotSearchCallback callback;

        /**
         * Not final, because getName overwrites the caller's patient with the first element of the
         * consultation pair.
         */
        private PatientSummary patient;

        private ClinicalRecord patientResult;
        private List sectionList;
        private List centerList;
        /**
         * Holds the result of isCachedEntryPresent for this case and is passed as the last
         * callback argument.
         */
        private boolean validFlag;

        /**
         * Raw defaults from SectionDefaults, keyed by "sections", "center", "sectionDefault",
         * "centerDefault" and "doctorDefault"; each of the last three holds a list whose first
         * element is the value.
         */
        private Map defaults;
        private AdmissionWithUnit bookingResult;

        DetailsTask(String firstName, String secondName, String thirdName, String id, PatientSummary patient, SlotSearchCallback callback) {
            this.firstName = firstName;
            this.secondName = secondName;
            this.thirdName = thirdName;
            this.id = id;
            this.callback = callback;
            this.patient = patient;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {
            // Each single default is element 0 of its list, cast, or null when the key is absent;
            // a "sectionDefault" entry of [3] yields Integer 3. The fifth argument is always null,
            // and sectionList stays null when getName found no UI items.
            callback.onSlotsFound(bookingResult, patientResult, sectionList, centerList, null,
                    patient,
                    (List) defaults.get("sections"), (List) defaults.get("center"),
                    defaults.get("sectionDefault") != null ? (Integer) ((List) defaults.get("sectionDefault")).get(0) : null,
                    defaults.get("centerDefault") != null ? (Integer) ((List) defaults.get("centerDefault")).get(0) : null,
                    defaults.get("doctorDefault") != null ? (GroupedItem) ((List) defaults.get("doctorDefault")).get(0) : null,
                    validFlag);
        }

        @Override
        public void onError(DataSourceException e) {
            // Unlike the other loaders here, this one forwards the exception itself rather than
            // getSourceError().
            callback.onError(e);
        }

        @Override
        public void getName() throws DataSourceException {
            EpisodeReference reference = new EpisodeReference(new NameKey(firstName, secondName, thirdName), id);
            bookingResult = sourceRepository.fetchCase(reference, false);
            // Captured now for the cached-entry check at the end of getName.
            String p = bookingResult.getWorker().getUnit();
            Pair pairRes = schedulerRepository.fetchConsultationPair(sessionSource, bookingResult.getUnit(), bookingResult.getAppointment());
            patient = (PatientSummary) pairRes.first;
            centerList = (List) pairRes.second;
            // Looked up before the settings fetch, but required only when the settings list
            // petition ids.
            Item item = bookingResult.getWorker().findAssignment(secondName);
            // Starts as an empty list, so updateUi below still receives a list when no remote
            // query runs.
            List result = new ArrayList<>();
            // Any exception from the settings fetch or the remote query is passed on to the
            // caller. Request may still be null when no settings are found.
            PetitionSnapshot request = patientRepository.fetchSettings(
                    bookingResult.getUnit().getDescription(),
                    bookingResult.getBooking().getDisplayKey(),
                    bookingResult.getAppointment().getCode(), false);
            // The remote query runs only when settings exist and list at least one petition id;
            // otherwise result stays empty.
            if (request != null && !CollectionUtils.isEmptyList(request.getPetitionIds())) {
                // No active assignment matches the name: reported through onError.
                if (item == null) {
                    throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
                }
                // Uses the surname of the patient just taken from the consultation pair, not the
                // one passed to lookup.
                result = userRepository.queryRemote(
                        bookingResult.getUnit(),
                        item.getId(),
                        patient.getSurname(),
                        request.getPetitionIds());
            }

            // The order is fixed: the UI state is reset and cleared, then filled with result, and
            // only then read back through getUiItem.
            patientRepository.resetState();
            patientRepository.clearUiState();
            patientRepository.updateUi(result);
            List items = patientRepository.getUiItem(null);
            patientResult = new ClinicalRecord();
            patientResult.setChildren(items);

            // With no items, sectionList stays null and no settings values are copied onto
            // patientResult.
            if (!CollectionUtils.isEmptyList(items)) {
                List stored = patientRepository.listUiItems();
                sectionList = patientRepository.loadSubsetAlt(
                        bookingResult.getUnit(), bookingResult.getAppointment().getLongName(), stored);
                // Each settings value that is present is copied along with its flag: reason sets
                // signed, date order sets active, and priority sets urgent.
                if (request != null) {
                    if (!StringUtils.isEmpty(request.getReason())) {
                        patientResult.setComment(request.getReason());
                        patientResult.setSigned(true);
                    }
                    if (request.getDateOrder() != null) {
                        patientResult.setDate(request.getDateOrder());
                        patientResult.setActive(true);
                    }
                    if (!StringUtils.isEmpty(request.getPriority())) {
                        patientResult.setNotes(request.getPriority());
                        patientResult.setUrgent(true);
                    }
                }
            }

            // Uses firstName, the booking display key, id, secondName and the worker unit captured
            // at the start of getName.
            validFlag = userRepository.isCachedEntryPresent(
                    firstName, bookingResult.getBooking().getDisplayKey(), id, secondName, p);

            // Needs sectionSource to have been set through DetailsLoaderInjector, and uses the
            // case together with the patient taken from the consultation pair.
            defaults = sectionSource.computeDefaultsForRequest(bookingResult, patient);
        }
    }
}
