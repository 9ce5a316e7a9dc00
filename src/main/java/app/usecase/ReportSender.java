/*
 * Stores a surgery report locally on the task executor. It takes the current token and resolves
 * the form field from the booking's center code. It then hands the token, the form field id, the
 * encounter's detail and the surgery case code to the repository facade. The caller's
 * ResultCallback gets a null success or the source error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.SurgeryCase;
import app.repository.RepositoryFacade;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ReportSender {
    private final TaskExecutor executor;
    private final LocalStore clientContext;
    private final RepositoryFacade reportStore;
    private final DataFetcher sessionProvider;

    public ReportSender(TaskExecutor executor, LocalStore clientContext, RepositoryFacade reportStore, DataFetcher sessionProvider) {
        this.executor = executor;
        this.clientContext = clientContext;
        this.reportStore = reportStore;
        this.sessionProvider = sessionProvider;
    }

    /**
     * From each argument only one value is used: the booking's center code, the encounter's detail
     * and the surgery case's code.
     */
    public void submitReport(Booking context, Encounter anAppointment, SurgeryCase surgeryCase, ResultCallback callback) {
        executor.execute(new ReportTask(context, anAppointment, surgeryCase, callback));
    }

    private class ReportTask implements TaskExecutor.Task {
        private final ResultCallback callback;
        private final Encounter target;
        private final Booking context;
        private final SurgeryCase report;

        private ReportTask(Booking context, Encounter anAppointment, SurgeryCase surgeryCase,  ResultCallback callback) {
            this.callback = callback;
            this.context = context;
            this.target = anAppointment;
            this.report = surgeryCase;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(null);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // The token is read before the lookup but is only needed by storeLocal.
            String token = clientContext.getToken();
            // The form field is resolved from the booking's center (getKey2). If it is unknown, the
            // task fails as DATA_NOT_FOUND before anything is stored.
            FormField formField = sessionProvider.fetchByCode(context.getKey2());
            if (formField == null)
                throw new DataSourceException(ErrorCode.DATA_NOT_FOUND);
            // Only the form field's id is passed to the facade, not the form field itself.
            reportStore.storeLocal(token, formField.getId(), target.getDetail(), report.getCode());
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
