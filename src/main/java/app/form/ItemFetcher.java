/*
 * Looks up one surgery case for an encounter on the TaskExecutor and reports it only if the
 * repository confirms it exists for the encounter's identifier. fetchByRequest is a shortcut that
 * takes the id from a MedicalEntry. The callback receives null when the encounter is null, when
 * the list is empty, or when the existence check fails.
 */
package app.form;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.model3.Encounter;
import app.model3.FormField;
import app.model3.MedicalEntry;
import app.model3.SurgeryCase;
import app.repository.RepositoryFacade;
import app.usecase.ResultCallback;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.List;

public class ItemFetcher {
    private final RepositoryFacade repository;
    private final TaskExecutor executor;

    public ItemFetcher(RepositoryFacade repoFacade, TaskExecutor taskExecutor) {
        this.repository = repoFacade;
        this.executor = taskExecutor;
    }

    public void fetch(
        FormField formField,
        String requirementId,
        Encounter appointment2,
        ResultCallback resultCallback) {
        executor.execute(
            new ItemFetchTask(
                formField, requirementId, appointment2, resultCallback));
    }

    public void fetchByRequest(
        FormField formField,
        MedicalEntry medicalEntry,
        Encounter appointment2,
        ResultCallback resultCallback) {
        fetch(
            formField,
            medicalEntry.getName4(),
            appointment2,
            resultCallback);
    }

    private class ItemFetchTask implements TaskExecutor.Task {
        private final FormField account;
        private final String id;
        private final ResultCallback callback;
        private final Encounter appointment;
        private SurgeryCase item;
        private boolean found;

        private ItemFetchTask(
            FormField account,
            String id,
            Encounter appointment,
            ResultCallback callback) {
            this.account = account;
            this.id = id;
            this.callback = callback;
            this.appointment = appointment;
        }

        @Override
        public void getTitle() {
            // found defaults to false, so every early exit in getName reports null rather than a
            // partly checked item.
            callback.onSuccess(found ? item : null);
        }

        @Override
        public void onError(DataSourceException exception) {
            callback.onError(exception.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // A null encounter is not an error here: the task completes and onSuccess receives
            // null.
            if (appointment == null) {
                return;
            }
            List list =
                repository.listByDate(
                    account, appointment, id);
            // Only the first case returned for the id is checked; any others are ignored.
            if (!list.isEmpty()) {
                item = (SurgeryCase) list
                    .get(0);
                found =
                    repository.exists(
                        account, item.getCode(), appointment
                            .getIdentifier());
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
