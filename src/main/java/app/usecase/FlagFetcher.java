/*
 * Reads the notify-enabled setting for the current LocalStore token in a task run by the
 * TaskExecutor. The boolean goes to ResultCallback.onSuccess, and a DataSourceException goes to
 * onError as its source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class FlagFetcher {
  private final TaskExecutor taskRunner;
  private final SettingsRepository settings;
  private final LocalStore userContext;

  public FlagFetcher(
      TaskExecutor taskRunner,
      SettingsRepository settings,
      LocalStore userContext) {
    this.taskRunner = taskRunner;
    this.settings = settings;
    this.userContext = userContext;
  }

  public void fetchFlag(ResultCallback callback) {
    taskRunner.execute(new FlagFetchTask(callback));
  }

  private class FlagFetchTask implements TaskExecutor.Task {
    private final ResultCallback callback;
    /**
     * This defaults to false and keeps that value until getName assigns the repository's answer.
     */
    private boolean flag;

    public FlagFetchTask(ResultCallback callback) {
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onSuccess(flag);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      // The token is read when the task runs, not when fetchFlag is called.
      flag = settings.getNotifyEnabled(userContext.getToken());
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }
}
