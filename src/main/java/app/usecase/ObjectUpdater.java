/*
 * Updates a patient's account entry with a ConsentDocumentInfo and a note in a task run by the
 * TaskExecutor. The task resolves the FormField from the item id and calls
 * AccountGateway.updateAccount. It then sets EpisodePetitionsFragment.needsReload and reports
 * onSuccess(null) through ResultCallback; a DataSourceException goes to onError as its source
 * error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ConsentDocumentInfo;
import app.repository.AccountGateway;
import app.ui4.EpisodePetitionsFragment;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ObjectUpdater {
  private final TaskExecutor taskRunner;
  private final DataFetcher sessionStore;
  private final AccountGateway dataAccess;

  /**
   * This constructor is package-private; ObjectUpdaterFactory.create calls it.
   */
  ObjectUpdater(TaskExecutor taskRunner, DataFetcher sessionStore, AccountGateway dataAccess) {
    this.taskRunner = taskRunner;
    this.sessionStore = sessionStore;
    this.dataAccess = dataAccess;
  }

  /**
   * update takes itemId first, but UpdateTask takes patientId first, so this call swaps the first
   * two arguments to match.
   */
  public void update(String itemId, String patientId, ConsentDocumentInfo visit, String note, ResultCallback callback) {
    taskRunner.execute(new UpdateTask(patientId, itemId, visit, note, callback));
  }

  private class UpdateTask implements TaskExecutor.Task {
    private final String patientId;
    private final ConsentDocumentInfo visit;
    private final String note;
    private final ResultCallback callback;
    private final String itemId;

    UpdateTask(String patientId, String itemId, ConsentDocumentInfo visit, String note, ResultCallback callback) {
      this.patientId = patientId;
      this.visit = visit;
      this.note = note;
      this.callback = callback;
      this.itemId = itemId;
    }

    @Override
    public void getTitle() {
      callback.onSuccess(null);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      // The FormField comes from fetchByCode on the item id, not from fetchCurrent as in
      // ObjectRemover.
      FormField session = sessionStore.fetchByCode(itemId);
      dataAccess.updateAccount(session, patientId, visit, note);
      // This flag is set only after updateAccount returns without throwing, so a failed update
      // leaves it as it was.
      EpisodePetitionsFragment.needsReload = true;
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }
}
