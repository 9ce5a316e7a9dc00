/*
 * Loads the sections for a form, plan and stored doctors on a TaskExecutor and, for appointment
 * workflows, the defaults from SectionDefaults. SectionsLoadTask.getName reads the stored doctors
 * and fetches matching sections. In AI entry mode it also marks sections backed by stored settings
 * as required with the option's label as their condition, and then computes defaults if asked.
 * getTitle sends the sections and unpacked defaults to SectionsCallback, with null for every
 * default outside appointment mode. The two static tests here back SectionMatchPredicate and
 * SectionDoctorPredicate.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.attempts.AttemptCounter;
import app.model3.EntryMode;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.MedicalNode;
import app.model3.PatientSummary;
import app.model3.PetitionSnapshot;
import app.model3.SelectOption;
import app.model3.ValidationRules;
import app.model3.Worker;
import app.repository.ListQueryFacade;
import app.repository.PetitionListRepository;
import app.usecase.ErrorListener;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads sections for a form and, in appointment workflows, their defaults.
 */
public class SectionsLoader {

    private final TaskExecutor taskExecutor;
    private final ListQueryFacade sectionRepository;
    private final PetitionListRepository doctorRepository;
    private final SectionDefaults defaultsLoader;

    public SectionsLoader(TaskExecutor taskExecutor,
                          PetitionListRepository doctorRepository,
                          ListQueryFacade sectionRepository,
                          SectionDefaults defaultsLoader) {
        this.taskExecutor = taskExecutor;
        this.sectionRepository = sectionRepository;
        this.doctorRepository = doctorRepository;
        this.defaultsLoader = defaultsLoader;
    }

    /**
     * Loads sections asynchronously.
     *
     * @param form          Form to load sections for
     * @param centerId      Selected center ID
     * @param planId        Selected plan ID
     * @param worker        Selected worker
     * @param data          Patient summary
     * @param isAppointment Flag indicating if this is an appointment workflow
     * @param options       Entry mode
     * @param callback      Callback with results
     */
    public void loadSections(FormField form, String centerId, String planId, Worker worker,
                             PatientSummary data, boolean isAppointment, EntryMode options, SectionsCallback callback) {
        taskExecutor.execute(new SectionsLoadTask(form, centerId, planId, worker, data, isAppointment, options, callback));
    }

    public interface SectionsCallback extends ErrorListener {
        void onSectionsLoaded(List sections, List sectionsByPlan, List centers, Integer defaultPlanIndex, Integer defaultCenterIndex, GroupedItem defaultContract);
    }

    class SectionsLoadTask implements TaskExecutor.Task {
        private final FormField form;
        private final String centerId;
        private final String planId;
        private final Worker worker;
        private final PatientSummary data;
        private final boolean isAppointment;
        private final EntryMode mode;
        private final SectionsCallback callback;

        private List sections;
        private Map defaults;

        public SectionsLoadTask(FormField form, String centerId, String planId, Worker worker,
                                PatientSummary data, boolean isAppointment, EntryMode options,
                                SectionsCallback callback) {
            this.form = form;
            this.centerId = centerId;
            this.planId = planId;
            this.worker = worker;
            this.data = data;
            this.isAppointment = isAppointment;
            this.mode = options;
            this.callback = callback;
        }

        /**
         * True only for a non-null snapshot whose petition ids contain the node's id; a null
         * snapshot, e.g. when no stored settings exist, matches nothing.
         */
        public static boolean isSectionMatch(PetitionSnapshot snapshot, MedicalNode node) {
            return snapshot != null && snapshot.getPetitionIds().contains(node.getId());
        }

        /**
         * Matches a rule with the option's id whose firstConditionOf value differs from the
         * option's label. For example, option id 7 with label X matches rule 7 with first
         * condition Y, but not a rule 7 for which firstConditionOf gives X.
         */
        public static boolean isDoctorMatch(SelectOption option, ValidationRules rules) {
            return option.getId().equals(rules.getRuleId()) && !option.getLabel().equals(rules.firstConditionOf(rules));
        }

        @Override
        public void getName() throws DataSourceException {
            // Load stored doctors (raw)
            List storedDoctors = doctorRepository.getAllStored();
            // With no stored doctors nothing is fetched and sections stays null, which getTitle
            // passes to the callback as is.
            if (!storedDoctors.isEmpty()) {
                // Load sections matching the plan and stored doctors
                sections = sectionRepository.fetchListByIds(form, planId, storedDoctors);

                // Mark sections of doctors preselected by the stored settings as required
                if (mode.isArtificialIntelligence()) {
                    // Settings are keyed by the form description, centerId and planId; the result
                    // may be null, which the guard below handles.
                    PetitionSnapshot aiSettings = doctorRepository.fetchSettings(
                            form.getDescription(), centerId, planId, false);

                    // aiSection only serves as a gate: the loop runs only when at least one stored
                    // doctor's id appears in the settings' petition ids.
                    MedicalNode aiSection = (MedicalNode) CollectionUtils.findFirstMatch(storedDoctors, new SectionMatchPredicate(aiSettings));

                    // Needs settings, a matching stored doctor and a non-empty question list;
                    // otherwise no section is changed.
                    if (aiSettings != null && aiSection != null && !CollectionUtils.isEmptyList(aiSettings.getQuestions())) {
                        for (SelectOption aiDoctor : (List<SelectOption>) aiSettings.getQuestions()) {
                            SectionDoctorPredicate predicate = new SectionDoctorPredicate(aiDoctor);
                            // Only the first matching section per question is changed; others with
                            // the same rule id are left as loaded.
                            ValidationRules section = (ValidationRules) CollectionUtils.findFirstMatch(sections, predicate);
                            if (section != null) {
                                // Conditions become an immutable one-element list holding the
                                // option's label.
                                section.setConditions(Collections.singletonList(aiDoctor.getLabel()));
                                section.setRequired(true);
                            }
                        }
                    }
                }
            }

            // Defaults are computed even when no stored doctors exist; outside appointment mode
            // defaults stays null, and getTitle then never reads it.
            if (isAppointment) {
                defaults = defaultsLoader.computeDefaults(form, worker, data);
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void onError(DataSourceException exception) {
            // Only the source error reaches the callback.
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getTitle() {
            // Each default key holds a list whose first element is passed; outside appointment
            // mode, or when a key is absent, null is passed. For example, isAppointment false
            // gives null for all five defaults without touching defaults.
            callback.onSectionsLoaded(
                    sections,
                    !isAppointment ? null : (List) defaults.get("sections"),
                    !isAppointment ? null : (List) defaults.get("center"),
                    !isAppointment || defaults.get("sectionDefault") == null ? null : (Integer) ((List) defaults.get("sectionDefault")).get(0),
                    !isAppointment || defaults.get("centerDefault") == null ? null : (Integer) ((List) defaults.get("centerDefault")).get(0),
                    !isAppointment || defaults.get("doctorDefault") == null ? null : (GroupedItem) ((List) defaults.get("doctorDefault")).get(0));
        }
    }
}
