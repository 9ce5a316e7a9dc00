/*
 * Loads a cached care record along with its form field. For records whose procedure status is
 * WITH_PARTIAL_RESULTS, it also fetches a summary. A failed summary fetch does not fail the task:
 * the summary stays null and a warning text from the resource provider is set. getTitle reports
 * that warning after the main result. Errors from the form field lookup or the cached report load
 * go to onError.
 */
package app.usecase;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.LoginInfo;
import app.repository.ReportRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class PartialResultLoader {
    private final TaskExecutor executor;
    private final ReportRepository resultStore;
    private final DataFetcher sessionProvider;
    private final ResourceProvider resources;

    PartialResultLoader(TaskExecutor executor, ReportRepository resultStore, DataFetcher sessionProvider, ResourceProvider resources) {
        this.executor = executor;
        this.resultStore = resultStore;
        this.sessionProvider = sessionProvider;
        this.resources = resources;
    }

    /**
     * anUserCode becomes the task's reportKey and is used for both the cached report and the
     * summary.
     */
    public void loadPartial(String code, String anUserCode, PartialResultCallback callback) {
        executor.execute(new PartialResultTask(code, anUserCode, callback));
    }

    private class PartialResultTask implements TaskExecutor.Task {
        private final String code;
        private final String reportKey;
        private final PartialResultCallback callback;
        private FormField formField;
        private CareRecord record;
        private LoginInfo loginInfo;
        private String warning;

        PartialResultTask(String code, String reportKey, PartialResultCallback callback) {
            this.code = code;
            this.reportKey = reportKey;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onPartialResult(formField, record, loginInfo);
            String warningText = warning;
            // The warning is sent only after onPartialResult, so the callback receives the data
            // before the warning.
            if (warningText != null) {
                callback.onWarning(warningText);
            }
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            formField = sessionProvider.fetchByCode(code);
            record = resultStore.loadCachedReport(reportKey);

            // For any other status, the summary and the warning keep their initial null values.
            if (record.getProcedureStatus() == CareRecord.ProcedureStatus.WITH_PARTIAL_RESULTS) {
                try {
                    loginInfo = resultStore.fetchSummary(formField, reportKey);
                    warning = null;
                } catch (Exception e) {
                    loginInfo = null;
                    // string resource shown when the partial results cannot be loaded
                    warning = resources.getString(R.string.partial_result_loader_warning);
                }
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface PartialResultCallback extends ErrorListener {
        void onWarning(String warning);

        void onPartialResult(FormField formField, CareRecord record, LoginInfo loginInfo);
    }
}
