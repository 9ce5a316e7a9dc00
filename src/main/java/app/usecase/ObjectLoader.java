/*
 * Loads a Task by id for the current FormField in a task run by the TaskExecutor. It also fetches
 * the Worker for that FormField and the current token, then passes all three to
 * ObjectLoadCallback.onLoaded. The FormField is fetched first because both later lookups take it.
 * A DataSourceException from any step stops the rest and goes to onError as its source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.Task;
import app.model3.Worker;
import app.repository.CachedRepository;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ObjectLoader {
  private final TaskExecutor taskRunner;
  private final ItemRepository patientRepository;
  private final DataFetcher sessionStore;
  private final CachedRepository dataAccess;
  private final LocalStore userContext;

  /**
   * This constructor is package-private; ObjectLoaderFactory.create calls it.
   */
  ObjectLoader(
      TaskExecutor taskRunner,
      ItemRepository patientRepository,
      DataFetcher sessionStore,
      CachedRepository dataAccess,
      LocalStore userContext) {
    this.taskRunner = taskRunner;
    this.patientRepository = patientRepository;
    this.sessionStore = sessionStore;
    this.dataAccess = dataAccess;
    this.userContext = userContext;
  }

  public void loadObject(String id, ObjectLoadCallback callback) {
    taskRunner.execute(new LoadObjectTask(id, callback));
  }

  private class LoadObjectTask implements TaskExecutor.Task {
    private final String id;
    private final ObjectLoadCallback callback;
    /**
     * These three fields are filled by getName and handed out by getTitle in the order task,
     * session, details.
     */
    private Task task;
    private FormField session;
    private Worker details;

    public LoadObjectTask(String id, ObjectLoadCallback callback) {
      this.id = id;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onLoaded(task, session, details);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      session = sessionStore.fetchCurrent();
      task = patientRepository.findItem(id, session);
      // The Worker lookup runs after findItem, so a failure in findItem skips it.
      details = dataAccess.fetchDetail(userContext.getToken(), session);
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  public interface ObjectLoadCallback extends ErrorListener {
    void onLoaded(Task task, FormField session, Worker details);
  }
}
