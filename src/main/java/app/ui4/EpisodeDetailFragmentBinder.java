/*
 * Static setters that copy each injected collaborator into the matching package-private field of
 * EpisodeDetailFragment, one method per field. Every setter must run before the fragment's
 * onCreateView, which reads the presenter, the helpers, dependencies and contextHolder while it
 * builds the screen.
 */
package app.ui4;

import app.android.ActivityNavigatorImpl;
import app.consultation.EpisodePresenter;
import app.events.ResourceProvider;
import app.ui.widgets.TextHelper;
import app.ui.widgets.ViewHelper;
import ui.ChoiceDialogFactory;
import app.ui2.SnackbarHelper;
import app.ui2.Navigator;

import app.events.SyncCallbacks;

import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

/**
 * Abstract and made only of static methods, so it is never instantiated; sharing the package is
 * what lets it write the fragment's fields.
 */
public abstract class EpisodeDetailFragmentBinder {

    public static void injectConfirmDialogFactory(EpisodeDetailFragment fragment, ChoiceDialogFactory confirmDialogFactory) {
        fragment.confirmDialogFactory = confirmDialogFactory;
    }

    public static void injectInteractor(EpisodeDetailFragment fragment, ActivityNavigatorImpl interactor) {
        fragment.interactor = interactor;
    }

    public static void injectSheetFactory(EpisodeDetailFragment fragment, DialogFactory sheetFactory) {
        fragment.sheetFactory = sheetFactory;
    }

    public static void injectActionRouter(EpisodeDetailFragment fragment, SyncCallbacks actionRouter) {
        fragment.actionRouter = actionRouter;
    }

    public static void injectDialogFactory(EpisodeDetailFragment fragment, DialogHelper dialogFactory) {
        fragment.dialogFactory = dialogFactory;
    }

    public static void injectDependencies(EpisodeDetailFragment fragment, Navigator dependencies) {
        fragment.dependencies = dependencies;
    }

    public static void injectSessionRouter(EpisodeDetailFragment fragment, PatientNavigator sessionRouter) {
        fragment.sessionRouter = sessionRouter;
    }

    /**
     * Must come before onCreateView, because the click map binds method references to this
     * presenter instance.
     */
    public static void injectPresenter(EpisodeDetailFragment fragment, EpisodePresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectContext(EpisodeDetailFragment fragment, ResourceProvider contextHolder) {
        fragment.contextHolder = contextHolder;
    }

    public static void injectPermissionGuard(EpisodeDetailFragment fragment, SnackbarHelper permissionGuard) {
        fragment.permissionGuard = permissionGuard;
    }

    public static void injectHelper(EpisodeDetailFragment fragment, TextHelper helper) {
        fragment.helper = helper;
    }

    public static void injectVisibilityHelper(EpisodeDetailFragment fragment, ViewHelper visibilityHelper) {
        fragment.visibilityHelper = visibilityHelper;
    }
}
