/*
 * Resolves a patient case and gathers slot ranges, sections and defaults for it on a TaskExecutor,
 * reporting them through SlotSearchCallback. lookup wraps its arguments in a SlotLookupTask. Its
 * getName fetches the case and patient record, resets the doctor repository and drops the record's
 * children from it, lists data sources, fills in a summary when none was given, and then fetches
 * slot ranges, sections and defaults. getTitle unpacks the defaults map for onSlotsFound, passing
 * null where the filtered variant passes newly loaded doctors. SectionDefaults must be injected
 * into injectedListener before any lookup.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;
import java.util.Map;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.ClinicalRecord;
import app.model3.Department;
import app.model3.DataSource;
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
 * Looks up a patient case and loads its slot ranges, sections and defaults.
 * Uses {@link Department} to pick the hospitalization entry.
 */
public class SlotLookupService implements SlotSearch {

    private final TaskExecutor executor;
    private final PetitionListRepository slotRepository;
    private final ListRepository slotFilter;
    private final ListQueryFacade settings;
    private final CachedClinicalRepository doctorRepository;
    private final DataSource sessionStore;
    /**
     * The SectionRepository that lists data sources and picks a default summary.
     */
    private final SectionRepository slotCache;
    /**
     * The CaseLookup that resolves the case from an EpisodeReference.
     */
    private final CaseLookup listMapper;

    public SlotLookupService(TaskExecutor executor,
                             PetitionListRepository slotRepository,
                             ListRepository slotFilter,
                             ListQueryFacade settings,
                             CachedClinicalRepository doctorRepository,
                             DataSource sessionStore,
                             SectionRepository slotCache,
                             CaseLookup listMapper) {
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
        executor.execute(new SlotLookupTask(patientId, centerId, emitted, identity, planId, activeCenterId, summary, callback));
    }

    class SlotLookupTask implements TaskExecutor.Task {
        private final String patientId;
        private final String centerId;
        private final String emitted;
        private final String identity;
        private final String planId;
        private final String activeCenterId;
        /**
         * Not final because getName replaces a null summary with one derived from the record.
         */
        private PatientSummary summary;
        private final SlotSearchCallback callback;

        private AdmissionWithUnit caseInfo;
        private ClinicalRecord context;
        private List slotRanges;
        private List sections;
        private Map defaults;

        SlotLookupTask(String patientId, String centerId, String emitted, String identity, String planId, String activeCenterId, PatientSummary summary, SlotSearchCallback callback) {
            this.patientId = patientId;
            this.centerId = centerId;
            this.emitted = emitted;
            this.identity = identity;
            this.planId = planId;
            this.activeCenterId = activeCenterId;
            this.summary = summary;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // Built from the first three lookup arguments, with the fourth added by the reference:
            // lookup(a, b, c, d, …) gives EpisodeReference(PatientKey(a, b, c), d).
            PatientKey form = new PatientKey(patientId, centerId, emitted);
            EpisodeReference prev2 = new EpisodeReference(form, identity);

            // Must run first: every later step reads the case's id, unit or appointment.
            caseInfo = listMapper.fetchCase(prev2, false);

            context = doctorRepository.fetchPatient(caseInfo.getCaseId(), caseInfo.getUnit(), planId, activeCenterId, sessionStore.getName());

            // Reset repository state
            slotRepository.resetState();
            // Both calls run before getAllStored below, so the section query sees the stored list
            // after this reset and removal.
            slotRepository.removeList(context.getChildren());

            List dataSources = slotCache.findItems(caseInfo.getUnit(), context.getCode());

            // A caller-supplied summary is kept; only a null one is replaced by
            // findSectionOrDefault, using the record's summary and the data sources just loaded,
            // so this step must follow findItems.
            if (summary == null) {
                summary = slotCache.findSectionOrDefault(context.getSummary(), dataSources);
            }

            // The first data source whose name Department.isHospitalization accepts goes to
            // fetchRange together with the given or derived summary.
            PatientSummary availableDept = (PatientSummary) CollectionUtils.findFirstMatch(
                    dataSources, new AvailableSlotPredicate());

            slotRanges = slotFilter.fetchRange(caseInfo.getUnit(), summary, availableDept);

            // Load sections for the case's plan and the stored doctors
            sections = settings.fetchListByIds(
                    caseInfo.getUnit(),
                    caseInfo.getAppointment().getCode(),
                    slotRepository.getAllStored());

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
            // The third argument is always null here. Each default key holds a list whose first
            // element is passed, or null when the key is absent, and the final true fills the
            // isAppointment parameter.
            callback.onSlotsFound(caseInfo, context, null, slotRanges, sections, summary,
                (List) defaults.get("sections"), (List) defaults.get("center"),
                defaults.get("sectionDefault") != null ? (Integer) ((List) defaults.get("sectionDefault")).get(0) : null,
                defaults.get("centerDefault") != null ? (Integer) ((List) defaults.get("centerDefault")).get(0) : null,
                defaults.get("doctorDefault") != null ? (GroupedItem) ((List) defaults.get("doctorDefault")).get(0) : null,
                true);
        }

        /**
         * Static test behind AvailableSlotPredicate; it reads only the summary's name.
         */
        public static boolean isAvailable(PatientSummary summary) {
            return Department.isHospitalization(summary.getName());
        }
    }
    /**
     * Set by SlotLookupInjector after construction and read in every getName.
     */
    SectionDefaults injectedListener;
}
