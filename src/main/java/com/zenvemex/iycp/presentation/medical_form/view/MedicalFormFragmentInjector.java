/*
 * Static setters that write MedicalFormFragment's package-visible dependency fields, one method
 * per field, each assigning its argument directly. They must run before onCreateView, which reads
 * presenter, and before the dialog, toast and resource helpers are used by the view callbacks.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.android.ActivityNavigatorImpl;

import ui.dialog.DialogFactory;

import ui.dialog.DialogHelper;

import ui.dialog.ToastHelper;

public abstract class MedicalFormFragmentInjector {
  public static void injectPresenter(MedicalFormFragment instance, MedicalFormPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(MedicalFormFragment instance, ActivityNavigatorImpl navigator) {
    instance.navigator = navigator;
  }

  public static void injectDialogFactory(MedicalFormFragment instance, DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectResources(MedicalFormFragment instance, AndroidEnvironment resources) {
    instance.resources = resources;
  }

  public static void injectDialogHelper(MedicalFormFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectToastHelper(MedicalFormFragment instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
