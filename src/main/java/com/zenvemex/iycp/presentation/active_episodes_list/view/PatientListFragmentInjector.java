/*
 * Static setters that store dependencies straight into package-visible fields of
 * PatientListFragment, one setter per field. Each assignment overwrites the previous value without
 * a null check, and these setters only work while both classes share a package. The method names
 * do not match what they set, so go by the parameter type and target field instead. For example,
 * injectRouter stores a DialogHelper in timeProvider, and injectPreferences stores a
 * FieldPermissionService in imageLoader.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.android.AndroidEnvironment;
import app.events.SyncCallbacks;
import app.login.AuthFlowController;
import app.patient.ItemListFragment;
import app.patient.ScheduleListPresenter;
import app.patient.SummaryFragment;
import app.petition.data.ChangeBroadcaster;
import app.presentation.EntranceExitRouter;
import app.repository.FieldPermissionService;
import app.ui2.Navigator;
import app.usecase.ListingLoader;
import app.usecase.TaskLauncher;
import app.util2.DateSpanFactory;
import ui.dialog.DialogHelper;
import ui.dialog.DialogFactory;

public abstract class PatientListFragmentInjector {

    /**
     * This stores SyncCallbacks in tracker. The navigator field is filled by injectPermissions
     * instead.
     */
    public static void injectNavigator(PatientListFragment instance, SyncCallbacks tracker) {
        instance.tracker = tracker;
    }

    public static void injectDialogs(PatientListFragment instance, DialogFactory resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectPreferences(PatientListFragment instance, FieldPermissionService imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectConsentHelper(PatientListFragment instance, ChangeBroadcaster visibilityTracker) {
        instance.visibilityTracker = visibilityTracker;
    }

    public static void injectRouter(PatientListFragment instance, DialogHelper timeProvider) {
        instance.timeProvider = timeProvider;
    }

    public static void injectLogger(PatientListFragment instance, EntranceExitRouter eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDataService(PatientListFragment instance, TaskLauncher episodeFormatter) {
        instance.episodeFormatter = episodeFormatter;
    }

    public static void injectScheduler(PatientListFragment instance, ListingLoader rowFactory) {
        instance.rowFactory = rowFactory;
    }

    /**
     * Sets the Navigator dependency, despite this method's name.
     */
    public static void injectPermissions(PatientListFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectSearch(PatientListFragment instance, ScheduleListPresenter episodePresenter) {
        instance.episodePresenter = episodePresenter;
    }

    public static void injectResources(PatientListFragment instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * Stores an ItemListFragment instance in the searchPresenter field.
     */
    public static void injectEvents(PatientListFragment instance, ItemListFragment searchPresenter) {
        instance.searchPresenter = searchPresenter;
    }

    public static void injectFilter(PatientListFragment instance, AuthFlowController filterState) {
        instance.filterState = filterState;
    }

    /**
     * Stores a SummaryFragment instance in the surgeryPresenter field.
     */
    public static void injectRepository(PatientListFragment instance, SummaryFragment surgeryPresenter) {
        instance.surgeryPresenter = surgeryPresenter;
    }

    /**
     * Stores a DateSpanFactory in dataProvider, a different field from the one the
     * ActiveEpisodesFragment setter of the same name fills.
     */
    public static void injectHelper(PatientListFragment instance, DateSpanFactory dataProvider) {
        instance.dataProvider = dataProvider;
    }
}
