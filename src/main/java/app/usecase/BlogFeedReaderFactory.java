package app.usecase;

import dagger.internal.Factory;
import app.util2.TaskExecutor;

public abstract class BlogFeedReaderFactory implements Factory {
  /**
   * Returns a new BlogFeedReader bound to the given executor on each call.
   */
  public static BlogFeedReader create(TaskExecutor taskRunner) {
    return new BlogFeedReader(taskRunner);
  }
}
