/*
 * Static setters that each write one package-private field of AllergiesActivity, letting
 * dependency injection supply its six collaborators from outside the activity. They must run
 * before the activity's onCreate reads those fields.
 */
package com.zenvemex.iycp.presentation.allergies;

import app.android.AndroidEnvironment;
import app.login.ActionRunner;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;

@SuppressWarnings("all")
public abstract class AllergiesActivityInjector {

  /**
   * Each setter simply overwrites its field, so calling one twice keeps the last value.
   */
  public static void setController(AllergiesActivity target, AllergiesScreen controller) {
    target.controller = controller;
  }

  public static void setNavigator(AllergiesActivity target, UploadViewImpl navigator) {
    target.navigator = navigator;
  }

  public static void setTaskRunner(AllergiesActivity target, ActionRunner taskRunner) {
    target.taskRunner = taskRunner;
  }

  public static void setPresenter(AllergiesActivity target, AllergyListPresenter presenter) {
    target.presenter = presenter;
  }

  public static void setResourceHelper(AllergiesActivity target, AndroidEnvironment resourceHelper) {
    target.resourceHelper = resourceHelper;
  }

  public static void setMessageHelper(AllergiesActivity target, ToolbarController messageHelper) {
    target.messageHelper = messageHelper;
  }
}
