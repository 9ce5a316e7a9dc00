/*
 * Confirms a deletion by id in a task run by the TaskExecutor. A PinValidator checks the id, and
 * only when it confirms does the task remove the credentials for the current FormField and id and
 * then clear all settings. The callback then gets onSuccess(null) when confirmed, or showError
 * with a string resource message when not. Repository failures go to onError as the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.events.ResourceProvider;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ObjectDeleter implements DeleteConfirmer {
  private final TaskExecutor taskRunner;
  private final SettingsRepository settings;
  private final ResourceProvider resources;
  private final PinValidator confirmDialog;
  private final DataFetcher sessionStore;

  public ObjectDeleter(TaskExecutor taskRunner,
      SettingsRepository settings,
      ResourceProvider resources,
      PinValidator confirmDialog,
      DataFetcher sessionStore) {
    this.taskRunner = taskRunner;
    this.settings = settings;
    this.resources = resources;
    this.confirmDialog = confirmDialog;
    this.sessionStore = sessionStore;
  }

  @Override
  public void confirmDelete(String id, DeleteConfirmCallback callback) {
    taskRunner.execute(new DeleteTask(id, callback));
  }

  private class DeleteTask implements TaskExecutor.Task {
    private final String id;
    private final DeleteConfirmCallback callback;
    /**
     * This is false until checkPin's callback sets it; getTitle also reads it to choose between
     * success and the error message.
     */
    private boolean confirmed;

    private void setConfirmed(boolean confirmed) {
      this.confirmed = confirmed;
    }

    @Override
    public void getTitle() {
      if (confirmed) {
        // Success carries null, because the confirmation is the only outcome.
        callback.onSuccess(null);
      } else {
        callback.showError(resources.getString(R.string.reject_a_pwd));
      }
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      // The flag is read right after checkPin returns, so deletion runs only if checkPin has
      // already called this lambda with true by then.
      confirmDialog.checkPin(id, confirmed ->
          setConfirmed(confirmed));
      if (confirmed) {
        // removeCredentials runs before clearAll; if it throws, clearAll is skipped and the
        // exception leaves getName.
        settings.removeCredentials(sessionStore.fetchCurrent(), id);
        settings.clearAll();
      }
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }

    private DeleteTask(String id, DeleteConfirmCallback callback) {
      this.id = id;
      this.callback = callback;
    }
  }
}
