/*
 * Static setters that write collaborators straight into the fields of a LoginUseCase instance, one
 * field per method. Each method is a single assignment with no checks, so a null argument is
 * stored as given. A second call for the same field replaces the earlier value. The class is
 * abstract and has no instance members, so it is used only through these static calls, and only
 * from code that can reach those fields.
 */
package app.usecase;

import com.zenvemex.iycp.data.local_data_source.CasiopeaRoomDatabase;

import app.clinical.RecordSyncer;
import app.events.EventListener;
import app.events.LocalStore;
import app.events.ResourceProvider;
import app.form.FormPhotoSender;
import app.model3.DataSource;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.repository.CachedRepository;
import app.repository.CenterPreferences;
import app.repository.ContactStoreWrapper;
import app.repository.ItemService;
import app.repository.MainRepository;
import app.repository.SectionServiceLoader;
import app.repository.SettingsRepository;
import app.repository.SyncDelegate;
import app.util2.DataFetcher;
import app.util2.TaskExecutor;

/**
 * Find the field a setter writes from its body, not its name. For example, setFormatter stores the
 * ExpiryTracker into settings, and setService stores the SectionServiceLoader into database.
 */
public abstract class BindingHelper {
    public static void setEntry(LoginUseCase instance, EventListener analyticsTracker) {
        instance.analytics = analyticsTracker;
    }

    public static void setConfig(LoginUseCase instance, LocalStore prefs) {
        instance.session = prefs;
    }

    public static void setDatabase(LoginUseCase instance, CasiopeaRoomDatabase database) {
        instance.roomDatabase = database;
    }

    public static void setFormatter(LoginUseCase instance, ExpiryTracker scheduler) {
        instance.settings = scheduler;
    }

    public static void setPayload(LoginUseCase instance, ContactStoreWrapper cacheManager) {
        instance.analyticsTracker = cacheManager;
    }

    public static void setQueue(LoginUseCase instance, FormPhotoSender queueLoader) {
        instance.syncManager = queueLoader;
    }

    /**
     * The DataSource argument lands in the credentials field.
     */
    public static void setSession(LoginUseCase instance, DataSource sessionToiler) {
        instance.credentials = sessionToiler;
    }

    public static void setDelegate(LoginUseCase instance, CenterPreferences preferences) {
        instance.userStore = preferences;
    }

    public static void setRepository(LoginUseCase instance, SettingsRepository repository) {
        instance.userRepository = repository;
    }

    public static void setNetwork(LoginUseCase instance, SyncDelegate networkSyncer) {
        instance.reminders = networkSyncer;
    }

    /**
     * The ItemService argument becomes the registrar field.
     */
    public static void setHandler(LoginUseCase instance, ItemService loginRegistrar) {
        instance.registrar = loginRegistrar;
    }

    /**
     * The MainRepository argument becomes the notifications field.
     */
    public static void setListener(LoginUseCase instance, MainRepository loginbackListener) {
        instance.notifications = loginbackListener;
    }

    public static void setService(LoginUseCase instance, SectionServiceLoader bus) {
        instance.database = bus;
    }

    public static void setClock(LoginUseCase instance, ResourceProvider apiProvider2) {
        instance.storage = apiProvider2;
    }

    /**
     * ScribeFlagSaver has no import because it sits in this same package. It becomes
     * sessionInitializer.
     */
    public static void setState(LoginUseCase instance, ScribeFlagSaver signatureInitializer) {
        instance.sessionInitializer = signatureInitializer;
    }

    public static void setRouter(LoginUseCase instance, RecordSyncer timer) {
        instance.sessionTimer = timer;
    }

    public static void setCache(LoginUseCase instance, PreferencesStore roomExecutionScope) {
        instance.roomScope = roomExecutionScope;
    }

    public static void setRunner(LoginUseCase instance, TaskExecutor taskRunner) {
        instance.executor = taskRunner;
    }

    /**
     * The CachedRepository argument becomes accountService, not a repository-named field.
     */
    public static void setStore(LoginUseCase instance, CachedRepository repository) {
        instance.accountService = repository;
    }
}
