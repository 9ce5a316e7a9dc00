/*
 * Builds an ObjectLoader through its package-private constructor. It passes the five dependencies
 * in the constructor's own order: task runner, item repository, data fetcher, cached repository,
 * local store.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.ItemRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class ObjectLoaderFactory implements Factory {
  public static ObjectLoader create(
      TaskExecutor taskRunner,
      ItemRepository patientRepository,
      DataFetcher sessionStore,
      CachedRepository dataAccess,
      LocalStore userContext) {
    return new ObjectLoader(taskRunner, patientRepository, sessionStore, dataAccess, userContext);
  }
}
