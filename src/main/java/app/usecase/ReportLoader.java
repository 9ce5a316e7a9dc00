/*
 * Runs a chain of dependent calls in one task. getName first records the FormField against the
 * Worker's unit in the session store and as the selection. It then fetches a detail Worker, loads
 * a TaskPlan.Builder from RecordLoader and saves the scribe flag read from that builder's field.
 * getTitle passes the builder to onSuccess. A DataSourceException from restoreSession is
 * swallowed; one from any earlier step leaves getName, and the task's onError forwards its source
 * error.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.TaskPlan;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.RecordLoader;
import app.util2.TaskExecutor;

/**
 * Saves the chosen FormField for a Worker, loads its detail and record, and stores the plan's
 * scribe flag.
 */
public class ReportLoader {

    private final TaskExecutor executor;
    private final RecordLoader remoteSource;
    private final CenterPreferences localRepo;
    private final LocalStore session;
    private final CachedRepository formSource;
    private final SettingsRepository repository;
    private final ScribeFlagSaver mapper;

    ReportLoader(RecordLoader source,CenterPreferences dataSource,TaskExecutor taskExecutor,LocalStore store,CachedRepository dataSource2,
                 SettingsRepository settingsRepository,ScribeFlagSaver entityMapper){
        executor = taskExecutor;
        remoteSource = source;

        localRepo = dataSource;
        session = store;
        formSource = dataSource2;
        repository = settingsRepository;

        mapper = entityMapper;
    }

    public void load(final Worker visitor,final FormField code,final ResultCallback listener){
        executor.execute(new LoadTask(visitor,code,listener));
    }


    private class LoadTask implements TaskExecutor.Task {

        /**
         * onSuccess receives the builder itself, not a built TaskPlan.
         */
        private TaskPlan.Builder result;

        /**
         * Not final, because getName replaces it with the fetched detail.
         */
        private Worker    request;

        private final FormField entity;

        private final ResultCallback callback;

        LoadTask(Worker user,final FormField code,ResultCallback listener){
            request = user;
            entity = code;
            callback = listener;
        }

        @Override
        public void getTitle() {
            callback.onSuccess(result);
        }

        @Override
        public void onError(DataSourceException error) {
            callback.onError(error.getSourceError());
        }

        @Override
        public void getName() throws DataSourceException {
            // Both saves happen before fetchDetail, so if the fetch or the record load then fails,
            // the entry and the selection stay saved.
            session.saveEntry(request.getUnit(),entity);
            localRepo.saveSelection(entity);
            // The Worker that was passed in is replaced by the fetched detail, and loadRecord
            // receives that detail.
            request = formSource.fetchDetail(request.getUnit(),entity);
            result = remoteSource.loadRecord(request,entity);

            // Runs before restoreSession, so the flag is stored even when restoring fails.
            mapper.saveScribeFlag(result.getField());
            // Wrapped so that a failed restore does not make getName throw after the record has
            // already loaded and the flag has been saved.
            try {
                repository.restoreSession(entity);
            } catch(DataSourceException e){
                //ignored
            }
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
