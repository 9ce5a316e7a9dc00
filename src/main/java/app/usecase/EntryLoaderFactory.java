/*
 * Builds an EntryLoader through its package-private constructor from a repository and an executor.
 */
package app.usecase;

import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

public abstract class EntryLoaderFactory implements dagger.internal.Factory {

    public static EntryLoader create(ClinicalDataRepository repository, TaskExecutor executor) {
        return new EntryLoader(repository, executor);
    }
}
