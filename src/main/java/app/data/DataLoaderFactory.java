/*
 * Static factory that builds a DataLoader from its four dependencies, and gives callers outside
 * the package access to DataLoader's package-private constructor.
 */
package app.data;

import androidx.annotation.NonNull;

import app.model3.DataSource;
import app.repository.ItemService;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

import dagger.internal.Factory;

public abstract class DataLoaderFactory implements Factory {

    public static DataLoader create(
            @NonNull TaskExecutor taskRunner,
            @NonNull ItemService repository,
            @NonNull final DataSource session,
            @NonNull final DataFetcher clock
    ) {

        return new DataLoader(taskRunner, repository, session, clock);
    }
}
