package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.MediaCategory;
import app.model3.ReportFilter;
import app.model3.ViewMode;
import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

/**
 * Creates a document for a patient from a template on the executor. The view options are stored as
 * the user profile first.
 */
public class MedicalObjectDocumentCreator {
    private final TaskExecutor executor;
    private final PageStoreWrapper documentStore;
    private final LocalStore sessionManager;
    private final SettingsRepository recordStore;
    private final DataFetcher userProvider;

    MedicalObjectDocumentCreator(
            final TaskExecutor executor,
            final PageStoreWrapper documentStore,
            final LocalStore sessionManager,
            final SettingsRepository recordStore,
            final DataFetcher userProvider
    ) {
        this.executor = executor;
        this.documentStore = documentStore;
        this.sessionManager = sessionManager;
        this.recordStore = recordStore;
        this.userProvider = userProvider;
    }

    public void createDocument(final String templateId, final String patientId, final MediaCategory format, final ViewMode options, final DocumentCallback callback) {
        executor.execute(new DocumentCreateTask(templateId, patientId, format, options, callback));
    }

    private class DocumentCreateTask implements TaskExecutor.Task {
        private final String templateId;
        private final String patientId;
        private final MediaCategory format;
        private final ViewMode options;
        private final DocumentCallback callback;
        private ReportFilter document;

        private DocumentCreateTask(
                final String templateId,
                final String patientId,
                final MediaCategory format,
                final ViewMode options,
                final DocumentCallback callback
        ) {
            this.templateId = templateId;
            this.patientId = patientId;
            this.format = format;
            this.options = options;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onDocumentCreated(document);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read before the lookups and used only for queryItem.
            final String sessionId = sessionManager.getToken();
            // The template id is resolved to a field by code. A null result goes to queryItem as
            // is.
            final FormField field = userProvider.fetchByCode(templateId);

            // The options are saved as the user profile before the query, so they stay saved even
            // if queryItem then fails.
            recordStore.setUserProfile(options);

            document = documentStore.queryItem(
                    sessionId,
                    field,
                    patientId,
                    format,
                    options
            );
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface DocumentCallback extends ErrorListener {
        void onDocumentCreated(ReportFilter report);
    }
}
