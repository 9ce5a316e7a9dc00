/*
 * Builds an OldRecordsCleaner from a task runner, an ItemService and a DataSource.
 */
package app.usecase;

import dagger.internal.Factory;
import app.model3.DataSource;
import app.repository.ItemService;
import app.util2.TaskExecutor;

public abstract class UseCaseFactory implements Factory {
  public static OldRecordsCleaner create(
      TaskExecutor taskRunner, ItemService itemService, DataSource dataSource) {
    return new OldRecordsCleaner(taskRunner, itemService, dataSource);
  }
}
