package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.CodeLabel;
import app.model3.FormField;
import app.repository.TreatmentSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

/**
 * Loads a CodeLabel for a FormField through the treatment source and hands it to the
 * ReportCallback.
 */
public class CovidIndicatorLoader {
    private final TaskExecutor taskRunner;
    private final TreatmentSource reportRepository;

    public CovidIndicatorLoader(TaskExecutor taskRunner, TreatmentSource reportRepository) {
        this.taskRunner = taskRunner;
        this.reportRepository = reportRepository;
    }

    public void load(FormField query, ReportCallback callback) {
        taskRunner.execute(new LoadTask(query, callback));
    }

    /**
     * onLoaded receives whatever getSession returned; failures arrive through the inherited
     * onError.
     */
    public interface ReportCallback extends ErrorListener {
        void onLoaded(CodeLabel report);
    }

    private class LoadTask implements TaskExecutor.Task {
        private final ReportCallback callback;
        private final FormField query;
        CodeLabel result;

        private LoadTask(FormField query, ReportCallback callback) {
            this.query = query;
            this.callback = callback;
        }

        /**
         * result is set only here and read by getTitle, so delivery depends on this step finishing
         * first.
         */
        @Override
        public void getName() throws DataSourceException {
            result = reportRepository.getSession(query);
        }

        @Override
        public void getTitle() {
            callback.onLoaded(result);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
