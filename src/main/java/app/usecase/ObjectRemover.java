/*
 * Handles a removal request in a task run by the TaskExecutor. The task fetches the current
 * FormField and passes it with the patient id, item id and note to ItemRepository.updateItem. It
 * then calls RemoveCallback.onRemoved, and a DataSourceException goes to onError as its source
 * error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ObjectRemover {
  private final TaskExecutor taskRunner;
  private final ItemRepository patientRepository;
  private final DataFetcher sessionStore;

  /**
   * The constructor takes the DataFetcher before the ItemRepository, which is the reverse of the
   * field order, so callers must follow this parameter order.
   */
  public ObjectRemover(TaskExecutor taskRunner, DataFetcher sessionStore, ItemRepository patientRepository) {
    this.taskRunner = taskRunner;
    this.patientRepository = patientRepository;
    this.sessionStore = sessionStore;
  }

  /**
   * The patient id comes before the item id here, and RemoveTask and updateItem keep that same
   * order.
   */
  public void remove(String patientId, String itemId, String note, RemoveCallback callback) {
    taskRunner.execute(new RemoveTask(patientId, itemId, note, callback));
  }

  private class RemoveTask implements TaskExecutor.Task {
    private final String note;
    private final RemoveCallback callback;
    private final String patientId;
    private final String itemId;

    public RemoveTask(String patientId, String itemId, String note, RemoveCallback callback) {
      this.note = note;
      this.callback = callback;
      this.patientId = patientId;
      this.itemId = itemId;
    }

    @Override
    public void getTitle() {
      callback.onRemoved();
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      FormField session = sessionStore.fetchCurrent();
      patientRepository.updateItem(session, patientId, itemId, note);
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  /**
   * onRemoved carries no data; failures arrive through the inherited ErrorListener.
   */
  public interface RemoveCallback extends ErrorListener {
    void onRemoved();
  }
}
