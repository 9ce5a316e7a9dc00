/*
 * Provides static setters that each assign one collaborator into a package-visible field of
 * SelectedPetitionElementsActivity. Method names often differ from the field they set, such as
 * setSignatureStore setting alertDialogs, so match them by parameter type. Each call overwrites
 * the field with no check, so a null argument is stored as given.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.cart.InterconsultationPresenter;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui2.Navigator;
import app.ui3.ToolbarController;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

import upload.UploadViewImpl;

public abstract class SelectedPetitionElementsInjector {
	public static void setPetitionElementSelection (SelectedPetitionElementsActivity target, ActivityNavigatorImpl contentProvider) {
		target.contentProvider = contentProvider;
	}
	
	public static void setChoiceDialogFactory (SelectedPetitionElementsActivity target, DialogFactory dialogs) {
		target.dialogs = dialogs;
	}
	
	public static void setSignatureStore (SelectedPetitionElementsActivity target, ConfirmDialogFactory alertDialogs) {
		target.alertDialogs = alertDialogs;
	}
	
	public static void setDialogFactory (SelectedPetitionElementsActivity target, DialogHelper questionDialogs) {
		target.questionDialogs = questionDialogs;
	}
	
	public static void setSummaryPresenter (SelectedPetitionElementsActivity target, UploadViewImpl activityLauncher) {
		target.activityLauncher = activityLauncher;
	}
	
	public static void setPetitionNavigator (SelectedPetitionElementsActivity target, Navigator intentParams) {
		target.intentParams = intentParams;
	}
	
	public static void setConfirmationGate (SelectedPetitionElementsActivity target, ActionRunner backHandler) {
		target.backHandler = backHandler;
	}
	
	public static void setThemeConfig (SelectedPetitionElementsActivity target, AppLauncher screenHelper) {
		target.screenHelper = screenHelper;
	}
	
	/**
	 * The activity's presenter field receives an InterconsultationPresenter here, not the
	 * PetitionPresenter type that CreatePetitionActivity uses.
	 */
	public static void setPetitionPresenter (SelectedPetitionElementsActivity target, InterconsultationPresenter presenter24) {
		target.presenter = presenter24;
	}
	
	public static void setStringResolver (SelectedPetitionElementsActivity target, AndroidEnvironment resources) {
		target.resources = resources;
	}
	
	public static void setSharingPolicy (SelectedPetitionElementsActivity target, AuthFlowController toolbarHelper) {
		target.toolbarHelper = toolbarHelper;
	}
	
	/**
	 * ToolbarController goes into toolbarController, while setSharingPolicy above puts an
	 * AuthFlowController into toolbarHelper. The two fields are different.
	 */
	public static void setPetitionListState (SelectedPetitionElementsActivity target, ToolbarController toolbarController) {
		target.toolbarController = toolbarController;
	}
}
