/*
 * Sends only the protocol entries of a list to the repository, together with the user token, form
 * field and encounter, and returns the repository's answer to a ResultCallback. submitProtocols
 * wraps everything in a SubmitTask that runs on the task executor. Its getName filters the list
 * down to TreeNodes of type PROTOCOL and calls getItemsWithList only when that filtered list is
 * not empty.
 */
package app.petition.data;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.usecase.ResultCallback;
import app.util2.CollectionUtils;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import app.model3.Encounter;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.TreeNode;

import app.events.LocalStore;
import app.repository.ClinicalDataRepository;

public class ProtocolSubmitter {

    private final ClinicalDataRepository repository;
    private final LocalStore localStore;
    private final TaskExecutor executor;

    public ProtocolSubmitter(LocalStore localStore, ClinicalDataRepository repository, TaskExecutor executor) {
        this.repository = repository;
        this.localStore = localStore;
        this.executor = executor;
    }

    public void submitProtocols(FormField formField, Encounter appointment,
                                List list, ResultCallback callback) {
        // The task id is not kept, so a submission cannot be removed.
        executor.execute(new SubmitTask(formField, appointment, list, callback));
    }

    private class SubmitTask implements TaskExecutor.Task {

        private final FormField formField;
        private final Encounter appointment;
        final List list;
        final ResultCallback callback;
        /**
         * Stays null when no protocol is found, and onSuccess then receives null.
         */
        private List result;

        SubmitTask(FormField formField, Encounter appointment,
                   List list, ResultCallback callback) {
            this.formField = formField;
            this.appointment = appointment;
            this.list = list;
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

        /**
         * filterProtocols runs twice, once for the check and once for the call; both runs build a
         * new list from the same input.
         */
        @Override
        public void getName() throws DataSourceException {
            // realizamos la consulta al modelo
            if (!CollectionUtils.isEmptyList(filterProtocols(list)))
                result = repository.getItemsWithList(localStore.getToken(),
                        formField, appointment, filterProtocols(list));
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }

        /**
         * Recibe una lista de items y la filtra obteniendo sólo los protocolos
         *
         * @param result lista de items
         * @return lista filtrada
         */
        private List filterProtocols(List result) {
            // A new list is built, so the caller's list is never changed.
            List list = new ArrayList<>();
            // Every element must be a TreeNode or the cast throws ClassCastException. Example:
            // of five items, two with type PROTOCOL yield a list of those two.
            for (int i = 0; i < result.size(); i++)
                if (((TreeNode) result.get(i)).getType() == FilterType.PROTOCOL)
                    list.add(result.get(i));
            // The result keeps the input order and may be empty, but never null.
            return list;
        }
    }
}
