/*
 * Saves a text entry for a patient through a task run by the TaskExecutor. The task resolves a
 * FormField from the source id and passes it with the patient id, text and type to
 * AccountGateway.saveAccount. It then sets EpisodePetitionsFragment.needsReload. Success reaches
 * SaveCallback.onSaved, and a DataSourceException goes to its onError as the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.LocalStore;
import app.model3.FormField;
import app.repository.AccountGateway;
import app.ui4.EpisodePetitionsFragment;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class DocumentSaver {
  private final TaskExecutor taskRunner;
  private final DataFetcher sessionStore;
  private final AccountGateway documentStore;

  /**
   * This constructor is package-private; DocumentSaverFactory.create is the public way to call it.
   */
  DocumentSaver(
      TaskExecutor taskRunner, DataFetcher sessionStore, AccountGateway documentStore) {
    this.taskRunner = taskRunner;
    this.sessionStore = sessionStore;
    this.documentStore = documentStore;
  }

  public void submit(String patientId, String sourceId, String text, String type, SaveCallback callback) {
    taskRunner.execute(new SaveTask(patientId, sourceId, text, type, callback));
  }

  private class SaveTask implements TaskExecutor.Task {
    private final String patientId;
    private final String sourceId;
    private final String text;
    private final String type;
    private final SaveCallback callback;

    SaveTask(String patientId, String sourceId, String text, String type, SaveCallback callback) {
      this.patientId = patientId;
      this.sourceId = sourceId;
      this.text = text;
      this.type = type;
      this.callback = callback;
    }

    @Override
    public void getTitle() {
      callback.onSaved();
    }

    @Override
    public void onError(DataSourceException e) {
      // Only the exception's source error reaches the callback.
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      FormField session = sessionStore.fetchByCode(sourceId);
      documentStore.saveAccount(session, patientId, text, type);
      // This flag is set only after saveAccount returns without throwing, so a failed save leaves
      // it as it was.
      EpisodePetitionsFragment.needsReload = true;
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  /**
   * onSaved carries no data; failures arrive through the inherited ErrorListener.
   */
  public interface SaveCallback extends ErrorListener {
    void onSaved();
  }
}
