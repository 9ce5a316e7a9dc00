package app.clinical;

import app.util2.TaskExecutor;

import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;

/**
 * Each method writes one StatusUpdater field directly; field names differ from the parameter
 * types, e.g. pathwayService takes a PetitionListRepository.
 */
public abstract class StatusUpdaterInjector {

    public static void bindReceipt(StatusUpdater statusUpdater, PetitionListRepository petitionListRepository){
        statusUpdater.pathwayService = petitionListRepository;
    }
    public static void bindStore(StatusUpdater statusUpdater, ClinicalDataRepository clinicalDataRepository){
        statusUpdater.backgroundService = clinicalDataRepository;
    }
    public static void bindRepository(StatusUpdater statusUpdater, ScribeDataRepository repository){
        statusUpdater.repository = repository;
    }
    public static void bindScheduler(StatusUpdater statusUpdater, TaskExecutor scheduler){
        statusUpdater.executor = scheduler;
    }
}
