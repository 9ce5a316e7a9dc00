/*
 * Gathers everything an appointment form needs for one admission on a background task and hands it
 * to a SlotSearchCallback in a single call. lookup wraps the request in a FormLoadTask. Its
 * getName fetches the case, stored items, range and list data and the section defaults into the
 * task's own fields. getTitle reads those fields back out, so it depends on getName having
 * completed.
 */
package app.appointment;

import app.attempts.AttemptCounter;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;
import java.util.Map;

import app.model3.AdmissionWithUnit;
import app.model3.ClinicalRecord;
import app.model3.Department;
import app.model3.GroupedItem;
import app.model3.PatientSummary;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;

import app.repository.ListQueryFacade;
import app.repository.ListRepository;
import app.repository.PetitionListRepository;

public class AppointmentFormLoader implements SlotSearch {
    private final app.util2.TaskExecutor taskRunner;
    private final PetitionListRepository repository;
    private final ListRepository listRepository;
    private final ListQueryFacade listQuery;
    private final app.usecase.CaseLookup caseLookup;
    private final app.util2.SectionRepository sectionRepository;
    /**
     * Not set by the constructor and not final. getName calls computeDefaultsForRequest on it, so
     * it must be assigned before any FormLoadTask reaches that step.
     */
    SectionDefaults sectionDefaults;

    public AppointmentFormLoader(app.util2.TaskExecutor taskRunner, PetitionListRepository repository, ListRepository listRepository, ListQueryFacade listQuery, app.usecase.CaseLookup caseLookup, app.util2.SectionRepository sectionRepository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
        this.listRepository = listRepository;
        this.listQuery = listQuery;
        this.caseLookup = caseLookup;
        this.sectionRepository = sectionRepository;
    }

    @Override
    public void lookup(String type, String petId, String session, String admissionId, String unitId, String filter, PatientSummary patient, SlotSearchCallback callback) {
        // Returns at once, and results arrive only through the callback.
        taskRunner.execute(new FormLoadTask(type, petId, session, admissionId, patient, callback));
    }

    class FormLoadTask implements app.util2.TaskExecutor.Task {
        private final String type;
        private final String petId;
        private final String session;
        private final String admissionId;
        private final SlotSearchCallback callback;
        private final PatientSummary patient;
        private AdmissionWithUnit admission;
        private ClinicalRecord record;
        private List subset;
        private List rangeItems;
        private List listByIds;
        private Map results;

        FormLoadTask(String type, String petId, String session, String admissionId, PatientSummary patient, SlotSearchCallback callback) {
            this.type = type;
            this.petId = petId;
            this.session = session;
            this.admissionId = admissionId;
            this.callback = callback;
            this.patient = patient;
        }

        /**
         * Static so RecordPredicate can call it without a task instance.
         */
        public static boolean accepts(PatientSummary patient) {
            return Department.isHospitalization(patient.getName());
        }

        @Override
        public void getTitle() {
            // Each default is the first element of its list in results, or null when the key is
            // missing. For example, results holding sectionDefault as [12] and no centerDefault
            // give section default 12 and centre default null. The final argument is always true.
            callback.onSlotsFound(admission, record, subset, rangeItems, listByIds, patient,
                    (List) results.get("sections"),
                    (List) results.get("center"),
                    results.get("sectionDefault") != null ? (Integer) ((List) results.get("sectionDefault")).get(0) : null,
                    results.get("centerDefault") != null ? (Integer) ((List) results.get("centerDefault")).get(0) : null,
                    results.get("doctorDefault") != null ? (GroupedItem) ((List) results.get("doctorDefault")).get(0) : null,
                    true);
        }

        @Override
        public void onError(DataSourceException e) {
            // Passes the exception itself, where the other loaders in this package pass its source
            // error.
            callback.onError(e);
        }

        @Override
        public void getName() throws DataSourceException {
            // The case is fetched first because its unit and appointment feed every later query.
            EpisodeReference reference = new EpisodeReference(new ReferenceKey(type, petId, session), admissionId);
            admission = caseLookup.fetchCase(reference, false);
            List items = repository.getItems(null);
            // This is the first of the unit's section items for the appointment's long name that
            // RecordPredicate accepts. It goes to fetchRange together with the caller's patient.
            PatientSummary match = (PatientSummary) app.util2.CollectionUtils.findFirstMatch(
                    sectionRepository.findItems(admission.getUnit(), admission.getAppointment().getLongName()),
                    new RecordPredicate());
            rangeItems = listRepository.fetchRange(admission.getUnit(), patient, match);
            // Loaded once and shared by the two queries below, so both work from the same stored
            // list.
            List allStored = repository.getAllStored();
            listByIds = listQuery.fetchListByIds(admission.getUnit(), admission.getAppointment().getCode(), allStored);
            subset = repository.loadSubsetAlt(admission.getUnit(), admission.getAppointment().getLongName(), allStored);
            // A new record wraps the unfiltered items from getItems(null) as its children.
            record = new ClinicalRecord();
            record.setChildren(items);
            // Runs last. getTitle reads the keys sections, center, sectionDefault, centerDefault
            // and doctorDefault from this map.
            results = sectionDefaults.computeDefaultsForRequest(admission, patient);
        }

        @Override
        public AttemptCounter getSummary() {
            return app.util2.LoadingIndicatorFactory.create(this);
        }
    }
}
