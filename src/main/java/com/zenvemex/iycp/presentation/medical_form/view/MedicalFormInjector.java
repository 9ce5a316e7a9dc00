/*
 * Supplies member injection for DetailFormPresenter: each static method writes one collaborator
 * straight into a same-named presenter field. The fields must therefore be visible within this
 * package. The methods keep no state and check nothing, so a null argument is stored as is and a
 * repeated call overwrites the earlier value. Nothing here enforces an order, and each presenter
 * field is filled only by the method matching it.
 */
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
 * Declared abstract and holding only static methods, it is used through its methods rather than as
 * an object.
 */
public abstract class MedicalFormInjector {

    /**
     * The presenter must already be constructed; this and every method below assign to it without
     * a null check.
     */
    public static void injectResources(DetailFormPresenter presenter,
                                       ResourceProvider resources) {
        presenter.resourceProvider = resources;
    }

    public static void injectDispatcher(DetailFormPresenter presenter,
                                        PinFlowController dispatcher) {
        // The field name and the parameter type differ, so the parameter type shows what the
        // presenter actually receives under this name.
        presenter.dispatcher = dispatcher;
    }

    public static void injectProgressController(DetailFormPresenter presenter,
                                                AuthFlowController controller) {
        presenter.progressController = controller;
    }

    public static void injectFormLoader(DetailFormPresenter presenter,
                                        FormLoader loader) {
        presenter.formLoader = loader;
    }

    /**
     * A RecordFetcher is stored in sectionLoader; callers look up the field to know what the
     * presenter reads from it.
     */
    public static void injectSectionLoader(DetailFormPresenter presenter, RecordFetcher loader) {
        presenter.sectionLoader = loader;
    }

    public static void injectSaveInteractor(DetailFormPresenter presenter,
                                            FormDataLoader interactor) {
        presenter.saveInteractor = interactor;
    }

    public static void injectActionExecutor(DetailFormPresenter presenter,
                                            FormSubmitter interactor) {
        presenter.actionExecutor = interactor;
    }

    /**
     * Fills presenter.dataSource with the FetchScheduler given; a later call replaces the stored
     * instance.
     */
    public static void injectDataSource(DetailFormPresenter presenter, FetchScheduler dataSource) {
        presenter.dataSource = dataSource;
    }

    public static void injectAttachmentLoader(DetailFormPresenter presenter,
                                              ListLoader loader) {
        presenter.attachmentLoader = loader;
    }

    public static void injectReportGenerator(DetailFormPresenter presenter,
                                             ConversionScheduler interactor) {
        presenter.reportGenerator = interactor;
    }

    public static void injectPreferences(DetailFormPresenter presenter,
                                         PdfViewerNavigator preferences) {
        presenter.preferences = preferences;
    }

    public static void injectFileResolver(DetailFormPresenter presenter,
                                          FileManager resolver) {
        presenter.fileResolver = resolver;
    }

    /**
     * This takes app.records.DirectoryCleaner, which is a different type from the imported
     * app.usecase.DirectoryCleaner used by injectFileExporter.
     */
    public static void injectStorageManager(DetailFormPresenter presenter,
                                            app.records.DirectoryCleaner manager) {
        presenter.storageManager = manager;
    }

    public static void injectFileExporter(DetailFormPresenter presenter,
                                          DirectoryCleaner exporter) {
        // Stores the app.usecase.DirectoryCleaner imported at the top, kept apart from
        // storageManager.
        presenter.fileExporter = exporter;
    }

    public static void injectPrinter(DetailFormPresenter presenter,
                                     DataSourceBatchRunner printer) {
        presenter.printer = printer;
    }

    public static void injectRecordSaver(DetailFormPresenter presenter,
                                         ConfirmTask saver) {
        presenter.recordSaver = saver;
    }

    public static void injectAntecedentsSaver(DetailFormPresenter presenter,
                                              ProfileUpdater saver) {
        presenter.antecedentsSaver = saver;
    }

    public static void injectErrorHandler(DetailFormPresenter presenter,
                                          TaskDialogHelper handler) {
        // errorHandler holds a TaskDialogHelper; this setter does not wrap or adapt it.
        presenter.errorHandler = handler;
    }
    public static void injectSectionHandler(DetailFormPresenter presenter,
                                            NoteSaveTask saver) {
        // Fills sectionHandler with a NoteSaveTask, which is separate from the ConfirmTask stored
        // in recordSaver.
        presenter.sectionHandler = saver;
    }

    public static void injectVisitNavigator(DetailFormPresenter presenter,
                                            StatusUpdater navigator) {
        // Sets visitNavigator, the last of the presenter fields this class fills.
        presenter.visitNavigator = navigator;
    }
}
