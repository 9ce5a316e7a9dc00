/*
 * Static setters that fill the package-visible collaborator fields of CreateMedicalFormActivity,
 * one assignment per method. None checks for null, and none depends on another, so they may run in
 * any order.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.ui2.Navigator;

import app.events.ResourceProvider;

import app.util2.RowBinder;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import app.checklist.ReportSubmitter;

import app.clinical.FormNavigator;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.data.AppLauncher;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

public abstract class CreateMedicalFormActivityInjector {
  public static void injectAnnotator(CreateMedicalFormActivity target, ItemListPresenter markerManager) {

    target.annotationPresenter = markerManager;
  }
  public static void injectTracker(CreateMedicalFormActivity target, UploadViewImpl statusTracker) {

    target.sessionTracker = statusTracker;
  }
  public static void injectIntentReader(CreateMedicalFormActivity target,
                                        Navigator intentReader) {

    target.intentExtrasReader = intentReader;
  }
  /**
   * Targets go by field, not by method name: injectNavigator fills networkGuard, injectLogger
   * fills sessionManager, injectRouter fills launcher and injectErrorHandler fills navigator.
   */
  public static void injectNavigator(CreateMedicalFormActivity target, ActionRunner navigator) {

    target.networkGuard = navigator;
  }
  public static void injectLogger(CreateMedicalFormActivity target, AppLauncher appLogger) {

    target.sessionManager = appLogger;
  }
  public static void injectViewModel(CreateMedicalFormActivity target, RowBinder viewFactory) {

    target.formViewBuilder = viewFactory;
  }
  /**
   * The ReportSubmitter is stored as presenter15. Further down, the ResourceProvider given to
   * injectDialogHelper lands in densityHelper and the ToolbarController given to injectThemeHelper
   * in toolbarController.
   */
  public static void injectResultHandler(CreateMedicalFormActivity target,
      ReportSubmitter resultHandler) {
    target.presenter15 = resultHandler;
  }
  public static void injectDialogHelper(CreateMedicalFormActivity target,
      ResourceProvider resourceProvider) {
    target.densityHelper = resourceProvider;
  }
  public static void injectRouter(CreateMedicalFormActivity target, FormNavigator formLauncher) {
    target.launcher = formLauncher;
  }
  public static void injectErrorHandler(CreateMedicalFormActivity target,
      AuthFlowController errorHandler) {
    target.navigator = errorHandler;
  }

  public static void injectThemeHelper(CreateMedicalFormActivity target,
      ToolbarController toolbarHelper) {
    target.toolbarController = toolbarHelper;
  }

}
