/*
 * Assigns the CartPresenter, AndroidEnvironment, Session and TextHelper into
 * PetitionListFragment's package-visible fields, one static method per field, with no checks, so
 * any field stays null until its setter runs.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.cart.CartPresenter;

import app.android.AndroidEnvironment;

import app.data.Session;

import app.ui.widgets.TextHelper;

public abstract class PetitionListFragmentInjector {
    public static void setPresenter(final PetitionListFragment instance, final CartPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setConfiguration(final PetitionListFragment instance, final AndroidEnvironment configuration) {
        instance.configuration = configuration;
    }

    /**
     * session is stored but not read by the fragment's shown methods.
     */
    public static void setSession(final PetitionListFragment instance, final Session session) {
        instance.session = session;
    }

    public static void setResourceProvider(final PetitionListFragment instance, final TextHelper resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
