/*
 * Loads a case together with its clinical record and matching sections for the petition detail
 * view. submit maps its eight arguments onto a task. The task's getName builds an
 * EpisodeReference, fetches the admission and reads the repository count and items. It then asks
 * the clinical repository for the record, using the admission's worker and unit and the current
 * user name, looks up sections by the record's code and picks the one named by the record's
 * summary. getTitle sends all five results to the SyncCallback.
 */
package app.appointment;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.CaseKey;
import app.model3.ClinicalRecord;
import app.model3.DataSource;
import app.model3.PatientSummary;
import app.model3.EpisodeReference;
import app.repository.CachedClinicalRepository;
import app.repository.PetitionListRepository;
import app.usecase.CaseLookup;
import app.util2.LoadingIndicatorFactory;
import app.util2.SectionRepository;
import app.util2.TaskExecutor;

public class PetitionDetailLoader implements PetitionSync {

    private final TaskExecutor executor;
    private final PetitionListRepository session;
    private final CachedClinicalRepository petitionService;
    private final DataSource userProvider;
    private final SectionRepository sectionRepository;
    private final CaseLookup caseLookup;

    public PetitionDetailLoader(TaskExecutor executor, PetitionListRepository session,
                                CachedClinicalRepository petitionService, DataSource userProvider,
                                SectionRepository sectionRepository, CaseLookup caseLookup) {
        this.executor = executor;
        this.session = session;
        this.petitionService = petitionService;
        this.userProvider = userProvider;
        this.sectionRepository = sectionRepository;
        this.caseLookup = caseLookup;
    }

    @Override
    public void submit(String category, String item, String payload, String confidentiality,
                       PatientSummary parent, String database, String unit, PetitionSync.SyncCallback callback) {
        // Arguments map by position: category, item, payload and confidentiality become the three
        // key parts and the value, database becomes typeCode and unit becomes statusCode. For
        // example, submit with database "D" and unit "U" gives typeCode "D" and statusCode "U".
        executor.execute(new PetitionDetailLoadTask(category, item, payload, confidentiality,
                database, unit, parent, callback));
    }

    /**
     * Job that loads the case, its record and sections and passes them to the callback.
     */
    private class PetitionDetailLoadTask implements TaskExecutor.Task {

        private final String firstPart;
        private final String secondPart;
        private final String thirdPart;
        private final String value;
        private final String typeCode;
        private final String statusCode;
        private final PetitionSync.SyncCallback callback;
        /**
         * Starts as the parent from submit and is overwritten in getName by the section chosen for
         * the record.
         */
        private PatientSummary patient;
        private AdmissionWithUnit admission;
        private int count;
        private List sections;
        private List items;

        PetitionDetailLoadTask(String firstPart, String secondPart, String thirdPart, String value,
                               String typeCode, String statusCode, PatientSummary patient, PetitionSync.SyncCallback callback) {
            this.firstPart = firstPart;
            this.secondPart = secondPart;
            this.thirdPart = thirdPart;
            this.value = value;
            this.typeCode = typeCode;
            this.statusCode = statusCode;
            this.callback = callback;
            this.patient = patient;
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
         * Loads specified record provided by input args.
         */
        @Override
        public void getName() throws DataSourceException {

            EpisodeReference key = new EpisodeReference(new CaseKey(firstPart, secondPart, thirdPart), value);
            // The admission must be non-null; its worker and unit feed the record lookup, and its
            // unit also feeds the section lookup.
            admission = caseLookup.fetchCase(key, false);
            count = session.countAll();
            items = session.getItems(null);

            // statusCode is passed before typeCode; with the example above, fetchPatient receives
            // "U" and then "D", followed by the name from userProvider.
            ClinicalRecord discharge = petitionService.fetchPatient(admission.getWorker(), admission.getUnit(),
                    statusCode, typeCode, userProvider.getName());

            // Sections are looked up for the unit and the record's code, and the record's summary
            // then names the section passed to findSectionOrDefault.
            sections = sectionRepository.findItemsForDate(admission.getUnit(), discharge.getCode());
            patient = sectionRepository.findSectionOrDefault(discharge.getSummary(), sections);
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
