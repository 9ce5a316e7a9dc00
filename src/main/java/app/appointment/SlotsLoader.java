/*
 * Builds the section, center and doctor lists, plus defaults, for one encounter on the task
 * executor. load queues a SlotsTask. Its getName reads the stored sections, derives doctors and
 * centers from them when any exist, appends UI items not already present and asks SectionDefaults
 * for defaults. getTitle unpacks the defaults map and calls onSlotsLoaded. defaultsSource comes
 * from SlotsLoaderInjector rather than the constructor, and must be set before a task runs.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.GroupedItem;
import app.model3.PatientSummary;
import app.model3.TreatmentItem;
import app.model3.Worker;
import app.repository.ListQueryFacade;
import app.repository.PetitionListRepository;
import app.usecase.ErrorListener;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;
import java.util.Map;

/**
 * Loads slots data asynchronously.
 */
public class SlotsLoader {
    private final TaskExecutor executor;
    private final PetitionListRepository repository;
    private final ListQueryFacade sectionSource;

    /**
     * Null until SlotsLoaderInjector.setDefaultsSource assigns it.
     */
    SectionDefaults defaultsSource;

    public SlotsLoader(TaskExecutor executor, PetitionListRepository repository, ListQueryFacade sectionSource) {
        this.executor = executor;
        this.repository = repository;
        this.sectionSource = sectionSource;
    }

    public void load(FormField context, Worker worker, Encounter appointment, PatientSummary patient, SlotsCallback callback) {
        executor.execute(new SlotsTask(context, worker, appointment, patient, callback));
    }

    public interface SlotsCallback extends ErrorListener {
        void onSlotsLoaded(List sections, List centers, List groupedDoctors, List defaultGroupedDoctors,
                           List defaultGroupedCenters,
                           Integer defaultRawSection, Integer defaultRawCenter,
                           GroupedItem defaultGroupedDoctor);
    }

    private class SlotsTask implements TaskExecutor.Task {
        private final FormField context;
        private final Worker worker;
        private final Encounter appointment;
        private final PatientSummary patient;
        private final SlotsCallback callback;

        private List sections;
        private List centers;
        private List sectionDoctors;

        private Map defaults;

        public SlotsTask(FormField context, Worker worker, Encounter appointment, PatientSummary patient, SlotsCallback callback) {
            this.context = context;
            this.worker = worker;
            this.appointment = appointment;
            this.patient = patient;
            this.callback = callback;
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        @Override
        public void getTitle() {
            // The map keys match those in DetailsLoader: each single default is element 0 of its
            // list, or null when the key is absent. sectionDoctors and centers are null when no
            // stored sections were found.
            callback.onSlotsLoaded(sections, centers, sectionDoctors, (List) defaults.get("sections"),
                    (List) defaults.get("center"),
                    defaults.get("sectionDefault") != null ? (Integer) ((List) defaults.get("sectionDefault")).get(0) : null,
                    defaults.get("centerDefault") != null ? (Integer) ((List) defaults.get("centerDefault")).get(0) : null,
                    defaults.get("doctorDefault") != null ? (GroupedItem) ((List) defaults.get("doctorDefault")).get(0) : null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            sections = repository.getItems(null);

            // Doctors and centers both come from the same stored list; doctors use the
            // appointment's code and centers its long name.
            if (!CollectionUtils.isEmptyList(sections)) {
                List stored = repository.getAllStored();
                sectionDoctors = sectionSource.fetchListByIds(context, appointment.getCode(), stored);
                centers = repository.loadSubsetAlt(context, appointment.getLongName(), stored);

            }

            List others = repository.getUiItem(null);
            // The merge keeps order and skips duplicates by equals, so sections [A, B] with UI
            // items [B, C] become [A, B, C]. The list returned by getItems is changed in place.
            for (TreatmentItem other : (List<TreatmentItem>) others) {
                if (!sections.contains(other)) {
                    sections.add(other);
                }
            }
            // Computed from context, worker and patient only; the lists built above are not
            // inputs.
            defaults = defaultsSource.computeDefaults(context, worker, patient);
        }
    }
}
