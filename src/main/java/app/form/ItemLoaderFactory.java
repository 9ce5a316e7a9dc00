/*
 * Static factory for Dagger wiring that passes the executor and note repository to the
 * package-private ItemLoader constructor.
 */
package app.form;

import dagger.internal.Factory;
import app.repository.NoteSyncRepository;
import app.util2.TaskExecutor;

public abstract class ItemLoaderFactory implements Factory {
    public static ItemLoader create(
        TaskExecutor executor, NoteSyncRepository noteProvider) {
        return new ItemLoader(executor, noteProvider);
    }
}
