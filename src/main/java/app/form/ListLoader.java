/*
 * Loads a remote list for a form field and filter, then has FormValueBuilder collect indicator
 * values from it for the given patient. The collected list is delivered to the callback. The work
 * runs in getName on the executor; getTitle passes on the stored result, and onError forwards the
 * source error.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.Patient;
import app.usecase.ResultCallback;
import app.util2.FormValueBuilder;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import app.repository.RepositoryFacade;

import java.util.List;

public class ListLoader {
    private final TaskExecutor executor;
    private final RepositoryFacade repository;
    private final FormValueBuilder formValueBuilder;

    private class ListLoadTask implements TaskExecutor.Task {
        private final FormField account;
        private final String filter;
        private final Patient options;
        private final ResultCallback callback;
        private List result;

        public ListLoadTask(
            FormField account,
            Patient options,
            String filter,
            ResultCallback callback) {
            this.account = account;
            this.options = options;
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            List list =
                repository.listRemote(account, filter);
            // The raw remote list is not delivered; the callback receives only what the builder
            // collects from it for this patient.
            result =
                formValueBuilder.collectIndicatorValues(
                    options, list);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    ListLoader(TaskExecutor executor, RepositoryFacade repoFacade, FormValueBuilder builder) {
        this.executor = executor;
        this.repository = repoFacade;
        this.formValueBuilder = builder;
    }

    public void loadList(
        FormField formField,
        Patient patient,
        String filter,
        ResultCallback resultCallback) {
        // loadList and the task constructor take their arguments in the same order: form field,
        // patient, filter, callback.
        executor.execute(
            new ListLoadTask(
                formField, patient, filter, resultCallback));
    }
}
