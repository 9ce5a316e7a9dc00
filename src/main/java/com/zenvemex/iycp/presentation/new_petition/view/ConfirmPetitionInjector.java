/*
 * Fills the dependency fields of a ConfirmPetitionCreationActivity, with one static method per
 * field, and each method does a single plain assignment of its argument onto the given instance.
 * The class is abstract and has only static members, so it is used without creating an instance.
 * The methods share no state and check nothing, so they can run in any order, and a null argument
 * is stored as null. The activity's fields must be visible within this package for these writes to
 * compile.
 */
package com.zenvemex.iycp.presentation.new_petition.view;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.cart.PetitionCartPresenter;
import app.clinical.FormNavigator;
import app.data.AppLauncher;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.petition.MultiSelectDialogController;
import app.petition.MultipleSelectionIntentHelper;
import app.petition.ToggleSwitchPresenter;
import app.pin.PinFlowController;
import app.threading.MainThreadExecutor;
import app.events.ThreadExecutor;
import app.ui.widgets.TextHelper;
import app.ui2.Navigator;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.RowBinder;
import ui.dialog.ConfirmDialogFactory;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import ui.dialog.DialogHelper;
import ui.dialog.SaveDeleteDialog;
import ui.dialog.ToastHelper;

public abstract class ConfirmPetitionInjector {
  /**
   * Parameter names here and below often match neither their type nor an obvious role, so wire
   * each call by its parameter type and the field it writes, not by its name.
   */
  public static void injectPetitionRepository(ConfirmPetitionCreationActivity instance,
      ActivityNavigatorImpl petitionRepository) {
    instance.petitionRepository = petitionRepository;
  }

  public static void injectSheetFactory(ConfirmPetitionCreationActivity instance,
      DialogFactory sheetFactory) {
    instance.sheetFactory = sheetFactory;
  }

  public static void injectConfirmDialogs(ConfirmPetitionCreationActivity instance,
      ConfirmDialogFactory confirmDialogs) {
    instance.confirmDialogs = confirmDialogs;
  }

  public static void injectDialogFactory(ConfirmPetitionCreationActivity instance,
      DialogHelper dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectImageLoader(ConfirmPetitionCreationActivity instance,
      PinFlowController imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectEventLogger(ConfirmPetitionCreationActivity instance,
      MainThreadExecutor eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectSessionMonitor(ConfirmPetitionCreationActivity instance,
      UploadViewImpl sessionMonitor) {
    instance.sessionMonitor = sessionMonitor;
  }

  public static void injectPetitionCardBinder(ConfirmPetitionCreationActivity instance,
      MultipleSelectionIntentHelper petitionCardBinder) {
    instance.petitionCardBinder = petitionCardBinder;
  }

  public static void injectNavigator(ConfirmPetitionCreationActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectThemeHelper(ConfirmPetitionCreationActivity instance,
      MultiSelectDialogController themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectDataStore(ConfirmPetitionCreationActivity instance,
      ActionRunner dataStore) {
    instance.dataStore = dataStore;
  }

  /**
   * traceLogger holds a ThreadExecutor and eventLogger holds a MainThreadExecutor; they are two
   * separate fields, and code in the activity must pick the one with the needed type, not the one
   * whose name sounds right.
   */
  public static void injectTraceLogger(ConfirmPetitionCreationActivity instance,
      ThreadExecutor traceLogger) {
    instance.traceLogger = traceLogger;
  }

  public static void injectThemeSource(ConfirmPetitionCreationActivity instance,
      AppLauncher themeSource) {
    instance.themeSource = themeSource;
  }

  public static void injectLayoutBinder(ConfirmPetitionCreationActivity instance,
      RowBinder layoutBinder) {
    instance.layoutBinder = layoutBinder;
  }

  /**
   * This method and injectResponsibleDoctorSection both take a ToggleSwitchPresenter, so the
   * compiler cannot tell them apart; passing the two presenters to the wrong methods still
   * compiles and leaves each field holding the other's presenter.
   */
  public static void injectNotifyMeSection(ConfirmPetitionCreationActivity instance,
      ToggleSwitchPresenter notifyMeSection) {
    instance.notifyMeSection = notifyMeSection;
  }

  /**
   * Here the field written is named presenter, not cartPresenter, so code in the activity reads
   * this PetitionCartPresenter as presenter.
   */
  public static void injectCartPresenter(ConfirmPetitionCreationActivity instance,
      PetitionCartPresenter cartPresenter) {
    instance.presenter = cartPresenter;
  }

  public static void injectResources(ConfirmPetitionCreationActivity instance,
      AndroidEnvironment resources) {
    instance.resources = resources;
  }

  public static void injectResponsibleDoctorSection(ConfirmPetitionCreationActivity instance,
      ToggleSwitchPresenter responsibleDoctorSection) {
    instance.responsibleDoctorSection = responsibleDoctorSection;
  }

  public static void injectConfig(ConfirmPetitionCreationActivity instance, SaveDeleteDialog config) {
    instance.config = config;
  }

  public static void injectPreferences(ConfirmPetitionCreationActivity instance,
      FormNavigator preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionStore(ConfirmPetitionCreationActivity instance,
      AuthFlowController sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectToolbarController(ConfirmPetitionCreationActivity instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  public static void injectFieldHighlighter(ConfirmPetitionCreationActivity instance,
      TextHelper fieldHighlighter) {
    instance.fieldHighlighter = fieldHighlighter;
  }

  public static void injectPickerFactory(ConfirmPetitionCreationActivity instance,
      DateTimePicker pickerFactory) {
    instance.pickerFactory = pickerFactory;
  }

  /**
   * snackbar receives a ToastHelper. Like every setter here, it overwrites any earlier value, so
   * calling a setter twice keeps only the last argument.
   */
  public static void injectSnackbar(ConfirmPetitionCreationActivity instance, ToastHelper snackbar) {
    instance.snackbar = snackbar;
  }
}
