/*
 * Loads a SharedState for a key in a task run by the TaskExecutor. ContentRepository lists the
 * files whose parent is the key, and CenterPreferences then picks a context from those files. The
 * filled holder goes to ResultCallback.onSuccess, and failures go to onError as the source error.
 */
package app.usecase;

import app.attempts.AttemptCounter;
import app.repository.CenterPreferences;
import app.events.ContentRepository;
import app.util2.LoadingIndicatorFactory;
import app.util2.TaskExecutor;
import com.zenvemex.iycp.domain.model.DataSourceException;

public class HolderLoader {
  private final TaskExecutor taskRunner;
  private final ContentRepository resolver;
  private final CenterPreferences lookup;

  HolderLoader(TaskExecutor taskRunner,
               ContentRepository resolver,
               CenterPreferences lookup) {
    this.taskRunner = taskRunner;
    this.resolver = resolver;
    this.lookup = lookup;
  }

  public void loadHolder(String key, ResultCallback callback) {
    taskRunner.execute(new LoadHolderTask(key, callback));
  }

  private class LoadHolderTask implements TaskExecutor.Task {
    private final String key;
    private final ResultCallback callback;
    /**
     * The holder is created empty in the constructor and filled in place by getName; that same
     * object is what getTitle delivers.
     */
    private final SharedState holder;

    LoadHolderTask(String key, ResultCallback callback) {
      this.key = key;
      this.callback = callback;
      holder = new SharedState();
    }

    @Override
    public void getTitle() {
      callback.onSuccess(holder);
    }

    @Override
    public void onError(DataSourceException e) {
      callback.onError(e.getSourceError());
    }

    @Override
    public void getName() throws DataSourceException {
      holder.files = resolver.listByParent(key);
      // This must run after files is assigned, because selectCenter takes the list that was just
      // loaded.
      holder.context = lookup.selectCenter(holder.files);
    }

    @Override
    public AttemptCounter getSummary() {
      return LoadingIndicatorFactory.create(this);
    }
  }
}
