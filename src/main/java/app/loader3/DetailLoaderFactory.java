/*
 * Public static factory that creates a new DetailLoader from its five dependencies on each call,
 * since DetailLoader's constructor is package-private.
 */
package app.loader3;

import app.util2.TaskExecutor;

import app.usecase.ItemResolver;

import app.events.ContentRepository;
import app.events.LocalStore;

import app.repository.CenterListRepository;

public abstract class DetailLoaderFactory implements dagger.internal.Factory {
    public static DetailLoader create(TaskExecutor taskExecutor, ItemResolver itemResolver, ContentRepository contentRepository, CenterListRepository centerListRepository, LocalStore localStore) {
        return new DetailLoader(taskExecutor, itemResolver, contentRepository, centerListRepository, localStore);
    }
}
