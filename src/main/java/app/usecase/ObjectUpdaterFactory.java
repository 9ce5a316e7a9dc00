/*
 * Builds an ObjectUpdater from its task runner, data fetcher and account gateway, reaching its
 * package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.AccountGateway;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ObjectUpdaterFactory implements Factory {
  public static ObjectUpdater create(
      TaskExecutor taskRunner, DataFetcher sessionStore, AccountGateway dataAccess) {
    return new ObjectUpdater(taskRunner, sessionStore, dataAccess);
  }
}
