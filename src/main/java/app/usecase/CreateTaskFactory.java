/*
 * Static factory that builds a RecordCreator from its seven dependencies, passed in constructor
 * order. RecordCreator's constructor is package-private, so this same-package class gives other
 * code a way to build one.
 */
package app.usecase;

import dagger.internal.Factory;
import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.PageStoreWrapper;
import app.repository.SettingsRepository;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

public abstract class CreateTaskFactory implements Factory {

    public static RecordCreator createRecordTask(TaskExecutor executor, PageStoreWrapper recordService, LocalStore sessionStore, RecordLoader routeFactory, SettingsRepository cacheService, CachedRepository documentService, DataFetcher userLookup) {
        return new RecordCreator(executor, recordService, sessionStore, routeFactory, cacheService, documentService, userLookup);
    }

}
