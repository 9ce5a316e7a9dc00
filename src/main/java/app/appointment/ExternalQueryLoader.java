/*
 * Loads a case for the external consultations view. submit queues a task that builds an
 * EpisodeReference from three key parts and a value, then fetches the admission and reads the
 * repository's count and item list. It then finds the sections for the admission's unit and
 * appointment and picks the one named "Consultas Externas". getTitle passes the admission, items,
 * count, sections and that section to the SyncCallback.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.CaseKey;
import app.model3.PatientSummary;
import app.model3.EpisodeReference;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

public class ExternalQueryLoader implements PetitionSync {

    private final TaskExecutor executor;
    private final PetitionListRepository session;
    private final SectionRepository sectionRepository;
    private final CaseLookup caseLookup;

    public ExternalQueryLoader(TaskExecutor executor, PetitionListRepository session,
                               SectionRepository sectionRepository, CaseLookup caseLookup) {
        this.executor = executor;
        this.session = session;
        this.sectionRepository = sectionRepository;
        this.caseLookup = caseLookup;
    }

    /**
     * typeCode and statusCode are fixed by the PetitionSync signature but are not passed to the
     * task, so they have no effect in this loader.
     */
    @Override
    public void submit(String firstPart, String secondPart, String thirdPart, String value,
                       PatientSummary parent, String typeCode, String statusCode,
                       PetitionSync.SyncCallback callback) {
        executor.execute(new ExternalQueryLoadTask(firstPart, secondPart, thirdPart, value,
                parent, callback));
    }

    /**
     * Job that loads the case and its external query sections and passes them to the callback.
     */
    private class ExternalQueryLoadTask implements TaskExecutor.Task {

        private final String firstPart;
        private final String secondPart;
        private final String thirdPart;
        private final String value;
        private final PetitionSync.SyncCallback callback;
        /**
         * Starts as the parent given to submit and is replaced by the section found in getName, so
         * the parent is delivered only if getTitle runs without getName having finished.
         */
        private PatientSummary patient;
        private AdmissionWithUnit admission;
        private int count;
        private List sections;
        private List items;

        ExternalQueryLoadTask(String firstPart, String secondPart, String thirdPart, String value,
                              PatientSummary parent, PetitionSync.SyncCallback callback) {

            this.firstPart = firstPart;
            this.secondPart = secondPart;
            this.thirdPart = thirdPart;
            this.value = value;
            this.callback = callback;
            this.patient = parent;
        }

        /**
         * Passes the loaded data to the callback.
         */
        @Override
        public void getTitle() {
            callback.onSuccess(admission, items, count, sections, patient);
        }

        /**
         * Forwards callback on error.
         */
        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        /**
         * Loads specified query record provided by input args.
         */
        @Override
        public void getName() throws DataSourceException {

            EpisodeReference key = new EpisodeReference(new CaseKey(firstPart, secondPart, thirdPart), value);
            // The false argument is passed to fetchCase unchanged; the returned admission must be
            // non-null, because its unit and appointment are read below.
            admission = caseLookup.fetchCase(key, false);
            count = session.countAll();
            // A null argument goes to getItems; the count and the list come from two separate
            // repository calls.
            items = session.getItems(null);

            sections = sectionRepository.findItems(admission.getUnit(), admission.getAppointment().getLongName());
            // Here the section name is fixed, whereas PetitionDetailLoader takes it from the
            // clinical record's summary.
            patient = sectionRepository.findSectionOrDefault("Consultas Externas", sections);
        }

        /**
         * Returns the loading indicator for this job.
         */
        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
