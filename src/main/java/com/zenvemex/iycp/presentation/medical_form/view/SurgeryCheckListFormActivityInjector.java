/*
 * Static helpers that each store one dependency in a field of SurgeryCheckListFormActivity, with
 * no null check, so a later call replaces the earlier value. Several method names differ from the
 * field they write, so look up a dependency by the field assignment rather than by the method
 * name.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.checklist.ChecklistPresenter;

import app.data.AppLauncher;

import app.login.ActionRunner;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import com.zenvemex.iycp.presentation.allergies.AllergiesScreen;

import ui.dialog.ConditionalDialog;
import ui.dialog.ConsentDialogView;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class SurgeryCheckListFormActivityInjector{
    public static void injectNavigator(SurgeryCheckListFormActivity activity,ActivityNavigatorImpl navigator){
        activity.navigator=navigator;
    }

    public static void injectDialogBuilder(SurgeryCheckListFormActivity activity,ConditionalDialog.ConditionalDialogBuilder dialogBuilder){
        activity.dialogBuilder=dialogBuilder;
    }

    public static void injectImageLoader(SurgeryCheckListFormActivity activity,DialogFactory dialogFactory){
        // injectImageLoader writes the dialogFactory field.
        activity.dialogFactory=dialogFactory;
    }

    public static void injectSnackbarHelper(SurgeryCheckListFormActivity activity,ConsentDialogView consentDialogView){
        activity.snackbarHelper=consentDialogView;
    }

    public static void injectAllergyManager(SurgeryCheckListFormActivity activity,AllergiesScreen allergiesScreen){
        activity.allergyManager=allergiesScreen;
    }

    public static void injectDialogFactory(SurgeryCheckListFormActivity activity,DialogHelper dialogHelper){
        // injectDialogFactory writes the imageLoader field, the reverse of the method above.
        activity.imageLoader=dialogHelper;
    }

    public static void injectTracker(SurgeryCheckListFormActivity activity,UploadViewImpl uploadView){
        // injectTracker writes the uploadView field.
        activity.uploadView=uploadView;
    }

    public static void injectIntentReader(SurgeryCheckListFormActivity activity,Navigator navigator){
        // The intentReader field holds a Navigator.
        activity.intentReader=navigator;
    }

    public static void injectLifecycleRunner(SurgeryCheckListFormActivity activity,ActionRunner actionRunner){
        // injectLifecycleRunner writes the actionRunner field.
        activity.actionRunner=actionRunner;
    }

    public static void injectReflectionLoader(SurgeryCheckListFormActivity activity,AppLauncher reflectionLoader){
        activity.reflectionLoader=reflectionLoader;
    }

    public static void injectChecklistPresenter(SurgeryCheckListFormActivity activity,ChecklistPresenter checklistPresenter){
        // injectChecklistPresenter writes the field named presenter.
        activity.presenter=checklistPresenter;
    }

    public static void injectResourceHelper(SurgeryCheckListFormActivity activity,AndroidEnvironment environment){
        activity.resourceHelper=environment;
    }

    public static void injectToolbarHelper(SurgeryCheckListFormActivity activity,ToolbarController toolbarController){
        activity.toolbarHelper=toolbarController;
    }
}
