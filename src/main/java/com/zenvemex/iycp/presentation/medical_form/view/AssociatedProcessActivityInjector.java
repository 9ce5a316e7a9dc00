/*
 * Static setters, one per collaborator, each copying its argument into a package-visible field of
 * AssociatedProcessActivity. Each is a single assignment with no null check, so a null argument
 * leaves that field null.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.data.AppLauncher;

import app.form.adapter.AssociatedProcessLauncher;

import app.login.ActionRunner;
import app.login.AuthFlowController;

import app.ui3.ToolbarController;

import app.checklist.DetailLoader;

public abstract class AssociatedProcessActivityInjector {
  public static void injectDataSource(AssociatedProcessActivity target,
                                      AssociatedProcessLauncher selectionManager) {

    target.processModel = selectionManager;
  }
  /**
   * Field names do not follow the method or parameter names: the ActionRunner goes into
   * networkGuard, the AppLauncher into sessionManager, and the AuthFlowController into navigator.
   */
  public static void injectNavigator(AssociatedProcessActivity target, ActionRunner navigator) {

    target.networkGuard = navigator;
  }
  public static void injectLogger(AssociatedProcessActivity target, AppLauncher appLogger) {

    target.sessionManager = appLogger;
  }
  public static void injectPresenter(AssociatedProcessActivity target, DetailLoader presenter) {
    target.presenter14 = presenter;
  }
  public static void injectResourceHelper(AssociatedProcessActivity target,
      AndroidEnvironment resourceHelper) {
    target.resources = resourceHelper;
  }
  public static void injectErrorHandler(AssociatedProcessActivity target,
      AuthFlowController errorHandler) {
    target.navigator = errorHandler;
  }

  public static void injectConfig(AssociatedProcessActivity target,
      ToolbarController toolbarHelper) {
    target.toolbarController = toolbarHelper;
  }
}
