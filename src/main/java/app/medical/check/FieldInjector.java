/*
 * Static setters that assign each injected dependency to a package-visible ScribeFragment field;
 * the setter names differ from the fields, so setAnalytics stores a SyncCallbacks into
 * dialogManager and setLogger stores a ToolbarController into tintManager.
 */
package app.medical.check;

import app.clinical.FormNavigator;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.ui3.ToolbarController;

/**
 * Sets fields for a {@code ScribeFragment}
 */
public abstract class FieldInjector {

    public static void setAnalytics(ScribeFragment instance,
                                    SyncCallbacks analytics) {
        instance.dialogManager = analytics;
    }

    public static void setPresenter(ScribeFragment instance,
                                    MedicalFlowPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setNavigator(ScribeFragment instance,
                                    ResourceProvider navigator) {
        instance.colorResolver = navigator;
    }

    /**
     * The FormNavigator goes to reportSubmitter, and the ResourceProvider passed to setNavigator
     * goes to colorResolver.
     */
    public static void setRepository(ScribeFragment instance,
                                     FormNavigator repository) {
        instance.reportSubmitter = repository;
    }

    public static void setLogger(ScribeFragment instance,
                                 ToolbarController logger) {
        instance.tintManager = logger;
    }

}
