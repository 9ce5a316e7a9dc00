/*
 * Builds a StringFetcher from a task runner and a LocalStore through its package-private
 * constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.util2.TaskExecutor;

public abstract class StringFetcherFactory implements Factory {
  public static StringFetcher create(
      TaskExecutor taskRunner, LocalStore userContext) {
    return new StringFetcher(taskRunner, userContext);
  }
}
