/*
 * Loads a text value for a FormField and key from CachedTextRepository in a task run by the
 * TaskExecutor, then hands it to ResultCallback.onSuccess. Failures go to onError with the
 * exception's source error. Unlike most loaders here, it uses no token.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.CachedTextRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class StringLoader {
  private final CachedTextRepository repository;
  private final TaskExecutor taskRunner;

  /**
   * The repository comes before the task runner here, unlike the other use cases in this package.
   */
  public StringLoader(CachedTextRepository repository,
                      TaskExecutor taskRunner) {
    this.repository = repository;
    this.taskRunner = taskRunner;
  }

  public void load(FormField session, String key, ResultCallback callback) {
    taskRunner.execute(new LoadTask(session, key, callback));
  }

  private class LoadTask implements TaskExecutor.Task {
    private final FormField session;
    private final String key;
    private final ResultCallback callback;
    private String result;

    private LoadTask(FormField session, String key, ResultCallback callback) {
      this.session = session;
      this.key = key;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onSuccess(result);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      // Whatever getText returns, null included, is what reaches onSuccess.
      result = repository.getText(session, key);
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }
}
