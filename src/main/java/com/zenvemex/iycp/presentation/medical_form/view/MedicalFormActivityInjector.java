/*
 * Static setters that store dependencies in fields of MedicalFormActivity, one field per method.
 * Each method takes the activity and one object and assigns the object directly, with no checks
 * and no return value. The class keeps no state and sets no order between calls, so the caller
 * decides which setters run and when. The activity instance must exist before any of them is
 * called.
 */
package com.zenvemex.iycp.presentation.medical_form.view;

import app.checklist.BasePresenter;
import com.zenvemex.iycp.presentation.annotations.ItemListPresenter;
import app.data.AppLauncher;
import ui.dialog.DateTimePicker;
import ui.dialog.DialogFactory;
import app.events.FileManager;
import app.form.ConversionScheduler;
import app.login.ActionRunner;
import app.login.AuthFlowController;
import app.ui2.Navigator;
import app.ui4.PdfViewerNavigator;
import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.records.DirectoryCleaner;
import app.ui3.ToolbarController;
import app.form.ui.FormViewImpl;
import upload.UploadViewImpl;
import app.usecase.FlagLoader;
import app.usecase.FlagSetter;
import app.ui.widgets.TextHelper;

/**
 * Abstract and holding only static methods, so it is used without an instance.
 */
public abstract class MedicalFormActivityInjector {
  public static void injectAnnotationHelper(MedicalFormActivity medicalFormActivity,
      ItemListPresenter itemListPresenter) {
    // Because this class writes the field directly through package access, each target field in
    // MedicalFormActivity must be non-private and non-final.
    medicalFormActivity.itemListPresenter = itemListPresenter;
  }

  public static void injectHeaderHelper(MedicalFormActivity medicalFormActivity,
      ActivityNavigatorImpl activityNavigatorImpl) {
    // Each call replaces any earlier value, and a null argument is stored as it is.
    medicalFormActivity.activityNavigator = activityNavigatorImpl;
  }

  public static void injectTemplateSettings(MedicalFormActivity medicalFormActivity,
      DialogFactory dialogFactory) {
    medicalFormActivity.dialogFactory = dialogFactory;
  }

  public static void injectSessionStore(MedicalFormActivity medicalFormActivity,
      DirectoryCleaner directoryCleaner) {
    medicalFormActivity.directoryCleaner = directoryCleaner;
  }

  public static void injectSettingsStore(MedicalFormActivity medicalFormActivity,
      ConversionScheduler conversionScheduler) {
    medicalFormActivity.conversionScheduler = conversionScheduler;
  }

  public static void injectPreferenceStore(MedicalFormActivity medicalFormActivity,
      FlagLoader flagLoader) {
    medicalFormActivity.flagLoader = flagLoader;
  }

  public static void injectLocationProvider(MedicalFormActivity medicalFormActivity,
      FileManager fileManager) {
    medicalFormActivity.fileManager = fileManager;
  }

  public static void injectCalendarHelper(MedicalFormActivity medicalFormActivity,
      UploadViewImpl uploadViewImpl) {
    // Takes the concrete UploadViewImpl, so the uploadView field must be declared as that type or
    // a supertype of it.
    medicalFormActivity.uploadView = uploadViewImpl;
  }

  public static void injectDocumentGenerator(MedicalFormActivity medicalFormActivity,
      Navigator navigator) {
    medicalFormActivity.navigator = navigator;
  }

  public static void injectSnpService(MedicalFormActivity medicalFormActivity,
      ActionRunner actionRunner) {
    medicalFormActivity.actionRunner = actionRunner;
  }

  public static void injectStorageHelper(MedicalFormActivity medicalFormActivity,
      AppLauncher appLauncher) {
    medicalFormActivity.appLauncher = appLauncher;
  }

  public static void injectFormRepository(MedicalFormActivity medicalFormActivity,
      FormViewImpl formViewImpl) {
    // As with uploadView, the formView field must accept a FormViewImpl.
    medicalFormActivity.formView = formViewImpl;
  }

  public static void injectRouteRepository(MedicalFormActivity medicalFormActivity,
      PdfViewerNavigator pdfViewerNavigator) {
    medicalFormActivity.pdfNavigator = pdfViewerNavigator;
  }

  public static void injectPhotoLoader(MedicalFormActivity medicalFormActivity,
      BasePresenter basePresenter) {
    medicalFormActivity.presenter = basePresenter;
  }

  public static void injectValidator(MedicalFormActivity medicalFormActivity,
      AndroidEnvironment androidEnvironment) {
    // The same instance passed in is stored; nothing is wrapped or converted.
    medicalFormActivity.environment = androidEnvironment;
  }

  public static void injectNetworkMonitor(MedicalFormActivity medicalFormActivity,
      FlagSetter flagSetter) {
    medicalFormActivity.flagSetter = flagSetter;
  }

  public static void injectSurgeryRepository(MedicalFormActivity medicalFormActivity,
      AuthFlowController authFlowController) {
    medicalFormActivity.authFlow = authFlowController;
  }

  public static void injectTimeFormatter(MedicalFormActivity medicalFormActivity,
      TextHelper textHelper) {
    medicalFormActivity.textHelper = textHelper;
  }

  public static void injectDateFormatter(MedicalFormActivity medicalFormActivity,
      DateTimePicker dateTimePicker) {
    // Independent of the other setters; the dateTimePicker field is set only when this method is
    // called.
    medicalFormActivity.dateTimePicker = dateTimePicker;
  }

  public static void injectFormMapper(MedicalFormActivity medicalFormActivity,
      ToolbarController toolbarController) {
    // Nothing here checks that all setters ran, so a setter the caller skips leaves its field at
    // whatever value the activity already holds.
    medicalFormActivity.toolbarController = toolbarController;
  }
}
