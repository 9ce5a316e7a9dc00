/*
 * Static setters that each assign one dependency to the matching package-visible field of
 * SnpPatientFragment. They only assign, so call order among them does not matter, and any field
 * stays null until its setter runs.
 */
package app.ui4;

import app.consultation.ReportPresenter;
import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.login.AuthFlow;

import org.jetbrains.annotations.NotNull;

import ui.dialog.DialogHelper;

public abstract class SnpPatientFragmentInjector {

    public static void injectTracker(@NotNull final SnpPatientFragment fragment, @NotNull SyncCallbacks tracker) {
        fragment.tracker = tracker;
    }

    public static void injectSessionStore(@NotNull final SnpPatientFragment fragment,
            @NotNull DialogHelper sessionStore) {
        fragment.sessionStore = sessionStore;
    }

    public static void injectResourceProvider(@NotNull final SnpPatientFragment fragment,
            @NotNull ResourceProvider resourceProvider) {
        fragment.resourceProvider = resourceProvider;
    }

    public static void injectFragmentHelper(@NotNull final SnpPatientFragment fragment,
            @NotNull AuthFlow fragmentHelper) {
        fragment.fragmentHelper = fragmentHelper;
    }

    /**
     * Must run before onCreateView, because setupPresenter calls the presenter right away.
     */
    public static void injectPresenter(@NotNull final SnpPatientFragment fragment,
            @NotNull ReportPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectNavigator(@NotNull final SnpPatientFragment fragment,
            @NotNull FormTemplatesNavigator navigator) {
        fragment.navigator = navigator;
    }
}
