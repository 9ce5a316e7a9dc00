/*
 * Static factory that builds an AllergiesScreen from its five dependencies, casting the untyped
 * presenter argument to AllergiesPresenter.
 */
package com.zenvemex.iycp.presentation.allergies;

import android.content.Context;

import app.data.LauncherListener;

import app.events.ResourceProvider;

import dagger.internal.Factory;

import ui.dialog.DialogHelper;

public abstract class AllergiesModule implements Factory {
    public static AllergiesScreen createAllergiesScreen(Context context,
                                                        Object presenter,
                                                        ResourceProvider resources,
                                                        DialogHelper dialogFactory,
                                                        LauncherListener launcher) {
        // A presenter that is not an AllergiesPresenter throws ClassCastException here, and the
        // context must be an Activity because the screen's constructor casts it.
        return new AllergiesScreen(context, (AllergiesPresenter) presenter, resources, dialogFactory, launcher);
    }
}
