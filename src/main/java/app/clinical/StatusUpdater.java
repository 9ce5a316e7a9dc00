/*
 * Changes the status of one section of a stored record on the injected executor. updateStatus
 * looks up the stored record's label from five identifiers, while updateRecord takes that stored
 * id directly. Either way, the task writes the new status counter for the section. When the status
 * is CONFIRMED, section 3 also saves a pathway setting and section 4 removes background records,
 * both keyed by recordId, medicalId and medicalCase.
 */
package app.clinical;

import app.attempts.AttemptCounter;
import app.medical.check.MedicalStatus;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Use case for updating the status of a section of a stored record
 */
public class StatusUpdater {

    ScribeDataRepository repository;
    PetitionListRepository pathwayService;
    ClinicalDataRepository backgroundService;
    TaskExecutor executor;

    StatusUpdater() {

        // Prevents instantiation outside of package
    }

    public void updateStatus(int section, int newStatus, String recordId, String medicalId, String medicalCase, String formId, String formType) {
        executor.execute(new StatusUpdateTask(section, newStatus, recordId, medicalId, medicalCase, formId, formType));
    }

    public void updateRecord(String recordId, int section, int newStatus) {
        executor.execute(new StatusUpdateTask(recordId, section, newStatus));
    }

    private class StatusUpdateTask implements TaskExecutor.Task {

        private String savedId;
        private final int section;
        private final int newStatus;
        private String medicalId;
        private String medicalCase;
        private String recordId;
        private String formId;
        private String formType;


        /**
         * Leaves savedId null, so the task resolves it through repository.getLabel when it runs.
         */
        StatusUpdateTask(int section, int newStatus, String recordId, String medicalId, String medicalCase, String formId, String formType) {
            this.section = section;
            this.newStatus = newStatus;
            this.medicalId = medicalId;
            this.medicalCase = medicalCase;
            this.recordId = recordId;
            this.formType = formType;
            this.formId = formId;
        }

        /**
         * Only savedId, section and status are set, and recordId, medicalId and medicalCase stay
         * null. A CONFIRMED update for section 3 or 4 made through this path therefore passes
         * nulls to the follow-up call.
         */
        StatusUpdateTask(String recordId, int section, int newStatus) {
            this.savedId = recordId;
            this.section = section;
            this.newStatus = newStatus;
        }


        @Override
        public void getTitle() { }

        @Override
        public void onError(DataSourceException e) { }

        @Override
        public void getName() throws DataSourceException {

            // The lookup runs on the executor thread, and the resolved id is cached in the field.
            if (savedId == null) {
                savedId = repository.getLabel(recordId, medicalId, medicalCase, formId, formType);
            }

            repository.storeCounter(savedId, section, newStatus);

            // Example: updateStatus(3, CONFIRMED ordinal, "r", "m", "c", f, t) stores the counter
            // and then calls saveSetting("r", "m", "c"). Any other status, or any section other
            // than 3 or 4, only stores the counter.
            if (newStatus == MedicalStatus.CONFIRMED.ordinal()) {

                switch (section) {
                    case 3:
                        pathwayService.saveSetting(recordId, medicalId, medicalCase);
                        break;
                    case 4:
                        backgroundService.removeRecords(recordId, medicalId, medicalCase);
                        break;

                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

    }
}
