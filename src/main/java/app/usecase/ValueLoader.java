/*
 * Fetches the Worker for a FormField and the current token from CachedRepository in a task run by
 * the TaskExecutor, and returns it through ResultCallback.onSuccess. DocumentCreator and
 * ObjectLoader make the same fetchDetail call but return the Worker alongside other results. A
 * DataSourceException goes to onError as its source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ValueLoader {
  private final TaskExecutor taskRunner;
  private final LocalStore userContext;
  private final CachedRepository dataAccess;

  public ValueLoader(
      TaskExecutor taskRunner,
      LocalStore userContext,
      CachedRepository dataAccess) {
    this.taskRunner = taskRunner;
    this.userContext = userContext;
    this.dataAccess = dataAccess;
  }

  public void loadValue(FormField session, ResultCallback callback) {
    taskRunner.execute(new LoadValueTask(session, callback));
  }

  private class LoadValueTask implements TaskExecutor.Task {
    private final FormField session;
    private final ResultCallback callback;
    /**
     * This is null until getName assigns the fetched Worker.
     */
    private Worker value;

    LoadValueTask(FormField session, ResultCallback callback) {
      this.session = session;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      // The Worker is passed as a plain result to ResultCallback.
      callback.onSuccess(value);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      // The token is read when the task runs, not when loadValue is called.
      value = dataAccess.fetchDetail(userContext.getToken(), session);
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }
}
