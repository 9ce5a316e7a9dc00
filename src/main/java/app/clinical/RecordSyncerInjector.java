/*
 * Static setters for the four repository fields of a RecordSyncer. pullRecords dereferences all
 * four and pushRecords uses the record repository, so every setter must run before the first sync.
 */
package app.clinical;

import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.repository.RepositoryFacade;

/**
 * Injects the dependencies of {@link RecordSyncer}
 *
 *
 * @see RecordSyncerFactory
 * @see RecordSyncer
 */
public abstract class RecordSyncerInjector {

    public static void injectReportRepository(RecordSyncer instance, RepositoryFacade repository) {
        instance.reportRepository = repository;
    }

    public static void injectPathwayService(RecordSyncer instance, PetitionListRepository repository) {
        instance.pathwayService = repository;
    }

    public static void injectBackgroundService(RecordSyncer instance, ClinicalDataRepository repository) {
        instance.backgroundService = repository;
    }

    /**
     * This repository supplies the lists, and it is also the one that syncAndClose clears.
     */
    public static void injectRecordRepository(RecordSyncer instance, ScribeDataRepository repository) {
        instance.recordRepository = repository;
    }

}
