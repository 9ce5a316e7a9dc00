/*
 * Loads a form, its Worker detail and a cached care record on the TaskExecutor, then hands all
 * three to a LookupCallback. runLookup queues a LookupTask. Its getName reads the token from
 * LocalStore and resolves the FormField for the code through DataFetcher. It then fetches the
 * Worker detail for that form from CachedRepository and loads the cached report for the data
 * string from ReportRepository. getTitle delivers the three results, and onError forwards the
 * source error. LookupFactory creates instances.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.CareRecord;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.ReportRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class LookupExecutor {

    private final TaskExecutor executor;
    private final ReportRepository reportRepo;
    private final LocalStore localStore;
    private final CachedRepository cachedRepo;
    private final DataFetcher fetcher;

    LookupExecutor(TaskExecutor taskExecutor, ReportRepository reportRepo, LocalStore localStore, CachedRepository cachedRepo, DataFetcher fetcher) {
        this.executor = taskExecutor;
        this.reportRepo = reportRepo;
        this.localStore = localStore;
        this.cachedRepo = cachedRepo;
        this.fetcher = fetcher;
    }

    public void runLookup(String code, String data, LookupCallback callback) {
        executor.execute(new LookupTask(code, data, callback));
    }

    public interface LookupCallback extends ErrorListener {
        void onLookupResult(Worker worker, FormField form, CareRecord summary);
    }

    private class LookupTask implements TaskExecutor.Task {
        private final String code;
        private final String data;
        private final LookupCallback callback;

        private Worker worker;
        private FormField form;
        private CareRecord careRecord;

        LookupTask(String code, String data, LookupCallback callback) {
            this.code = code;
            this.data = data;
            this.callback = callback;
        }

        @Override
        public void getTitle() {
            callback.onLookupResult(worker, form, careRecord);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            String token = localStore.getToken();
            // The detail lookup on the next line needs this form, so these calls must stay in this
            // order. A DataSourceException at any step leaves the later fields unset.
            form = fetcher.fetchByCode(code);
            worker = cachedRepo.fetchDetail(token, form);
            careRecord = reportRepo.loadCachedReport(data);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
