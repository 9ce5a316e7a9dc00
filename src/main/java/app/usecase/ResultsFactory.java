/*
 * Static factory for ListProvider that reaches its package-private constructor; the executor comes
 * last, both here and in the constructor, after the three data sources and the session store.
 */
package app.usecase;

import app.events.ContentRepository;
import app.events.LocalStore;
import app.repository.CenterPreferences;
import app.repository.ReportTypeProvider;
import app.util2.TaskExecutor;
import dagger.internal.Factory;

public abstract class ResultsFactory implements Factory {

    public static ListProvider create(ReportTypeProvider cacheRepo, ContentRepository tokenProvider,
                                      CenterPreferences localRepo, LocalStore session, TaskExecutor exec){
        return new ListProvider(cacheRepo,tokenProvider,localRepo,session,exec);
    }
}
