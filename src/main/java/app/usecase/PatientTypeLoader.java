/*
 * Loads a ShiftReport for a FormField and a ListResult for the current token from one
 * DelegatingRepository, in a task run by the TaskExecutor. Both results go to
 * LoadCallback.onLoaded together. The loads run in order, so a DataSourceException from
 * loadSettings skips loadProfile, and onError passes on the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.ListResult;
import app.model3.ShiftReport;
import app.repository.DelegatingRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class PatientTypeLoader {
  private final TaskExecutor taskRunner;
  private final LocalStore userContext;
  private final DelegatingRepository identifierSource;

  public PatientTypeLoader(
      TaskExecutor taskRunner,
      LocalStore userContext,
      DelegatingRepository identifierSource) {
    this.taskRunner = taskRunner;
    this.userContext = userContext;
    this.identifierSource = identifierSource;
  }

  public void load(FormField session, LoadCallback callback) {
    taskRunner.execute(new LoadTask(session, callback));
  }

  private class LoadTask implements TaskExecutor.Task {
    private final FormField session;
    private final LoadCallback callback;
    private ShiftReport report;
    /**
     * This is filled from loadProfile by token alone, so it does not depend on the session.
     */
    private ListResult identifierType;

    private LoadTask(FormField session, LoadCallback callback) {
      this.session = session;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      // Both results arrive in one call; either one is null if getName did not assign it.
      callback.onLoaded(report, identifierType);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      report = identifierSource.loadSettings(session);
      identifierType = identifierSource.loadProfile(userContext.getToken());
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  /**
   * onLoaded takes the ShiftReport first and the ListResult second; errors come through the
   * inherited ErrorListener.
   */
  public interface LoadCallback extends ErrorListener {
    void onLoaded(ShiftReport report, ListResult identifierType);
  }
}
