/*
 * Static helpers that each write one field of an ActiveEpisodesContainerFragment directly:
 * presenter, resources or scannerHelper. setSessionStore sets resources and setListStateStore sets
 * scannerHelper. The class is abstract and has only static members, so it holds no state.
 */
package com.zenvemex.iycp.presentation.active_episodes_list.view;

import app.patient.CatalogSearchPresenter;

import app.android.AndroidEnvironment;

import app.ui3.SearchInputController;

public abstract class EpisodeListViewSetters {

    public static void setPresenter(ActiveEpisodesContainerFragment fragment, CatalogSearchPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setSessionStore(ActiveEpisodesContainerFragment fragment, AndroidEnvironment resources) {
        fragment.resources = resources;
    }

    public static void setListStateStore(ActiveEpisodesContainerFragment fragment, SearchInputController scannerHelper) {
        fragment.scannerHelper = scannerHelper;
    }
}
