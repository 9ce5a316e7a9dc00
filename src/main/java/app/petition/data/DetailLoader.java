/*
 * Loads four pieces of clinical data for one form field on the task executor and hands them
 * together to a DetailCallback. loadDetails queues a DetailLoadTask. Its getName fills four fields
 * with sequential repository calls, and getTitle then passes all four in a single call. onError
 * unwraps a DataSourceException into the callback's error method. The constructor is
 * package-private, so outside code obtains instances through DetailLoaderFactory.create.
 */
package app.petition.data;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.StepInfo;
import app.repository.ClinicalDataRepository;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class DetailLoader {

    private final TaskExecutor executor;
    private final ClinicalDataRepository dataSource;

    DetailLoader(TaskExecutor executor, ClinicalDataRepository dataSource) {
        this.executor = executor;
        this.dataSource = dataSource;
    }

    public void loadDetails(FormField request, DetailCallback callback) {
        executor.execute(new DetailLoadTask(request, callback));
    }

    private class DetailLoadTask implements TaskExecutor.Task {

        private final FormField request;
        private final DetailCallback callback;
        /**
         * These four fields are filled by getName from getAllSimple, getHistory, getAllVisits and
         * getProfile respectively, and each call receives the same request.
         */
        private List diagnoses;
        private List procedures;
        private List medications;
        private StepInfo summary;

        private DetailLoadTask(FormField request, DetailCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        /**
         * Delivers the four values together and relies on getName having run first; before that,
         * every argument is null.
         */
        @Override
        public void getTitle() {
            callback.onDetailsLoaded(diagnoses, procedures, medications, summary);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        /**
         * The calls run one after another, so a DataSourceException from any of them skips the
         * ones after it.
         */
        @Override
        public void getName() throws DataSourceException {
            diagnoses = dataSource.getAllSimple(request);
            procedures = dataSource.getHistory(this.request);
            medications = dataSource.getAllVisits(this.request);
            summary = dataSource.getProfile(this.request);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface DetailCallback extends ErrorListener {
        void onDetailsLoaded(List diagnoses, List procedures, List medications, StepInfo summary);
    }
}
