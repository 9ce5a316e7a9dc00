/*
 * Static setters that assign each dependency of EntranceExitRegistrationActivity to its
 * package-visible field, nine methods for the nine fields the activity declares. Nothing is
 * validated; a null is stored and fails only where the activity first uses it. onCreate needs
 * toolbarController, layoutHelper, lifecycleBinder, presenter and intentParser straight away,
 * while datePickerHelper, dialogHelper, progressDialogs and summaryRenderer are used later from
 * view callbacks or onResume.
 */
package com.zenvemex.iycp.presentation.entrance_exit_registration;

import app.form.ui.PatientRowView;

import app.login.ActionRunner;

import app.ui2.DialogFactory;

import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import app.events.SyncCallbacks;
import app.presentation.EntranceExitRouter;

import ui.dialog.DateTimePicker;

public abstract class EntranceExitActivityInjector {

    public static void injectProgressDialogs(EntranceExitRegistrationActivity activity, DialogFactory progressDialogs) {
        activity.progressDialogs = progressDialogs;
    }

    public static void injectDialogHelper(EntranceExitRegistrationActivity activity, SyncCallbacks dialogHelper) {
        activity.dialogHelper = dialogHelper;
    }

    /**
     * The renderer is used when details first arrive and again on each onResume after they have
     * loaded.
     */
    public static void injectSummaryRenderer(EntranceExitRegistrationActivity activity, UploadViewImpl summaryRenderer) {
        activity.summaryRenderer = summaryRenderer;
    }

    /**
     * The router is stored as intentParser; initPresenter uses it to read the launch Intent.
     */
    public static void injectNavigator(EntranceExitRegistrationActivity activity, EntranceExitRouter intentParser) {
        activity.intentParser = intentParser;
    }

    public static void injectLifecycleBinder(EntranceExitRegistrationActivity activity, ActionRunner lifecycleBinder) {
        activity.lifecycleBinder = lifecycleBinder;
    }

    public static void injectLayoutHelper(EntranceExitRegistrationActivity activity, PatientRowView layoutHelper) {
        activity.layoutHelper = layoutHelper;
    }

    /**
     * The presenter is attached and started inside onCreate, so it must be set before onCreate's
     * body runs.
     */
    public static void injectPresenter(EntranceExitRegistrationActivity activity, EntranceExitPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectDatePickerHelper(EntranceExitRegistrationActivity activity, DateTimePicker datePickerHelper) {
        activity.datePickerHelper = datePickerHelper;
    }

    public static void injectToolbarController(EntranceExitRegistrationActivity activity, ToolbarController toolbarController) {
        activity.toolbarController = toolbarController;
    }
}
