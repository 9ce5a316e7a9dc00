/*
 * Static setters, one for each package-visible dependency field of NoteTemplatesActivity, each a
 * plain assignment. Being abstract with only static members, the class is never instantiated.
 */
package com.zenvemex.iycp.presentation.new_note.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui3.SearchInputController;
import app.usecase.CaseLoader;
import ui.dialog.PermissionHelper;

public abstract class NoteTemplatesActivityInjector {
  public static void injectNavigator(NoteTemplatesActivity instance,
      ActivityNavigatorImpl navigator) {
    instance.navigator = navigator;
  }

  public static void injectToolbarHelper(NoteTemplatesActivity instance,
      SearchInputController toolbarHelper) {
    instance.toolbarHelper = toolbarHelper;
  }

  /**
   * Must be set before onCreate, because readExtras passes templateItem into the new
   * ItemLoadPresenter.
   */
  public static void injectTemplateItem(NoteTemplatesActivity instance,
      CaseLoader templateItem) {
    instance.templateItem = templateItem;
  }

  public static void injectTaskRunner(NoteTemplatesActivity instance, ActionRunner taskRunner) {
    instance.taskRunner = taskRunner;
  }

  public static void injectIconLoader(NoteTemplatesActivity instance,
      PermissionHelper iconLoader) {
    instance.iconLoader = iconLoader;
  }

  /**
   * resources feeds both the presenter constructor and the search hint in initToolbar.
   */
  public static void injectResources(NoteTemplatesActivity instance,
      AndroidEnvironment resources) {
    instance.resources = resources;
  }

  /**
   * preferences is handed to presenter.configure during readExtras.
   */
  public static void injectPreferences(NoteTemplatesActivity instance,
      AuthFlowController preferences) {
    instance.preferences = preferences;
  }
}
