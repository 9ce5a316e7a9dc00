/*
 * Returns the current LocalStore token as a String through ResultCallback.onSuccess. The token is
 * read inside a task run by the TaskExecutor rather than in fetch itself.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class StringFetcher {
  private final TaskExecutor taskRunner;
  private final LocalStore userContext;

  /**
   * This constructor is package-private; StringFetcherFactory.create calls it.
   */
  StringFetcher(
      TaskExecutor taskRunner, LocalStore userContext) {
    this.taskRunner = taskRunner;
    this.userContext = userContext;
  }

  public void fetch(ResultCallback callback) {
    taskRunner.execute(new FetchTask(callback));
  }

  private class FetchTask implements TaskExecutor.Task {
    private final ResultCallback callback;
    private String value;

    private FetchTask(ResultCallback callback) {
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onSuccess(value);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      // The token is read when the task runs, so getTitle delivers null if this line has not run.
      value = userContext.getToken();
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }
}
