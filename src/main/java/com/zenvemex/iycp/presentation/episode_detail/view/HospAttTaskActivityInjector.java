/*
 * Static setters that each write one dependency into a field of HospAttTaskActivity, one method
 * per field, nine in all. They only assign: there is no null check, no ordering between them and
 * no return value, so a null argument is stored as is and a repeated call overwrites the field.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;

import app.form.ui.EpisodeActionMenu;
import app.form.ui.PatientRowView;

import app.login.ActionRunner;

import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import app.events.SyncCallbacks;

import app.util2.DateSpanFactory;

import app.consultation.ProcedurePresenter;

/**
 * Abstract with only static members, so it is never instantiated; the target fields must be
 * visible from this package.
 */
public abstract class HospAttTaskActivityInjector {
  public static void injectDependency1(HospAttTaskActivity target, SyncCallbacks param) {
    target.syncCallbacks = param;
  }

  public static void injectDependency2(HospAttTaskActivity target, EpisodeActionMenu param) {
    target.actionMenu = param;
  }

  public static void injectDependency3(HospAttTaskActivity target, ProcedurePresenter param) {
    target.presenter = param;
  }

  public static void injectDependency4(HospAttTaskActivity target, UploadViewImpl param) {
    target.uploadView = param;
  }

  public static void injectDependency5(HospAttTaskActivity target, ActionRunner param) {
    target.actionRunner = param;
  }

  public static void injectDependency6(HospAttTaskActivity target, PatientRowView param) {
    target.formView = param;
  }

  public static void injectDependency7(HospAttTaskActivity target, AndroidEnvironment param) {
    target.environment = param;
  }

  public static void injectDependency8(HospAttTaskActivity target, DateSpanFactory param) {
    target.dateSpanFactory = param;
  }

  public static void injectDependency9(HospAttTaskActivity target, ToolbarController param) {
    target.toolbarController = param;
  }
}
