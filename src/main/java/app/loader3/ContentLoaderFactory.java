/*
 * Public static factory that builds a new ContentLoader from its three dependencies on each call,
 * since the loader's constructor is package-private.
 */
package app.loader3;

import app.util2.TaskExecutor;

import app.repository.CachedRepository;
import app.repository.CachedPatientRepository;

public abstract class ContentLoaderFactory implements dagger.internal.Factory {
    public static ContentLoader create(TaskExecutor taskExecutor, CachedRepository cachedRepository, CachedPatientRepository documentRepository) {
        return new ContentLoader(taskExecutor, cachedRepository, documentRepository);
    }
}
