/*
 * Static helpers that each store one dependency in a field of SnpFormDetailActivity, with no null
 * check, so a later call replaces the earlier value. injectPresenter supplies the
 * MedicalFormCreationPresenter that drives form creation on that screen.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.discharge.SnpEvaluationNavigator;

import app.events.SyncCallbacks;

import app.login.ActionRunner;

import app.ui3.ToolbarController;

import app.ui4.IntentExtras;

import app.usecase.DocumentLoader;

import ui.dialog.DialogHelper;

public abstract class SnpFormDetailActivityInjector{
    public static void injectPhotoHelper(SnpFormDetailActivity activity,SyncCallbacks syncCallbacks){
        activity.photoHelper=syncCallbacks;
    }

    public static void injectBinder(SnpFormDetailActivity activity,DocumentLoader documentLoader){
        // The binder field holds a DocumentLoader.
        activity.binder=documentLoader;
    }

    public static void injectDialogFactory(SnpFormDetailActivity activity,DialogHelper dialogHelper){
        activity.dialogFactory=dialogHelper;
    }

    public static void injectIntentReader(SnpFormDetailActivity activity,IntentExtras intentExtras){
        activity.intentReader=intentExtras;
    }

    public static void injectBackPresenter(SnpFormDetailActivity activity,ActionRunner actionRunner){
        activity.backPresenter=actionRunner;
    }

    public static void injectPresenter(SnpFormDetailActivity activity,MedicalFormCreationPresenter presenter){
        // The creation presenter still needs its view and a startFlow call before its loaded
        // fields are set.
        activity.presenter=presenter;
    }

    public static void injectResources(SnpFormDetailActivity activity,AndroidEnvironment environment){
        activity.resources=environment;
    }

    public static void injectFormPresenter(SnpFormDetailActivity activity,ToolbarController toolbarController){
        // The formPresenter field holds a ToolbarController, not a presenter.
        activity.formPresenter=toolbarController;
    }

    public static void injectEventSender(SnpFormDetailActivity activity,SnpEvaluationNavigator evaluationNavigator){
        activity.eventSender=evaluationNavigator;
    }
}
