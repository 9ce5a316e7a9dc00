/*
 * Chooses editable or read-only mode from SettingsRepository.hasPendingSync in a task run by the
 * TaskExecutor, then calls ModeCallback.onEditable or onReadOnly. Both dependencies are
 * package-level fields. ModeSwitcherInjector sets them after ModeSwitcherFactory creates the
 * instance, so both setters must run before switchMode is called.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.repository.SettingsRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class ModeSwitcher {
  /**
   * These fields stay null until ModeSwitcherInjector sets them; switchMode on an instance without
   * them throws NullPointerException.
   */
  TaskExecutor taskRunner;
  SettingsRepository settings;

  public void switchMode(ModeCallback callback) {
    taskRunner.execute(new ModeTask(callback));
  }

  private class ModeTask implements TaskExecutor.Task {
    private final ModeCallback callback;
    private boolean editable;

    @Override
    public void getTitle() {
      // A pending sync maps to editable; no pending sync maps to read-only.
      if (editable) {
        callback.onEditable();
      } else {
        callback.onReadOnly();
      }
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() {
      editable = settings.hasPendingSync();
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }

    private ModeTask(ModeCallback callback) {
      this.callback = callback;
    }
  }

  public interface ModeCallback extends ErrorListener {
    void onReadOnly();

    void onEditable();
  }
}
