/*
 * Static setters that write MedicalRouteActivity's package-visible dependency fields, one method
 * per field, each assigning its argument directly.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.android.AndroidEnvironment;

import app.ui2.Navigator;

import app.ui3.ToolbarController;

import upload.UploadViewImpl;

import app.login.AuthFlowController;

public abstract class MedicalRouteActivityInjector {
  public static void injectRouteToolbar(MedicalRouteActivity instance, MedicalFormTemplatePresenter routeToolbar) {
    // The parameter names differ from the fields they fill: routeToolbar sets routePresenter, and
    // routeCoordinator sets dialogPresenter.
    instance.routePresenter = routeToolbar;
  }

  public static void injectRouteCoordinator(MedicalRouteActivity instance, AuthFlowController routeCoordinator) {
    instance.dialogPresenter = routeCoordinator;
  }

  public static void injectRouteAnalytics(MedicalRouteActivity instance, UploadViewImpl routeAnalytics) {
    instance.routeAnalytics = routeAnalytics;
  }

  public static void injectToolbarPresenter(MedicalRouteActivity instance, ToolbarController toolbarPresenter) {
    instance.toolbarPresenter = toolbarPresenter;
  }

  public static void injectResources(MedicalRouteActivity instance, AndroidEnvironment resources) {
    // The AndroidEnvironment argument goes into routeView, and in the next method routeNavigator
    // goes into navigator.
    instance.routeView = resources;
  }

  public static void injectRouteNavigator(MedicalRouteActivity instance, Navigator routeNavigator) {
    instance.navigator = routeNavigator;
  }
}
