/*
 * Field injection for PetitionCreatorImpl: each static method assigns one package-private field of
 * the given instance. An instance from PetitionCreatorFactory needs all seven set before
 * createPetition runs, because createPetition uses the executor and PetitionTask uses the rest;
 * petitionRepository and userInfo are read only on the sync path.
 */
package app.appointment;

import app.model3.DataSource;
import app.repository.CachedClinicalRepository;
import app.repository.ItemService;
import app.repository.PetitionListRepository;
import app.events.ResourceProvider;
import app.usecase.StateSaver;
import app.util2.TaskExecutor;

public abstract class PetitionCreatorInjector {
    public static void injectEventLogger(PetitionCreatorImpl instance, StateSaver eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectUserInfo(PetitionCreatorImpl instance, DataSource userInfo) {
        instance.userInfo = userInfo;
    }

    public static void injectDataService(PetitionCreatorImpl instance, PetitionListRepository dataService) {
        instance.dataService = dataService;
    }

    public static void injectPetitionRepository(PetitionCreatorImpl instance, ItemService petitionRepository) {
        instance.petitionRepository = petitionRepository;
    }

    public static void injectPetitionService(PetitionCreatorImpl instance, CachedClinicalRepository petitionService) {
        instance.petitionService = petitionService;
    }

    public static void injectSettings(PetitionCreatorImpl instance, ResourceProvider settings) {
        instance.settings = settings;
    }

    public static void injectExecutor(PetitionCreatorImpl instance, TaskExecutor executor) {
        instance.executor = executor;
    }
}
