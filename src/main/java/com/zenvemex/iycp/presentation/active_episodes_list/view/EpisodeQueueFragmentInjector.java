package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.events.SyncCallbacks;
import app.login.AuthFlow;
import app.patient.QueuePresenter;
import app.ui2.SnackbarHelper;
import app.ui4.PatientNavigator;
import app.ui4.RehabilitationNavigator;
import ui.dialog.DialogHelper;

public abstract class EpisodeQueueFragmentInjector {

    /**
     * Field setters for EpisodeQueueFragment. presenter, resources and the other fields used
     * from onCreateView must be injected before the view is created.
     */
    public static void injectNavigator(EpisodeQueueFragment instance, SyncCallbacks navigator) {
        instance.navigator = navigator;
    }

    public static void injectDialogs(EpisodeQueueFragment instance, DialogHelper dialogFactory) {
        instance.dialogFactory = dialogFactory;
    }

    public static void injectLoader(EpisodeQueueFragment instance, AppLauncher episodeLoader) {
        instance.episodeLoader = episodeLoader;
    }

    public static void injectActions(EpisodeQueueFragment instance, PatientNavigator episodeActions) {
        instance.episodeActions = episodeActions;
    }

    public static void injectPresenter(EpisodeQueueFragment instance, QueuePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDispatcher(EpisodeQueueFragment instance, RehabilitationNavigator actionDispatcher) {
        instance.actionDispatcher = actionDispatcher;
    }

    public static void injectResources(EpisodeQueueFragment instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    /**
     * AuthFlow fills loadingController, whose view shows load errors and the progress state.
     * SnackbarHelper fills swipeFeedback, used to confirm swipes.
     */
    public static void injectLoading(EpisodeQueueFragment instance, AuthFlow loadingController) {
        instance.loadingController = loadingController;
    }

    public static void injectHelper(EpisodeQueueFragment instance, SnackbarHelper swipeFeedback) {
        instance.swipeFeedback = swipeFeedback;
    }
}
