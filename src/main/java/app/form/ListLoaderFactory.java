/*
 * Static factory for Dagger wiring that passes the executor, repository and builder to the
 * package-private ListLoader constructor.
 */
package app.form;

import dagger.internal.Factory;
import app.repository.RepositoryFacade;
import app.util2.FormValueBuilder;
import app.util2.TaskExecutor;

public abstract class ListLoaderFactory implements Factory {
    public static ListLoader create(
        TaskExecutor executor, RepositoryFacade repoFacade, FormValueBuilder builder) {
        return new ListLoader(
            executor, repoFacade, builder);
    }
}
