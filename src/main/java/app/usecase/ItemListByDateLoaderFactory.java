/*
 * Static factory that builds an ItemListByDateLoader, giving callers outside the package access to
 * its package-private constructor.
 */
package app.usecase;

import dagger.internal.Factory;
import app.repository.ClinicalDataRepository;
import app.util2.TaskExecutor;

public abstract class ItemListByDateLoaderFactory implements Factory {

    public static ItemListByDateLoader create(ClinicalDataRepository repository, TaskExecutor store) {
        return new ItemListByDateLoader(repository, store);
    }

}
