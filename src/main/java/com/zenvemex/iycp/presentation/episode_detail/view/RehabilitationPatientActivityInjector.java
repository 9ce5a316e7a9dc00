/*
 * Six static setters, each writing one dependency into a field of RehabilitationPatientActivity. A
 * null argument is stored unchecked, and a repeated call replaces the field.
 */
package com.zenvemex.iycp.presentation.episode_detail.view;

import app.android.AndroidEnvironment;

import app.form.ui.PatientRowView;

import upload.UploadViewImpl;

import app.ui3.ToolbarController;

import app.consultation.ResultPresenter;

import app.ui4.RehabilitationNavigator;

/**
 * Abstract and without state; the target fields it writes must be accessible from this package,
 * and the setters may run in any order.
 */
public abstract class RehabilitationPatientActivityInjector {
  public static void injectDependency1(RehabilitationPatientActivity target, UploadViewImpl param) {
    target.tracker = param;
  }

  public static void injectDependency2(RehabilitationPatientActivity target, PatientRowView param) {
    target.navigator = param;
  }

  public static void injectDependency3(RehabilitationPatientActivity target,
      ResultPresenter param) {
    target.presenter10 = param;
  }

  public static void injectDependency4(RehabilitationPatientActivity target,
      RehabilitationNavigator param) {
    target.intentParser = param;
  }

  public static void injectDependency5(RehabilitationPatientActivity target, AndroidEnvironment param) {
    target.resources = param;
  }

  public static void injectDependency6(RehabilitationPatientActivity target,
      ToolbarController param) {
    target.toolbarView = param;
  }
}
