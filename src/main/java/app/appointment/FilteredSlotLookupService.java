/*
 * Resolves a patient case and gathers what is needed to book slots for it, on a TaskExecutor.
 * lookup wraps its arguments in a FilteredSlotLookupTask whose getName runs a fixed chain: it
 * fetches the case and the patient record for it, loads stored doctors the record lacks, replaces
 * the record's items, and picks a hospitalization entry from the data sources. It then fetches
 * slot ranges, sections and defaults. getTitle unpacks the defaults map and hands everything to
 * SlotSearchCallback.onSlotsFound, while errors go to onError unchanged. SectionDefaults must be
 * injected into injectedListener before any lookup, since getName calls it.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.ClinicalRecord;
import app.model3.DataSource;
import app.model3.Department;
import app.model3.GroupedItem;
import app.model3.PatientKey;
import app.model3.PatientSummary;
import app.model3.EpisodeReference;
import app.repository.CachedClinicalRepository;
import app.repository.ListQueryFacade;
import app.repository.ListRepository;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

/**
 * Looks up a patient case and loads its slot ranges, sections and defaults,
 * also loading stored doctors that the patient record does not contain yet.
 * Uses {@link Department} to pick the hospitalization entry.
 */
public class FilteredSlotLookupService implements SlotSearch {

    private final TaskExecutor executor;
    private final PetitionListRepository slotRepository;
    private final ListRepository slotFilter;
    private final ListQueryFacade settings;
    private final CachedClinicalRepository doctorRepository;
    private final DataSource sessionStore;
    /**
     * Resolves the case from an EpisodeReference; used once per task.
     */
    private final CaseLookup slotCache;
    /**
     * The SectionRepository that lists data sources for a unit and subject.
     */
    private final SectionRepository listMapper;

    public FilteredSlotLookupService(TaskExecutor executor,
                                     PetitionListRepository slotRepository,
                                     ListRepository slotFilter,
                                     ListQueryFacade settings,
                                     CachedClinicalRepository doctorRepository,
                                     DataSource sessionStore,
                                     CaseLookup slotCache,
                                     SectionRepository listMapper) {
        this.executor = executor;
        this.slotRepository = slotRepository;
        this.slotFilter = slotFilter;
        this.settings = settings;
        this.doctorRepository = doctorRepository;
        this.sessionStore = sessionStore;
        this.slotCache = slotCache;
        this.listMapper = listMapper;
    }

    @Override
    public void lookup(String patientId, String centerId, String emitted, String identity, String planId, String activeCenterId, PatientSummary summary, SlotSearchCallback callback) {
        // The first four arguments are passed in order to the task's patientId, firstName,
        // identity and centerId parameters.
        executor.execute(new FilteredSlotLookupTask(patientId, centerId, emitted, identity, planId, activeCenterId, summary, callback));
    }

    class FilteredSlotLookupTask implements TaskExecutor.Task {
        private final String patientId;
        private final String firstName;
        private final String identity;
        private final String centerId;
        private final String planId;
        private final String activeCenterId;
        private final SlotSearchCallback callback;

        private AdmissionWithUnit caseInfo;
        private ClinicalRecord context;
        private List newSlots;
        private List slotRanges;
        private List sections;
        private final PatientSummary summary;
        private Map defaults;

        FilteredSlotLookupTask(String patientId, String firstName, String identity, String centerId, String planId, String activeCenterId, PatientSummary summary, SlotSearchCallback callback) {
            this.patientId = patientId;
            this.firstName = firstName;
            this.identity = identity;
            this.centerId = centerId;
            this.planId = planId;
            this.activeCenterId = activeCenterId;
            this.callback = callback;
            this.summary = summary;
        }

        @Override
        public void getName() throws DataSourceException {
            // The key is built from the first three lookup arguments and the reference adds the
            // fourth, e.g. lookup(a, b, c, d, …) gives EpisodeReference(PatientKey(a, b, c), d).
            EpisodeReference prev2 = new EpisodeReference(new PatientKey(patientId, firstName, identity), centerId);

            // Must run first: every later step reads the case's id, unit or appointment.
            caseInfo = slotCache.fetchCase(prev2, false);

            context = doctorRepository.fetchPatient(caseInfo.getCaseId(), caseInfo.getUnit(), planId, activeCenterId, sessionStore.getName());

            // Load stored doctors the patient record does not contain yet
            List fullList = slotRepository.getAllStored();
            // Copies the full list so that removing the record's children leaves fullList intact
            // for the section query below.
            List slots = new ArrayList<>(fullList);
            slots.removeAll(context.getChildren());
            // newSlots stays null when every stored doctor is already in the record, and
            // onSlotsFound then receives that null.
            if (!CollectionUtils.isEmptyList(slots)) {
                newSlots = slotRepository.loadSubsetAlt(
                        caseInfo.getUnit(), context.getSubject(), slots);
            }
            // The record's items are then set to the repository's full item list, not to the
            // subset loaded above.
            slots = slotRepository.getItems(null);
            context.setItems(slots);

            List dataSources = listMapper.findItems(caseInfo.getUnit(), context.getSubject());

            // The first data source whose name Department.isHospitalization accepts is passed to
            // fetchRange alongside the caller's summary.
            PatientSummary availableDept = (PatientSummary) CollectionUtils.findFirstMatch(
                    dataSources, new DoctorAvailablePredicate());

            slotRanges = slotFilter.fetchRange(caseInfo.getUnit(), summary, availableDept);

            // Load sections for the case's plan and the stored doctors
            sections = settings.fetchListByIds(
                    caseInfo.getUnit(),
                    caseInfo.getAppointment().getCode(),
                    fullList);

            defaults = injectedListener.computeDefaultsForRequest(caseInfo, summary);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException exception) {
                callback.onError(exception);
        }

        @Override
        public void getTitle() {
            // Each default key holds a list whose first element is passed on, and an absent key
            // gives null. For example, a sectionDefault list of [2] passes 2 as the plan default.
            // The final true fills the isAppointment parameter.
            callback.onSlotsFound(caseInfo, context, newSlots, slotRanges, sections, summary,
                (List) defaults.get("sections"), (List) defaults.get("center"),
                defaults.get("sectionDefault") != null ? (Integer) ((List) defaults.get("sectionDefault")).get(0) : null,
                defaults.get("centerDefault") != null ? (Integer) ((List) defaults.get("centerDefault")).get(0) : null,
                defaults.get("doctorDefault") != null ? (GroupedItem) ((List) defaults.get("doctorDefault")).get(0) : null,
                true);
        }

        /**
         * Static test used by DoctorAvailablePredicate; it reads only the summary's name.
         */
        public static boolean isAvailable(PatientSummary summary) {
            return Department.isHospitalization(summary.getName());
        }
    }
    /**
     * Set by FilteredSlotLookupInjector after construction; it is not final and is read in every
     * getName.
     */
    SectionDefaults injectedListener;
}
