/*
 * Hands each dependency of SeparateListOfPatientFilterByElementsActivity to the activity by
 * writing it directly into one of the activity's fields, with one static method per field. A
 * method's name does not identify its target; the parameter type and the assigned field do
 * (injectDataSource, for instance, fills extrasReader with a Navigator). Arguments are stored
 * unchecked, so null is stored as is.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.filter.ElementsFilterPresenter;
import app.login.ActionRunner;
import app.ui2.Navigator;
import app.ui3.SearchInputController;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

// Field injection helpers for SeparateListOfPatientFilterByElementsActivity
public abstract class SeparateListOfPatientFilterByElementsActivityBinder {
    /**
     * Stores the navigator in the activity's repository field.
     */
    public static void injectPresenter(SeparateListOfPatientFilterByElementsActivity activity, ActivityNavigatorImpl navigator) {
        activity.repository = navigator;
    }

    public static void injectRouter(SeparateListOfPatientFilterByElementsActivity activity, UploadViewImpl uploadView) {
        activity.tracker = uploadView;
    }

    /**
     * Stores the Navigator in extrasReader.
     */
    public static void injectDataSource(SeparateListOfPatientFilterByElementsActivity activity, Navigator navigator) {
        activity.extrasReader = navigator;
    }

    public static void injectUseCase(SeparateListOfPatientFilterByElementsActivity activity, ActionRunner actionRunner) {
        activity.refreshRegistrar = actionRunner;
    }

    public static void injectPreferences(SeparateListOfPatientFilterByElementsActivity activity, ElementsFilterPresenter preferences) {
        activity.presenter = preferences;
    }

    public static void injectTracker(SeparateListOfPatientFilterByElementsActivity activity, AndroidEnvironment environment) {
        activity.resources = environment;
    }

    public static void injectSession(SeparateListOfPatientFilterByElementsActivity activity, ToolbarController toolbarController) {
        activity.toolbar = toolbarController;
    }

    /**
     * Stores the search input controller in the activity's scrollIndicator field.
     */
    public static void injectNavigator(SeparateListOfPatientFilterByElementsActivity activity, SearchInputController scrollIndicatorView) {
        activity.scrollIndicator = scrollIndicatorView;
    }
}
