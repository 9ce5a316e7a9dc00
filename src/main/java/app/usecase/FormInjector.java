/*
 * Fills the package-private fields of a SettingsLoader, with one static setter for each field,
 * since SettingsLoader has no constructor that takes them. SettingsLoader.submit dereferences
 * executor and its task uses the other fields. These setters must therefore run after
 * FormFactory.create and before the first submit.
 */
package app.usecase;

import app.events.LocalStore;
import app.repository.CachedRepository;
import app.repository.ListingService;
import app.repository.MainRepository;
import app.repository.ResourceTextProvider;
import app.util2.DataFetcher;
import app.util2.FormDataSource;
import app.util2.TaskExecutor;

public abstract class FormInjector {

    /**
     * Each setter overwrites its field unconditionally, so calling one twice keeps the last value,
     * and a null argument is stored as is.
     */
    public static void setRepository(SettingsLoader loader, ResourceTextProvider repository){
        loader.repository = repository;
    }

    public static void setLocalStore(SettingsLoader loader, ListingService localStore){
        loader.localStore = localStore;
    }

    public static void setSession(SettingsLoader loader,LocalStore store){
        loader.session = store;
    }

    public static void setNavigator(SettingsLoader loader, FormDataSource dataManager){
        loader.navigator = dataManager;
    }

    public static void setAccountProvider(SettingsLoader loader,final DataFetcher path){
        loader.accountProvider = path;
    }

    public static void setCacheStore(SettingsLoader loader,MainRepository cacheStore){
        loader.cacheStore = cacheStore;
    }

    public static void setProfileMapper(SettingsLoader loader, ReportAssembler profileMapper){
        loader.profileMapper = profileMapper;
    }

    public static void setExecutor(SettingsLoader loader,TaskExecutor executor){
        loader.executor = executor;
    }

    public static void setFormSource(SettingsLoader loader,CachedRepository repository){
        loader.formSource = repository;
    }

}
