/*
 * Runs two background jobs against a PetitionListRepository and SectionDefaults. loadSections
 * queues a SectionsTask that removes the treatment item and then computes a defaults map for the
 * admission and patient. Its getTitle unpacks that map into section and center lists plus optional
 * default section, center and doctor. loadCenter queues a CenterTask that only removes the item
 * and reports success with null. Both tasks forward failures as the exception's source error.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.appointment.SectionDefaults;
import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.GroupedItem;
import app.model3.PatientSummary;
import app.model3.TreatmentItem;
import app.repository.PetitionListRepository;
import app.usecase.ErrorListener;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;
import java.util.Map;

public class SectionLoader {

    private final PetitionListRepository repository;
    private final TaskExecutor scheduler;
    private final SectionDefaults defaults;

    public SectionLoader(PetitionListRepository repository, TaskExecutor scheduler,
                         SectionDefaults defaults) {
        this.repository = repository;
        this.scheduler = scheduler;
        this.defaults = defaults;
    }

    public void loadSections(TreatmentItem item, AdmissionWithUnit info,
                             PatientSummary patient, SectionsCallback callback) {
        scheduler.execute(new SectionsTask(item, info, patient, callback));
    }

    public void loadCenter(TreatmentItem item, ResultCallback callback) {
        scheduler.execute(new CenterTask(item, callback));
    }

    private class SectionsTask implements TaskExecutor.Task {
        private final TreatmentItem item;
        private final SectionsCallback callback;
        private final AdmissionWithUnit info;
        private final PatientSummary patient;
        /**
         * Map returned by computeDefaultsForRequest. getTitle reads the keys sections, center,
         * sectionDefault, centerDefault and doctorDefault from it, and null if getName has not set
         * it.
         */
        private Map data;

        SectionsTask(TreatmentItem item, AdmissionWithUnit info, PatientSummary patient,
                     SectionsCallback callback) {
            this.item = item;
            this.callback = callback;
            this.info = info;
            this.patient = patient;
        }

        @Override
        public void getTitle() {
            // Each default is the first element of its list when the key is present, else null.
            // Example: sectionDefault mapped to [3, 7] gives 3, and a missing key gives null. A
            // present key holding an empty list would throw IndexOutOfBoundsException.
            Integer defaultSection = data.get("sectionDefault") != null
                    ? ((List<Integer>) data.get("sectionDefault")).get(0) : null;
            Integer defaultCenter = data.get("centerDefault") != null
                    ? ((List<Integer>) data.get("centerDefault")).get(0) : null;
            GroupedItem defaultDoctor = data.get("doctorDefault") != null
                    ? ((List<GroupedItem>) data.get("doctorDefault")).get(0) : null;
            // sections and center go through as-is, so either is null when its key is absent.
            callback.onLoaded((List) data.get("sections"),
                    (List) data.get("center"),
                    defaultSection, defaultCenter, defaultDoctor);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The item is removed before the defaults are computed, so it stays removed even when
            // computeDefaultsForRequest throws.
            repository.removeItem(item);
            data = defaults.computeDefaultsForRequest(info, patient);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    private class CenterTask implements TaskExecutor.Task {
        private final TreatmentItem item;
        private final ResultCallback callback;

        CenterTask(TreatmentItem item, ResultCallback callback) {
            this.item = item;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() {
            // The same removal as SectionsTask, without computing defaults.
            repository.removeItem(item);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * onError comes from ErrorListener; SectionsTask.onError calls it with the exception's source
     * error.
     */
    public interface SectionsCallback extends ErrorListener {
        void onLoaded(List sections, List center,
                      Integer sectionDefault, Integer centerDefault, GroupedItem doctorDefault);
    }
}
