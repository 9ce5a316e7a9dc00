/*
 * Static setters that assign fields of WorkPlanTaskConfirmationActivity for injection. Method
 * names often differ from the fields they set, so the assignment itself is what counts. Each
 * method only assigns, with no check.
 */
package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import confirmation.NursingWorkplanConfirmationPresenter;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;

import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.login.ActionRunner;

import app.ui.widgets.SpinnerHelper;
import app.ui.widgets.ViewHelper;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class WorkPlanTaskConfirmationActivityInjector {

    /**
     * Sets context, not a session repository field.
     */
    public static void injectSessionRepository(WorkPlanTaskConfirmationActivity activity, SyncCallbacks sessionRepository) {
        activity.context = sessionRepository;
    }

    /**
     * Sets dialogHelper.
     */
    public static void injectSettingsStore(WorkPlanTaskConfirmationActivity activity, DialogFactory settingsStore) {
        activity.dialogHelper = settingsStore;
    }

    /**
     * Sets dialogFactory to a DialogHelper. This is the crosswise match of injectSettingsStore,
     * which puts a DialogFactory into dialogHelper.
     */
    public static void injectFormRepository(WorkPlanTaskConfirmationActivity activity, DialogHelper formRepository) {
        activity.dialogFactory = formRepository;
    }

    /**
     * Sets messageHandler.
     */
    public static void injectQuestionnaireRepository(WorkPlanTaskConfirmationActivity activity, UploadViewImpl questionnaireRepository) {
        activity.messageHandler = questionnaireRepository;
    }

    /**
     * Sets the resources field to a Navigator.
     */
    public static void injectAnswerStore(WorkPlanTaskConfirmationActivity activity, Navigator argsParser) {
        activity.resources = argsParser;
    }

    /**
     * Sets dialogManager.
     */
    public static void injectTaskRepository(WorkPlanTaskConfirmationActivity activity, ActionRunner taskRepository) {
        activity.dialogManager = taskRepository;
    }

    /**
     * Sets formViewImpl; injectUserProfile sets patientRowView.
     */
    public static void injectConfigService(WorkPlanTaskConfirmationActivity activity, FormViewImpl editTaskForm) {
        activity.formViewImpl = editTaskForm;
    }

    public static void injectUserProfile(WorkPlanTaskConfirmationActivity activity, PatientRowView newTaskForm) {
        activity.patientRowView = newTaskForm;
    }

    /**
     * Sets the activity's NursingWorkplanConfirmationPresenter.
     */
    public static void injectLocalizationStore(WorkPlanTaskConfirmationActivity activity, NursingWorkplanConfirmationPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * Sets resourceProvider.
     */
    public static void injectDispatcher(WorkPlanTaskConfirmationActivity activity, ResourceProvider dispatcher) {
        activity.resourceProvider = dispatcher;
    }

    /**
     * Sets spinnerHelper.
     */
    public static void injectFormNavigator(WorkPlanTaskConfirmationActivity activity, SpinnerHelper spinnerBinder) {
        activity.spinnerHelper = spinnerBinder;
    }

    /**
     * Sets dateTimePicker.
     */
    public static void injectValidator(WorkPlanTaskConfirmationActivity activity, DateTimePicker locale) {
        activity.dateTimePicker = locale;
    }

    /**
     * Sets toolbarController.
     */
    public static void injectLogger(WorkPlanTaskConfirmationActivity activity, ToolbarController pageHelper) {
        activity.toolbarController = pageHelper;
    }

    /**
     * Sets viewHelper.
     */
    public static void injectNetworkClient(WorkPlanTaskConfirmationActivity activity, ViewHelper fieldHighlighter) {
        activity.viewHelper = fieldHighlighter;
    }
}
