/*
 * Static setters, one for each package-visible dependency field of NewNoteActivity, each a plain
 * assignment. Being abstract with only static members, the class is never instantiated.
 */
package com.zenvemex.iycp.presentation.new_note.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.data.AppLauncher;
import app.loan.LoanPresenter;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.RowBinder;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;

public abstract class NewNoteActivityInjector {
  /**
   * Arguments are not checked, so a null only shows up when the activity first uses that field.
   */
  public static void injectNavigator(NewNoteActivity instance, ActivityNavigatorImpl navigator) {
    instance.navigator = navigator;
  }

  public static void injectSheetFactory(NewNoteActivity instance, DialogFactory sheetFactory) {
    instance.sheetFactory = sheetFactory;
  }

  public static void injectDialogs(NewNoteActivity instance, DialogHelper dialogs) {
    instance.dialogs = dialogs;
  }

  public static void injectStateManager(NewNoteActivity instance, UploadViewImpl stateManager) {
    instance.stateManager = stateManager;
  }

  public static void injectArgumentsReader(NewNoteActivity instance,
      Navigator argumentsReader) {
    instance.argumentsReader = argumentsReader;
  }

  public static void injectTaskRunner(NewNoteActivity instance, ActionRunner taskRunner) {
    instance.taskRunner = taskRunner;
  }

  public static void injectTracker(NewNoteActivity instance, AppLauncher tracker) {
    instance.tracker = tracker;
  }

  public static void injectLayoutBinder(NewNoteActivity instance, RowBinder layoutBinder) {
    instance.layoutBinder = layoutBinder;
  }

  /**
   * presenter20 is configured in initPresenter and called by every control, so it must be set
   * before NewNoteActivity.onCreate runs.
   */
  public static void injectPresenter(NewNoteActivity instance, LoanPresenter presenter20) {
    instance.presenter20 = presenter20;
  }

  /**
   * resources supplies dialog strings and tints in the activity and also feeds its
   * ContentFileManager.
   */
  public static void injectResources(NewNoteActivity instance, AndroidEnvironment resources) {
    instance.resources = resources;
  }

  public static void injectPreferences(NewNoteActivity instance, AuthFlowController preferences) {
    instance.preferences = preferences;
  }

  public static void injectToolbarHelper(NewNoteActivity instance,
      ToolbarController toolbarHelper) {
    instance.toolbarHelper = toolbarHelper;
  }
}
