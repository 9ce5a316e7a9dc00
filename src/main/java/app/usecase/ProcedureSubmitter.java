/*
 * Prepares a procedure form and loads the matching records, as one TaskExecutor task. submit packs
 * its arguments into a SubmitProcedureTask. Its getName resolves the FormField from the code and
 * fetches the Worker with the session token. It then copies the submission's values into the
 * FormDataSource and loads records filtered by the category. getTitle reports the worker and the
 * records to ProcedureCallback.onSuccess.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.ServiceCategory;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.MainRepository;
import app.util2.DataFetcher;
import app.util2.FormDataSource;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

public class ProcedureSubmitter {

    /**
     * These fields are package-private, not final, and set by no code in this class. Each is
     * dereferenced by submit or by the task, so all must be assigned before submit runs.
     */
    TaskExecutor store;
    MainRepository repository;
    LocalStore sessionProvider;
    CachedRepository requestFactory;
    DataFetcher userRepository;
    /**
     * One FormDataSource is shared by every task this submitter queues, and each applyState
     * overwrites the values the previous one set.
     */
    FormDataSource procedureStore;

    public void submit(String code, String serviceName, String filterText, ServiceCategory category, SearchFilter episode, int sectionId, List items, ProcedureCallback callback) {
        store.execute(new SubmitProcedureTask(code, serviceName, filterText, category, episode, sectionId, items, callback));
    }

    private class SubmitProcedureTask implements TaskExecutor.Task {
        private final String code;
        private final String serviceName;
        private final String filterText;
        private final ServiceCategory category;
        private final SearchFilter episode;
        private final int sectionId;
        private final ProcedureCallback callback;
        private final List items;
        private FormField field;
        private Worker worker;
        private List results;

        SubmitProcedureTask(String code, String serviceName, String filterText, ServiceCategory category, SearchFilter episode, int sectionId, List items, ProcedureCallback callback) {
            this.code = code;
            this.serviceName = serviceName;
            this.filterText = filterText;
            this.category = category;
            this.episode = episode;
            this.sectionId = sectionId;
            this.items = items;
            this.callback = callback;
        }

        /**
         * Uses both field and worker, so it can run only after getName has fetched them. The visit
         * id comes from worker.getUnit().
         */
        private void applyState() {
            procedureStore.setServiceName(serviceName);
            procedureStore.setItems(items);
            procedureStore.setAdmission(field);
            procedureStore.setEpisode(episode);
            procedureStore.setSectionId(sectionId);
            procedureStore.setFilterText(filterText);
            procedureStore.setVisitId(worker.getUnit());
        }

        @Override
        public void getTitle() {
            callback.onSuccess(worker, results);
        }

        @Override
        public void onError(DataSourceException e) {
            callback.onError(e.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            field = userRepository.fetchByCode(code);
            worker = requestFactory.fetchDetail(sessionProvider.getToken(), field);
            applyState();
            // The category goes straight to loadFilteredRecords rather than into the store. This
            // call runs after applyState has given the store this submission's values.
            results = procedureStore.loadFilteredRecords(category);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }

    public interface ProcedureCallback extends ErrorListener {
        void onSuccess(Worker worker, List results);
    }

}
