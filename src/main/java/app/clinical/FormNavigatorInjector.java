/*
 * Static setters that fill the package-private service fields of a FormNavigator that
 * FormNavigatorFactory has already created. Each route dereferences its own service, so the setter
 * for every route that may be used has to run before the first open call.
 */
package app.clinical;

import app.android.ActivityNavigatorImpl;
import app.events.SyncCallbacks;
import app.medical.check.MedicalReportNavigator;
import app.ui2.Navigator;
import app.ui4.PatientNavigator;

/**
 * Injects the dependencies of {@link FormNavigator}
 *
 *
 * @see FormNavigatorFactory
 * @see FormNavigator
 */
public abstract class FormNavigatorInjector {

    public static void injectClinicalService(FormNavigator instance, SyncCallbacks clinicalService) {
        instance.clinicalService = clinicalService;
    }

    /**
     * The medical form routes and the petitions route both read this field.
     */
    public static void injectMedicalFormService(FormNavigator instance, ActivityNavigatorImpl service) {
        instance.medicalFormService = service;
    }

    public static void injectActivityLauncher(FormNavigator instance, Navigator service) {
        instance.activityLauncher = service;
    }

    public static void injectIndexService(FormNavigator instance, PatientNavigator service) {
        instance.indexService = service;
    }

    public static void injectPatientService(FormNavigator instance, MedicalReportNavigator service) {
        instance.patientService = service;
    }
}
