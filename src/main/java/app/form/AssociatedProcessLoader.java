package app.form;

import app.attempts.AttemptCounter;
import app.model3.AdmissionWithUnit;
import app.model3.FormField;
import app.model3.EpisodeReference;
import app.repository.RepositoryFacade;
import app.usecase.CaseLookup;
import app.usecase.ErrorListener;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

/**
 * Loads a case and the list for its unit on the executor. Its fields are set through
 * AssociatedProcessLoaderInjector, so create it with AssociatedProcessLoaderFactory and inject executor, cache and
 * remote before calling loadFormData.
 */
public class AssociatedProcessLoader {

    TaskExecutor executor;
    RepositoryFacade remote;
    CaseLookup cache;
    DataFetcher settings;

    public void loadFormData(String documentType, String patientId, String formId, String language, LoadCallback callback) {
        executor.execute(new LoadTask(documentType, patientId, formId, language, callback));
    }

    /**
     * Background task that retrieves the case and the list loaded for its unit, invoking callbacks on completion.
     */
    private class LoadTask implements TaskExecutor.Task {
        private final String idType;
        private final String idNumber;
        private final String formName;
        private final String language;
        private final LoadCallback callback;
        private AdmissionWithUnit source;
        private List result;

        public LoadTask(String idType, String idNumber, String formName, String language, LoadCallback callback) {
            this.idType = idType;
            this.idNumber = idNumber;
            this.formName = formName;
            this.language = language;
            this.callback = callback;
        }

        @Override
        public void getName() throws DataSourceException {
            // The list is loaded with the unit of this fetched case, so these calls must stay in
            // this order. A DataSourceException from either call goes to onError.
            this.source = cache.fetchCase(new EpisodeReference(idType, idNumber, formName, language), false);
            FormField form = source.getUnit();
            this.result = remote.loadRemote(form, formName, language);
        }

        @Override
        public void getTitle() {
            // Passes on what getName stored in source and result.
            callback.onLoaded(source, result);
        }

        @Override
        public void onError(DataSourceException sourceError) {
            // Hands on only the wrapped source error.
            callback.onError(sourceError.getSourceError());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    /**
     * Notified with the loaded case and the list loaded for it.
     */
    public interface LoadCallback extends ErrorListener {
        void onLoaded(AdmissionWithUnit source, List result);
    }
}
