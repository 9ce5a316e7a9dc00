/*
 * Static setters that fill each of the five package-visible dependency fields of
 * MedicalDischargeFormFragment. presenter and formResources are read during onCreateView, so they
 * must be set before it runs. The helpers and submitter are used in later view callbacks.
 */
package app.discharge;

import app.events.ResourceProvider;
import app.events.SyncCallbacks;
import app.ui.widgets.SpinnerHelper;
import app.ui.widgets.ViewHelper;

public abstract class MedicalDischargeFormFieldInjector {
   public static void setSubmitter(MedicalDischargeFormFragment medicalFrag, SyncCallbacks submitter) {
      medicalFrag.submitter = submitter;
   }

   public static void setPresenter(MedicalDischargeFormFragment medicalFrag, ListPresenter presenter) {
      medicalFrag.presenter = presenter;
   }

   public static void setResources(MedicalDischargeFormFragment medicalFrag, ResourceProvider resources) {
      medicalFrag.formResources = resources;
   }

   public static void setSpinnerHelper(MedicalDischargeFormFragment medicalFrag, SpinnerHelper spinnerHelper) {
      medicalFrag.spinnerHelper = spinnerHelper;
   }

   public static void setVisibilityHelper(MedicalDischargeFormFragment medicalFrag, ViewHelper visibilityHelper) {
      medicalFrag.visibilityHelper = visibilityHelper;
   }
}
