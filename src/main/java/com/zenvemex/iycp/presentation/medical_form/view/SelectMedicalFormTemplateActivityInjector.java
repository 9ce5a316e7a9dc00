/*
 * Static helpers that each store one dependency in a field of SelectMedicalFormTemplateActivity.
 * Each method makes one assignment, with no null check and no ordering between methods. Because
 * field names often differ from the parameter types, the method body, not its name or type, shows
 * which field holds which object.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.checklist.ChecklistDataLoader;

import app.clinical.FormNavigator;

import app.data.AppLauncher;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.model3.DataSource;

import app.recording.RecordingScreen;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.util2.RowBinder;

import ui.dialog.ConfirmDialogFactory;

/**
 * Calling a method again replaces the earlier value; all of them must run before the activity
 * reads the fields.
 */
public abstract class SelectMedicalFormTemplateActivityInjector{
    public static void injectTemplatePresenter(SelectMedicalFormTemplateActivity activity,ActivityNavigatorImpl navigator){
        // The templatePresenter field holds an ActivityNavigatorImpl, not a presenter type.
        activity.templatePresenter=navigator;
    }

    public static void injectFragmentHelper(SelectMedicalFormTemplateActivity activity,RecordingScreen recordingScreen){
        activity.fragmentHelper=recordingScreen;
    }

    public static void injectBinding(SelectMedicalFormTemplateActivity activity,ConfirmDialogFactory dialogFactory){
        // The binding field holds a ConfirmDialogFactory.
        activity.binding=dialogFactory;
    }

    public static void injectSessionStore(SelectMedicalFormTemplateActivity activity,DataSource dataSource){
        activity.sessionStore=dataSource;
    }

    public static void injectAnalytics(SelectMedicalFormTemplateActivity activity,UploadViewImpl uploadView){
        // The analytics field holds an UploadViewImpl.
        activity.analytics=uploadView;
    }

    public static void injectRouteNavigator(SelectMedicalFormTemplateActivity activity,Navigator navigator){
        activity.routeNavigator=navigator;
    }

    public static void injectBackPresenter(SelectMedicalFormTemplateActivity activity,ActionRunner actionRunner){
        activity.backPresenter=actionRunner;
    }

    public static void injectDialogBinder(SelectMedicalFormTemplateActivity activity,AppLauncher appLauncher){
        activity.dialogBinder=appLauncher;
    }

    public static void injectDialogHelper(SelectMedicalFormTemplateActivity activity,RowBinder rowBinder){
        activity.dialogHelper=rowBinder;
    }

    public static void injectTemplateNavigator(SelectMedicalFormTemplateActivity activity,ChecklistDataLoader dataLoader){
        // The templateNavigator field holds a ChecklistDataLoader.
        activity.templateNavigator=dataLoader;
    }

    public static void injectToolbarPresenter(SelectMedicalFormTemplateActivity activity,AndroidEnvironment environment){
        activity.toolbarPresenter=environment;
    }

    public static void injectFlowController(SelectMedicalFormTemplateActivity activity,FormNavigator formNavigator){
        activity.flowController=formNavigator;
    }

    public static void injectPatientTracker(SelectMedicalFormTemplateActivity activity,AuthFlowController authFlowController){
        // The patientTracker field holds an AuthFlowController.
        activity.patientTracker=authFlowController;
    }

    public static void injectToolbarHelper(SelectMedicalFormTemplateActivity activity,ToolbarController toolbarController){
        activity.toolbarHelper=toolbarController;
    }
}
