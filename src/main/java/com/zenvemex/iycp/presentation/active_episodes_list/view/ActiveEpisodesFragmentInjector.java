/*
 * Static setters that store dependencies straight into package-visible fields of
 * ActiveEpisodesFragment, one field per method. Each assignment overwrites the previous value
 * without any null check. The fields must be filled before the fragment uses them, and these
 * setters only compile while both classes stay in the same package.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.android.AndroidEnvironment;
import app.events.SyncCallbacks;
import app.patient.ListPresenter;
import app.util2.DateSpanFactory;
import ui.dialog.DialogFactory;

public abstract class ActiveEpisodesFragmentInjector {

    public static void injectNavigator(ActiveEpisodesFragment instance, SyncCallbacks navigator) {
        instance.navigator = navigator;
    }

    public static void injectDialogs(ActiveEpisodesFragment instance, DialogFactory dataProvider) {
        instance.dataProvider = dataProvider;
    }

    public static void injectPresenter(ActiveEpisodesFragment instance, ListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectResources(ActiveEpisodesFragment instance, AndroidEnvironment resources) {
        instance.resources = resources;
    }

    public static void injectHelper(ActiveEpisodesFragment instance, DateSpanFactory episodeFormatter) {
        instance.episodeFormatter = episodeFormatter;
    }
}
