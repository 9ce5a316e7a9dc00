/*
 * Twenty-two static setters, each assigning one dependency to a field of PatientActivity. They
 * only store what they are given, without null checks, so the caller decides when each runs and a
 * repeated call overwrites the field.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;

import app.navigation.EventBus;

import app.clinical.FormNavigator;

import app.form.ui.FormViewImpl;
import app.form.ui.PatientRowView;

import app.login.ActionRunner;
import app.login.AuthFlowController;


import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;

import app.data.AppLauncher;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.PermissionHelper;
import ui.dialog.SaveDeleteDialog;

import app.consultation.ConsultationPresenter;

import app.usecase.ActionSubmitter;
import app.usecase.DirectoryCleaner;

import app.ui4.PatientNavigator;

/**
 * Abstract and stateless; every field it writes must be reachable from this package.
 */
public abstract class PatientActivityInjector {
  /**
   * app.ui2.DialogFactory is written out in full because ui.dialog.DialogFactory, a different type
   * with the same simple name, is set by injectDependency4.
   */
  public static void injectDependency1(PatientActivity target, app.ui2.DialogFactory param) {
    target.dischargeDialogs = param;
  }

  public static void injectDependency2(PatientActivity target, ItemListPresenter param) {
    target.annotationsPresenter = param;
  }

  public static void injectDependency3(PatientActivity target, ActivityNavigatorImpl param) {
    target.navigator = param;
  }

  /**
   * Takes ui.dialog.DialogFactory and stores it in progressDialogs, separate from the
   * app.ui2.DialogFactory kept in dischargeDialogs.
   */
  public static void injectDependency4(PatientActivity target, ui.dialog.DialogFactory param) {
    target.progressDialogs = param;
  }

  public static void injectDependency5(PatientActivity target, ConfirmDialogFactory param) {
    target.confirmationDialogs = param;
  }

  public static void injectDependency6(PatientActivity target, DialogHelper param) {
    target.dialogFactory = param;
  }

  public static void injectDependency7(PatientActivity target, UploadViewImpl param) {
    target.sessionTracker = param;
  }

  public static void injectDependency8(PatientActivity target, ActionRunner param) {
    target.unsavedChangesGuard = param;
  }

  public static void injectDependency9(PatientActivity target, AppLauncher param) {
    target.externalLauncher = param;
  }

  public static void injectDependency10(PatientActivity target, PatientNavigator param) {
    target.intentParser = param;
  }

  /**
   * FormViewImpl and PatientRowView go to two different fields, detailPanel and summaryPanel, and
   * each setter fills only its own.
   */
  public static void injectDependency11(PatientActivity target, FormViewImpl param) {
    target.detailPanel = param;
  }

  public static void injectDependency12(PatientActivity target, PatientRowView param) {
    target.summaryPanel = param;
  }

  public static void injectDependency13(PatientActivity target, EventBus param) {
    target.attachmentHandler = param;
  }

  public static void injectDependency14(PatientActivity target, PermissionHelper param) {
    target.permissionChecker = param;
  }

  public static void injectDependency15(PatientActivity target, ConsultationPresenter param) {
    target.presenter9 = param;
  }

  public static void injectDependency16(PatientActivity target, DirectoryCleaner param) {
    target.dictationHelper = param;
  }

  public static void injectDependency17(PatientActivity target, AndroidEnvironment param) {
    target.resources = param;
  }

  public static void injectDependency18(PatientActivity target, ActionSubmitter param) {
    target.consentRequester = param;
  }

  public static void injectDependency19(PatientActivity target, SaveDeleteDialog param) {
    target.promptFactory = param;
  }

  public static void injectDependency20(PatientActivity target, FormNavigator param) {
    target.sessionToolsPanel = param;
  }

  public static void injectDependency21(PatientActivity target, AuthFlowController param) {
    target.recorder = param;
  }

  public static void injectDependency22(PatientActivity target, ToolbarController param) {
    // Like the others, this setter reads nothing from the target, so the setters can run in any
    // order without affecting one another.
    target.toolbarHelper = param;
  }
}
