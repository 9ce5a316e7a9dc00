/*
 * Hands each dependency of PatientFilterActivity to the activity by writing it straight into one
 * of the activity's fields, with one static method per field. A method's name does not say which
 * field it fills; the parameter type and the target field do (for example, injectTracker stores an
 * AndroidEnvironment in resources). No method checks its argument, so whatever is passed,
 * including null, is stored as is.
 */
package com.zenvemex.iycp.presentation.patient_filter.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.filter.EpisodeFilterPresenter;
import app.login.ActionRunner;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

import ui.dialog.DateTimePicker;

// Field injection helpers for PatientFilterActivity
public abstract class PatientFilterActivityBinder {
    /**
     * Stores the navigator in the activity's repository field.
     */
    public static void injectPresenter(PatientFilterActivity activity, ActivityNavigatorImpl presenter) {
        activity.repository = presenter;
    }

    public static void injectRouter(PatientFilterActivity activity, UploadViewImpl uploadView) {
        activity.tracker = uploadView;
    }

    public static void injectDataSource(PatientFilterActivity activity, ActionRunner actionRunner) {
        activity.refreshRegistrar = actionRunner;
    }

    public static void injectUseCase(PatientFilterActivity activity, EpisodeFilterPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectTracker(PatientFilterActivity activity, AndroidEnvironment environment) {
        activity.resources = environment;
    }

    /**
     * Stores the date-time picker in the activity's dateFormatter field.
     */
    public static void injectNavigator(PatientFilterActivity activity, DateTimePicker dialogFactory) {
        activity.dateFormatter = dialogFactory;
    }

    public static void injectSession(PatientFilterActivity activity, ToolbarController toolbarController) {
        activity.toolbar = toolbarController;
    }
}
