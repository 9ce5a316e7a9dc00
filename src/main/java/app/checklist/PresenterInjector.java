/*
 * Assigns ListPresenter's package-visible collaborators after construction, one field per method
 * and chosen by the parameter's type. Any field that is never set stays null until the path that
 * reads it runs.
 */
package app.checklist;

import app.clinical.SubmitTask;
import app.clinical.TemplateSaveTask;
import app.events.ResourceProvider;
import app.form.FormDataCache;
import app.form.GroupedListLoader;
import app.usecase.ReportSender;
import ui.dialog.TaskDialogHelper;

public abstract class PresenterInjector {

    /**
     * Sets the ReportSender that deleteItem uses.
     */
    public static void injectCache(ListPresenter instance, ReportSender navigator) {
        instance.navigator = navigator;
    }

    public static void injectSettings(ListPresenter instance, TaskDialogHelper dialogs) {
        instance.dialogs = dialogs;
    }

    /**
     * Sets the GroupedListLoader that loadItems uses.
     */
    public static void injectNavigator(ListPresenter instance, GroupedListLoader service) {
        instance.service = service;
    }

    public static void injectTracker(ListPresenter instance, FormDataCache storage) {
        instance.storage = storage;
    }

    public static void injectDialogs(ListPresenter instance, ResourceProvider settings) {
        instance.settings = settings;
    }

    public static void injectStorage(ListPresenter instance, SubmitTask fetcher) {
        instance.fetcher = fetcher;
    }

    public static void injectFetcher(ListPresenter instance, TemplateSaveTask tracker) {
        instance.tracker = tracker;
    }
}
