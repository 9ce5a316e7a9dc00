/*
 * Creates a TypedLoader from a repository, local store and executor, passing them in the same
 * order to the package-private constructor for use by generated injection code.
 */
package app.petition.data;

import dagger.internal.Factory;

import app.events.LocalStore;
import app.util2.TaskExecutor;

import app.repository.ClinicalDataRepository;

public abstract class TypedLoaderFactory implements Factory {

    public static TypedLoader create(ClinicalDataRepository repository, LocalStore localStore,
                                     TaskExecutor executor) {
        return new TypedLoader(repository, localStore, executor);
    }
}
