/*
 * Sets the package-private collaborator fields of a RecordingPresenter, one static method per
 * field. Each method only assigns its argument, with no null check, so a field stays null until
 * its method has been called. The presenter uses these collaborators across recording, upload and
 * form flows: store supplies the cache directory and message strings, executor and mainExecutor
 * back the TaskExecutor of the form cache, and repository records the began, ended and paused
 * recording events.
 */
package app.recording;

import app.clinical.RecordSaver;
import app.clinical.SaveTask;
import app.clinical.TemplateSaveTask;
import app.events.ResourceProvider;
import app.repository.ClinicalDataRepository;
import app.repository.ScribeDataRepository;
import app.repository.PetitionListRepository;
import app.repository.RepositoryFacade;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.usecase.DirectoryCleaner;
import app.usecase.RemoteFetcher;
import app.usecase.StateSaver;
import app.util2.SectionRepository;

import android.content.Context;

public abstract class RecorderInjector {
    /**
     * monitor, like syncer, notifier, limits and clock, is passed to the FormDataCache built when
     * a case is found after the last upload.
     */
    public static void injectMonitor(RecordingPresenter instance, SectionRepository monitor) {
        instance.monitor = monitor;
    }

    public static void injectContext(RecordingPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectRepository(RecordingPresenter instance, StateSaver repository) {
        instance.repository = repository;
    }

    /**
     * fileCleaner saves the FormDraft when a recording is stopped or closed with saving.
     */
    public static void injectFileCleaner(RecordingPresenter instance, SaveTask fileCleaner) {
        instance.fileCleaner = fileCleaner;
    }

    /**
     * uploader looks up cases for the encounter after the last segment is uploaded.
     */
    public static void injectUploader(RecordingPresenter instance, RemoteFetcher uploader) {
        instance.uploader = uploader;
    }

    public static void injectExecutor(RecordingPresenter instance, MainThreadExecutor executor) {
        instance.executor = executor;
    }

    public static void injectNotifier(RecordingPresenter instance, RepositoryFacade notifier) {
        instance.notifier = notifier;
    }

    public static void injectMainExecutor(RecordingPresenter instance, ThreadExecutor mainExecutor) {
        instance.mainExecutor = mainExecutor;
    }

    public static void injectLimits(RecordingPresenter instance, PetitionListRepository limits) {
        instance.limits = limits;
    }

    public static void injectClock(RecordingPresenter instance, ClinicalDataRepository clock) {
        instance.clock = clock;
    }

    public static void injectReporter(RecordingPresenter instance, DirectoryCleaner reporter) {
        instance.reporter = reporter;
    }

    public static void injectStore(RecordingPresenter instance, ResourceProvider store) {
        instance.store = store;
    }

    /**
     * scheduler records a save when capture pauses and each time uploads are stopped.
     */
    public static void injectScheduler(RecordingPresenter instance, RecordSaver scheduler) {
        instance.scheduler = scheduler;
    }

    public static void injectSyncer(RecordingPresenter instance, ScribeDataRepository syncer) {
        instance.syncer = syncer;
    }

    /**
     * eventLogger logs the found case once its episode has opened.
     */
    public static void injectEventLogger(RecordingPresenter instance, TemplateSaveTask eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
