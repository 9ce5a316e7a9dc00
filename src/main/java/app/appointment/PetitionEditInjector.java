/*
 * Fills the package-private fields of a PetitionEditor, one static setter per field, so an editor
 * created by PetitionEditFactory is usable once all seven setters have run. Setter names do not
 * match the fields they set: setSession sets analytics, setExecutor sets userProvider,
 * setRepository sets session, setRepositoryAlias sets petitionService and setBus sets executor.
 */
package app.appointment;

import app.events.ResourceProvider;
import app.model3.DataSource;
import app.repository.CachedClinicalRepository;
import app.repository.ItemService;
import app.repository.PetitionListRepository;
import app.usecase.StateSaver;
import app.util2.TaskExecutor;

public abstract class PetitionEditInjector {

    public static void setSession(PetitionEditor injected, StateSaver analytics) {
        injected.analytics = analytics;
    }

    public static void setExecutor(PetitionEditor injected, DataSource provider) {
        injected.userProvider = provider;
    }

    public static void setRepository(PetitionEditor injected, PetitionListRepository repo) {
        injected.session = repo;
    }

    public static void setFileService(PetitionEditor injected, ItemService files) {
        injected.listService = files;
    }

    public static void setRepositoryAlias(PetitionEditor injected, CachedClinicalRepository repository) {
        injected.petitionService = repository;
    }

    public static void setSettings(PetitionEditor injected, ResourceProvider settings) {
        injected.settings = settings;
    }

    public static void setBus(PetitionEditor injected, TaskExecutor executor) {
        injected.executor = executor;
    }
}
