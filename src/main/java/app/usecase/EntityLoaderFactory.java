package app.usecase;

import dagger.internal.Factory;
import app.repository.DocumentRepository2;
import app.util2.TaskExecutor;

/**
 * Creates an EntityLoader. The remote repository comes before the executor.
 */
public abstract class EntityLoaderFactory implements Factory {
    public static EntityLoader create(DocumentRepository2 remote, TaskExecutor executor) {
        return new EntityLoader(remote, executor);
    }
}
