package com.zenvemex.iycp.presentation.medical_form.view;

import app.clinical.ConfirmTask;
import app.clinical.NoteSaveTask;
import app.clinical.StatusUpdater;
import ui.dialog.TaskDialogHelper;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.form.ConversionScheduler;
import app.form.DataSourceBatchRunner;
import app.form.FetchScheduler;
import app.form.FormDataLoader;
import app.form.FormLoader;
import app.form.FormSubmitter;
import app.form.ListLoader;
import app.form.ProfileUpdater;
import app.login.AuthFlowController;
import app.ui4.PdfViewerNavigator;
import app.pin.PinFlowController;
import app.sync3.RecordFetcher;
import app.usecase.DirectoryCleaner;

/**
 * Static setters for the presenter's package-private fields, which is why this class shares its
 * package. Each call overwrites the field, so the last value wins.
 */
public abstract class MedicalFormInjector {

    /**
     * resourceProvider, preferences, saveInteractor, dataSource, progressController,
     * reportGenerator, fileResolver and storageManager are read when initFormController runs.
     * Inject them before that call; the form controller gets whatever they hold at that moment.
     */
    public static void injectResources(MedicalFormPresenter2 presenter,
                                       ResourceProvider resources) {
        presenter.resourceProvider = resources;
    }

    public static void injectDispatcher(MedicalFormPresenter2 presenter,
                                        PinFlowController dispatcher) {
        presenter.dispatcher = dispatcher;
    }

    public static void injectProgressController(MedicalFormPresenter2 presenter,
                                                AuthFlowController controller) {
        presenter.progressController = controller;
    }

    public static void injectFormLoader(MedicalFormPresenter2 presenter,
                                        FormLoader loader) {
        presenter.formLoader = loader;
    }

    public static void injectSectionLoader(MedicalFormPresenter2 presenter, RecordFetcher loader) {
        presenter.sectionLoader = loader;
    }

    public static void injectSaveInteractor(MedicalFormPresenter2 presenter,
                                            FormDataLoader interactor) {
        presenter.saveInteractor = interactor;
    }

    /**
     * The same executor serves search, export and the PIN-gated submit.
     */
    public static void injectActionExecutor(MedicalFormPresenter2 presenter,
                                            FormSubmitter interactor) {
        presenter.actionExecutor = interactor;
    }

    public static void injectDataSource(MedicalFormPresenter2 presenter, FetchScheduler dataSource) {
        presenter.dataSource = dataSource;
    }

    public static void injectAttachmentLoader(MedicalFormPresenter2 presenter,
                                              ListLoader loader) {
        presenter.attachmentLoader = loader;
    }

    public static void injectReportGenerator(MedicalFormPresenter2 presenter,
                                             ConversionScheduler interactor) {
        presenter.reportGenerator = interactor;
    }

    public static void injectPreferences(MedicalFormPresenter2 presenter,
                                         PdfViewerNavigator preferences) {
        presenter.preferences = preferences;
    }

    public static void injectFileResolver(MedicalFormPresenter2 presenter,
                                          FileManager resolver) {
        presenter.fileResolver = resolver;
    }

    public static void injectStorageManager(MedicalFormPresenter2 presenter,
                                            app.records.DirectoryCleaner manager) {
        presenter.storageManager = manager;
    }

    public static void injectFileExporter(MedicalFormPresenter2 presenter,
                                          DirectoryCleaner exporter) {
        presenter.fileExporter = exporter;
    }

    public static void injectPrinter(MedicalFormPresenter2 presenter,
                                     DataSourceBatchRunner printer) {
        presenter.printer = printer;
    }

    public static void injectRecordSaver(MedicalFormPresenter2 presenter,
                                         ConfirmTask saver) {
        presenter.recordSaver = saver;
    }

    public static void injectAntecedentsSaver(MedicalFormPresenter2 presenter,
                                              ProfileUpdater saver) {
        presenter.antecedentsSaver = saver;
    }

    public static void injectErrorHandler(MedicalFormPresenter2 presenter,
                                          TaskDialogHelper handler) {
        presenter.errorHandler = handler;
    }
    public static void injectSectionHandler(MedicalFormPresenter2 presenter,
                                            NoteSaveTask saver) {
        presenter.sectionHandler = saver;
    }

    public static void injectVisitNavigator(MedicalFormPresenter2 presenter,
                                            StatusUpdater navigator) {
        presenter.visitNavigator = navigator;
    }
}
