/*
 * Sets the dependency fields of a CreatePetitionActivity through static methods on an abstract
 * class, where each method is a single assignment. Each method writes its argument straight into
 * one package-visible field without checks, so calls may come in any order and nulls are kept as
 * given.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.cart.PetitionPresenter;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui2.Navigator;
import app.ui3.SearchInputController;
import upload.UploadViewImpl;
import app.util2.SectionRowBinder;
import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class CreatePetitionInjector {
  /**
   * In this class the field names rarely match the method or parameter names: the
   * ActivityNavigatorImpl goes to petitionSelection, the SearchInputController to listController,
   * and so on. Trace each dependency by the field it writes.
   */
  public static void injectActivityNavigator(CreatePetitionActivity instance,
      ActivityNavigatorImpl activityNavigator) {
    instance.petitionSelection = activityNavigator;
  }

  public static void injectSearchInput(CreatePetitionActivity instance,
      SearchInputController searchInput) {
    instance.listController = searchInput;
  }

  public static void injectDialogFactory(CreatePetitionActivity instance,
      DialogFactory dialogFactory) {
    instance.choiceDialogs = dialogFactory;
  }

  public static void injectConfirmDialogs(CreatePetitionActivity instance,
      ConfirmDialogFactory confirmDialogs) {
    instance.pendingAction = confirmDialogs;
  }

  /**
   * Note the crossover: the DialogFactory is stored in choiceDialogs, while this DialogHelper is
   * stored in the field called dialogFactory.
   */
  public static void injectDialogHelper(CreatePetitionActivity instance,
      DialogHelper dialogHelper) {
    instance.dialogFactory = dialogHelper;
  }

  public static void injectUploadView(CreatePetitionActivity instance, UploadViewImpl uploadView) {
    instance.summaryPresenter = uploadView;
  }

  public static void injectNavigator(CreatePetitionActivity instance, Navigator navigator) {
    instance.intentParser = navigator;
  }

  public static void injectActionRunner(CreatePetitionActivity instance, ActionRunner actionRunner) {
    instance.confirmationGate = actionRunner;
  }

  public static void injectAppLauncher(CreatePetitionActivity instance, AppLauncher appLauncher) {
    instance.themeConfig = appLauncher;
  }

  public static void injectSectionBinder(CreatePetitionActivity instance,
      SectionRowBinder sectionBinder) {
    instance.viewRenderer = sectionBinder;
  }

  /**
   * presenter is the field whose name matches its method, and PetitionRecipientFragment reads it
   * directly as activity.presenter.
   */
  public static void injectPresenter(CreatePetitionActivity instance, PetitionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectEnvironment(CreatePetitionActivity instance,
      AndroidEnvironment environment) {
    instance.stringResolver = environment;
  }

  public static void injectAuthFlow(CreatePetitionActivity instance, AuthFlowController authFlow) {
    instance.sharingPolicy = authFlow;
  }
}
