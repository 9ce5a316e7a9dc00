/*
 * Loads a TaskList for a FormField through ItemRepository.loadItems in a task run by the
 * TaskExecutor. The call combines the current token, an index and a flag with three values taken
 * from a SearchFilter: unit list, record types and date mode. The result goes to
 * ItemLoadCallback.onResult, and a DataSourceException goes to onError as its source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.SearchFilter;
import app.model3.TaskList;
import app.repository.ItemRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ItemLoader {
  private final TaskExecutor taskRunner;
  private final ItemRepository patientRepository;
  private final LocalStore userContext;

  public ItemLoader(TaskExecutor taskRunner, ItemRepository patientRepository, LocalStore userContext) {
    this.taskRunner = taskRunner;
    this.patientRepository = patientRepository;
    this.userContext = userContext;
  }

  public void start(int index, FormField session, boolean flag, SearchFilter options, ItemLoadCallback callback) {
    taskRunner.execute(new ItemLoadTask(index, session, flag, options, callback));
  }

  /**
   * Unlike the other task classes here, this one is public; as a non-static inner class, it still
   * needs an ItemLoader instance to be created.
   */
  public class ItemLoadTask implements TaskExecutor.Task {
    private final int index;
    private final FormField session;
    private final boolean flag;
    private final SearchFilter options;
    private final ItemLoadCallback callback;
    /**
     * This is null until getName assigns the repository's result.
     */
    private TaskList result;

    public ItemLoadTask(int index, FormField session, boolean flag, SearchFilter options, ItemLoadCallback callback) {
      this.index = index;
      this.session = session;
      this.flag = flag;
      this.options = options;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onResult(result);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      String token = userContext.getToken();
      // options must not be null, since its three getters are called here; a null SearchFilter
      // throws NullPointerException when the task runs, not in start.
      result = patientRepository.loadItems(token, session, index, flag,
          options.getUnitList(), options.getRecordTypes(), options.getDateMode());
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  /**
   * Receives the loaded TaskList; errors come through the inherited ErrorListener.
   */
  public interface ItemLoadCallback extends ErrorListener {
    void onResult(TaskList item);
  }
}
