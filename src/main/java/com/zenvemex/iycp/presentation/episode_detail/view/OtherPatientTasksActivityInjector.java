/*
 * Nine static setters for OtherPatientTasksActivity, each storing its argument in one field of the
 * target. Nothing is validated: a null argument is written as given, and a second call replaces
 * the earlier value.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;

import app.form.ui.PatientRowView;

import app.login.ActionRunner;

import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import app.events.SyncCallbacks;

import app.util2.DateSpanFactory;

import ui.dialog.DialogFactory;

import app.consultation.DocumentPresenter;

/**
 * Holds no state and has only static methods; being abstract, it is not instantiated. Each target
 * field must be accessible from this package for the assignment to compile.
 */
public abstract class OtherPatientTasksActivityInjector {
  public static void injectDependency1(OtherPatientTasksActivity target, SyncCallbacks param) {
    target.syncCallbacks = param;
  }

  public static void injectDependency2(OtherPatientTasksActivity target, DialogFactory param) {
    target.dialogFactory = param;
  }

  public static void injectDependency3(OtherPatientTasksActivity target, UploadViewImpl param) {
    target.uploadView = param;
  }

  public static void injectDependency4(OtherPatientTasksActivity target, ActionRunner param) {
    target.actionRunner = param;
  }

  public static void injectDependency5(OtherPatientTasksActivity target, PatientRowView param) {
    target.formView = param;
  }

  /**
   * The presenter stored here is a DocumentPresenter, whereas HospAttTaskActivityInjector sets a
   * ProcedurePresenter on its target.
   */
  public static void injectDependency6(OtherPatientTasksActivity target,
      DocumentPresenter param) {
    target.presenter = param;
  }

  public static void injectDependency7(OtherPatientTasksActivity target, AndroidEnvironment param) {
    target.environment = param;
  }

  public static void injectDependency8(OtherPatientTasksActivity target, DateSpanFactory param) {
    target.dateSpanFactory = param;
  }

  public static void injectDependency9(OtherPatientTasksActivity target, ToolbarController param) {
    target.toolbarController = param;
  }
}
