/*
 * Saves a draft and, on request, marks all of its sections for analysis. analyze builds an
 * AnalyzeTask at once, stamped with the current time, and hands it to the injected executor. When
 * that task runs, it removes the temporary copy of the draft through the repository. Then, only if
 * isAnalyze is true, it resets each section's counter.
 */
package app.clinical;

import app.attempts.AttemptCounter;
import app.mapper.FormDraft;
import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;
import app.repository.ScribeDataRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;

/**
 * Use case for saving a draft and marking its sections for analysis
 * 
 * @see RecordAnalyzerFactory
 * @see RecordAnalyzerInjector
 */
public class RecordAnalyzer {

    TaskExecutor executor;
    ScribeDataRepository repository;

    RecordAnalyzer() {
        // Prevents instantiation outside of package
    }

    public void analyze(String name, String address, String city, String phone, String uid, String zipCode,
                        Integer index, boolean isAnalyze) {
        // The timestamp is taken here, when the task is queued, not when the executor runs it.
        executor.execute(new AnalyzeTask(name, address, city, phone, uid, zipCode,
                index, isAnalyze));
    }


    private class AnalyzeTask implements TaskExecutor.Task {

        private final boolean isUpdate;
        private final int processing;
        private final FormDraft toAnalyze;

        public AnalyzeTask(String name, String address, String city, String phone,
                           String uid, String zipCode, Integer phase,
                           boolean isAnalyze) {
            // The same flag is also stored on the draft as its last constructor argument.
            this.isUpdate = isAnalyze;
            this.toAnalyze = new FormDraft(uid, name, phone, address, city,
                    zipCode, Calendar.getInstance().getTimeInMillis(), phase, isAnalyze);
            this.processing = MedicalStatus.ANALYZING.ordinal();
        }

        @Override
        public void getTitle() { }

        @Override
        public void onError(DataSourceException e) {}

        @Override
        public void getName() throws DataSourceException {
            repository.removeTemporary(toAnalyze);

            // With isAnalyze false, the task only removes the temporary copy and leaves every
            // section status as it was.
            if (isUpdate) {
                // For each ScribeSection, TEMPLATE gets the PENDING_CONFIRMATION ordinal and every
                // other section gets ANALYZING. With isAnalyze true, this means one call per enum
                // constant on the draft's name.
                for (ScribeSection task : ScribeSection.values()) {
                    repository.resetCounter(toAnalyze.getName(), task.ordinal(),
                            task == ScribeSection.TEMPLATE
                                    ? MedicalStatus.PENDING_CONFIRMATION.ordinal()
                                    : processing);
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

    }
}
