/*
 * Steps from a ShiftReport in a given Direction for a FormField, in a task run by the
 * TaskExecutor. PREVIOUS calls DelegatingRepository.refreshSettings, and every other value calls
 * updateSettings. The returned ShiftReport goes to ResultCallback.onSuccess, and a
 * DataSourceException goes to onError as its source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.model3.FormField;
import app.model3.ShiftReport;
import app.repository.DelegatingRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class RecordNavigator {
  private final TaskExecutor taskRunner;
  private final DelegatingRepository recordSource;

  public RecordNavigator(
      TaskExecutor taskRunner,
      DelegatingRepository recordSource) {
    this.taskRunner = taskRunner;
    this.recordSource = recordSource;
  }

  public void navigate(FormField session, ShiftReport from, Direction direction, ResultCallback callback) {
    taskRunner.execute(new NavigateTask(session, from, direction, callback));
  }

  private class NavigateTask implements TaskExecutor.Task {
    private final ShiftReport from;
    private final Direction direction;
    private final FormField session;
    private final ResultCallback callback;
    private ShiftReport result;

    public NavigateTask(FormField session, ShiftReport from, Direction direction, ResultCallback callback) {
      this.from = from;
      this.direction = direction;
      this.session = session;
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
      // Only PREVIOUS is tested, so NEXT goes to updateSettings, and so does a null direction,
      // because null == PREVIOUS is false.
      if (direction == Direction.PREVIOUS) {
        result = recordSource.refreshSettings(session, from);
      } else {
        result = recordSource.updateSettings(session, from);
      }
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  /**
   * Any value other than PREVIOUS is handled the same way as NEXT.
   */
  public enum Direction {
    PREVIOUS,
    NEXT
  }
}
