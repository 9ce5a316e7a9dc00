/*
 * Field injectors for RecordingScreen, each writing one package-private field. They must run
 * before the screen uses those fields. router and callback are overwritten later by attachView and
 * attachSession.
 */
package app.recording;

import app.clinical.DocumentUploadTask;
import app.clinical.FormNavigator;
import app.clinical.RecordAnalyzer;
import app.data.AppLauncher;
import app.events.FileManager;
import app.events.ResourceProvider;
import app.login.AuthFlowController;
import app.model3.DataSource;

import android.content.Context;

import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DialogHelper;

public abstract class RecordingScreenInjector {
  /**
   * The screen later casts this context to Activity in getActivity.
   */
  public static void injectContext(RecordingScreen instance, Context context) {
    instance.context = context;
  }

  public static void injectDialogHandler(
      RecordingScreen instance, ConfirmDialogFactory dialogHandler) {
    instance.dialogHandler = dialogHandler;
  }

  public static void injectChatView(RecordingScreen instance, DocumentUploadTask chatView) {
    instance.chatView = chatView;
  }

  public static void injectFeatureFlags(RecordingScreen instance, DataSource featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectStrings(RecordingScreen instance, DialogHelper strings) {
    instance.strings = strings;
  }

  public static void injectRouter(RecordingScreen instance, FileManager router) {
    instance.router = router;
  }

  public static void injectCallback(RecordingScreen instance, AppLauncher callback) {
    instance.callback = callback;
  }

  /**
   * Most of the screen's methods forward to this presenter, so it must be injected before the
   * screen is attached or bound.
   */
  public static void injectPresenter(RecordingScreen instance, RecordingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectController(RecordingScreen instance, ResourceProvider controller) {
    instance.controller = controller;
  }

  public static void injectTimerView(RecordingScreen instance, RecordAnalyzer timerView) {
    instance.timerView = timerView;
  }

  public static void injectCallView(RecordingScreen instance, FormNavigator callView) {
    instance.callView = callView;
  }

  /**
   * Sets presenterView, not the binding; initServices reads this field.
   */
  public static void injectBinding(RecordingScreen instance, AuthFlowController presenterView) {
    instance.presenterView = presenterView;
  }
}
