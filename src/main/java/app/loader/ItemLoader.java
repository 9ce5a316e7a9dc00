/*
 * Loads the label list from a DaoAccessor: load wraps the listener in a LoadCallback and hands it
 * to the TaskExecutor. The callback stores source.getAllLabels() in getName, passes the stored
 * list to onLoaded in getTitle, and forwards a DataSourceException's source error to onError.
 */
package app.loader;

import app.attempts.AttemptCounter;
import app.cache.DaoAccessor;
import app.usecase.ErrorListener;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.List;

public class ItemLoader  {
  private final DaoAccessor source;

  private final TaskExecutor taskRunner;

  public ItemLoader(DaoAccessor source, TaskExecutor taskRunner) {
    this.source = source;
    this.taskRunner = taskRunner;
  }

  public void load(ResultListener listener) {
    final TaskExecutor.Task task = new LoadCallback(listener);
    taskRunner.execute(task);
  }

  private class LoadCallback implements TaskExecutor.Task {
    /**
     * Set only by getName; if getTitle runs first, onLoaded receives null.
     */
    private List items;

    private final ResultListener listener;

    public LoadCallback(ResultListener listener) {
      this.listener = listener;
    }

    @Override
    public void getTitle() {
      listener.onLoaded(items);
    }

    @Override
    public void onError(DataSourceException error) {
      listener.onError(error.getSourceError());
    }

    @Override
    public void getName() {
      items = source.getAllLabels();
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }

  public interface ResultListener extends ErrorListener {
    void onLoaded(List items);
  }
}
