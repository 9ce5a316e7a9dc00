/*
 * Static setters that each copy one dependency into a package-private field of
 * MedicalDischargeActivity, which is why those fields are not private. Each setter is a plain
 * assignment with no check, so a null argument leaves the field null. The activity reads these
 * fields from onCreate on, so all must be assigned before its onCreate body runs.
 */
package com.zenvemex.iycp.presentation.medical_discharge;

import app.events.ResourceProvider;
import app.login.ActionRunner;
import app.ui3.ToolbarController;
import upload.UploadViewImpl;
import app.util2.RowBinder;
import ui.dialog.DialogHelper;

// Assigns the injected dependencies to the activity's fields.
public abstract class MedicalDischargeActivityMembersInjector {

  public static void setDialogFactory(MedicalDischargeActivity activity, DialogHelper dialogHelper) {
    activity.dialogFactory = dialogHelper;
  }

  public static void setLocationTracker(MedicalDischargeActivity activity,
      UploadViewImpl uploadMaker) {
    // The object given here is stored as locationTracker, which the activity uses to show and
    // release the upload view.
    activity.locationTracker = uploadMaker;
  }

  public static void setBackPressHandler(MedicalDischargeActivity activity,
      ActionRunner actionRunner) {
    activity.backPressHandler = actionRunner;
  }

  public static void setViewBinder(MedicalDischargeActivity activity, RowBinder rowBinder) {
    activity.viewBinder = rowBinder;
  }

  public static void setPresenter(MedicalDischargeActivity activity,
      MedicalDischargePresenter presenter) {
    // The presenter stored here also serves as the activity's SearchModel and DischargeScreen.
    activity.presenter = presenter;
  }

  public static void setStrings(MedicalDischargeActivity activity, ResourceProvider resourceProvider) {
    activity.strings = resourceProvider;
  }

  public static void setLayoutHelper(MedicalDischargeActivity activity, ToolbarController layoutHelper) {
    activity.layoutHelper = layoutHelper;
  }
}
