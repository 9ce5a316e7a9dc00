/*
 * Loads a case file and two related lists in a background task. getName first fetches the case
 * file for the field, the patient code and the discharge destination code, then uses that file's
 * id to fetch the search results and the pending entries, and getTitle passes all three to the
 * callback.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.model3.CaseFile;
import app.model3.DischargeInfo;
import app.model3.FormField;
import app.repository.RemoteGatewayFacade;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class RecordsLoader {
    private final TaskExecutor taskRunner;
    private final RemoteGatewayFacade repository;

    public RecordsLoader(TaskExecutor taskRunner,
                         RemoteGatewayFacade repository) {
        this.taskRunner = taskRunner;
        this.repository = repository;
    }

    /**
     * discharge must be non-null, since its destination code is read when the task runs.
     */
    public void loadRecords(FormField formField,
                            String patientCode, DischargeInfo discharge,
                            RecordsCallback callback) {

        taskRunner.execute(new LoadRecordsTask(
            formField, patientCode, discharge, callback));
    }

    public interface RecordsCallback extends ErrorListener {
        void onLoaded(CaseFile caseFile, List item2s, List appointments);
    }

    private class LoadRecordsTask implements TaskExecutor.Task {
        private final FormField formField;
        private final String code;
        private final DischargeInfo discharge;
        private final RecordsCallback callback;

        private CaseFile caseFile;
        /**
         * items and extras reach the callback in the positions of its item2s and appointments
         * parameters.
         */
        private List items;
        private List extras;

        public LoadRecordsTask(FormField formField, String patientCode,
                               DischargeInfo discharge, RecordsCallback callback) {
            this.formField = formField;
            this.code = patientCode;
            this.discharge = discharge;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLoaded(caseFile, items, extras);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {

            caseFile = repository
                .fetchConfig(formField, code, discharge.getDestinationCode());

            // Both list calls need caseFile's id, so the case file has to be fetched first; a
            // DataSourceException from any call ends getName before the later calls run.
            items = repository.fetchBySearch(
                formField, caseFile.getId());

            extras = repository.fetchPending(formField,
                caseFile.getId());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
