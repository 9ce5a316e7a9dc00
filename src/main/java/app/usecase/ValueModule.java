/*
 * Static factory passing its three dependencies, in order, to ValueUpdater's package-private
 * constructor, which code outside the package cannot otherwise call.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.FilterRepository;
import app.repository.RemoteReportSource;
import app.util2.TaskExecutor;

public abstract class ValueModule implements Factory
{
    public static ValueUpdater create(TaskExecutor executor, RemoteReportSource valueRepo, FilterRepository keyRepo)
    {
        return new ValueUpdater(executor, valueRepo, keyRepo);
    }
}
