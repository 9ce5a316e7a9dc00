/*
 * Builds a CurrentUserLoader through its package-private constructor from a text provider and an
 * executor.
 */
package app.usecase;

import app.repository.ResourceTextProvider;
import app.util2.TaskExecutor;

public abstract class UserLoaderFactory implements dagger.internal.Factory {

    public static CurrentUserLoader create(ResourceTextProvider repository, TaskExecutor executor) {
        return new CurrentUserLoader(repository, executor);
    }
}
