/*
 * Turns a scribe section number into a screen launch or a service call for one patient record.
 * Each open method packs its string arguments into a new FormDraft, picks a Route from the routes
 * map by section ordinal, and calls either launch, which hands on an ActivityResultLauncher, or
 * launchDirect. The filtered variants also store their Dimensions in sessionFilter, which
 * PetitionsRoute reads on a later launch. The routes use the five service fields directly, so
 * FormNavigatorInjector must fill those in before any open method runs.
 */
package app.clinical;

import app.android.ActivityNavigatorImpl;
import androidx.activity.result.ActivityResultLauncher;
import app.mapper.FormDraft;
import app.medical.check.MedicalReportNavigator;
import app.medical.check.ScribeSection;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.Episode;
import app.model3.EntryMode;
import app.model3.SurgeryCase;
import app.events.SyncCallbacks;
import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.ui4.PatientNavigator;
import app.util2.DefaultValueMap;

import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionConfirmationActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screen or service that handles a scribe section
 * 
 * @see FormNavigatorFactory
 * @see FormNavigatorInjector
 */
public class FormNavigator {

    /**
     * Set by FormNavigatorInjector and used only by ClinicalPathwaysRoute and
     * MedicalBackgroundRoute; every service field stays null until injected.
     */
    SyncCallbacks clinicalService;
    ActivityNavigatorImpl medicalFormService;
    Navigator activityLauncher;
    PatientNavigator indexService;
    MedicalReportNavigator patientService;

    /**
     * Written by the two filtered open methods and read by PetitionsRoute.launch. It keeps its
     * value between calls, so a later openFormWithCallback for PETITIONS passes the last filter
     * given, or null if none was.
     */
    private Dimensions sessionFilter;

    // Sections without an entry fall back to the form template route
    private final Map routes = new HashMap();

    /**
     * Registers one route instance per section, keyed by ScribeSection ordinal; each instance is
     * reused for every call to that section.
     */
    FormNavigator() {

        // Prevents instantiation outside of package
        routes.put(ScribeSection.INDEX.ordinal(), new IndexRoute());
        // The keys are Integer ordinals, so callers must pass ScribeSection.X.ordinal() and not a
        // position of their own.
        routes.put(ScribeSection.REPORT.ordinal(), new ReportRoute());
        routes.put(ScribeSection.CLINICAL_PATHWAYS.ordinal(), new ClinicalPathwaysRoute());
        routes.put(ScribeSection.MEDICAL_BACKGROUND.ordinal(), new MedicalBackgroundRoute());
        routes.put(ScribeSection.PETITIONS.ordinal(), new PetitionsRoute());
        routes.put(ScribeSection.PRESCRIPTION.ordinal(), new PrescriptionRoute());
        routes.put(ScribeSection.MEDICAL_FORM.ordinal(), new MedicalFormRoute());
    }

    public void openForm(int type, String url, String name, String phone, String address,
                         String city, String zipCode, String uid) {

        // A fresh TemplateRoute is built on each call as the fallback for a section that has no
        // registered route. The draft gets timestamp 0 and phase 0 because only RecordAnalyzer and
        // RecordSaver stamp drafts.
        Route route = (Route) new DefaultValueMap(routes).getOrDefaultValue(type, new TemplateRoute());
        FormDraft draft = new FormDraft(uid, name, phone, address, city, zipCode, 0L, 0, true);

        // The url goes to a different field depending on the route that will read it. For
        // MEDICAL_FORM it becomes the reference, which MedicalFormRoute turns into the SurgeryCase
        // name. For any other section it becomes the notes, which ReportRoute passes to the report
        // screen.
        if (type == ScribeSection.MEDICAL_FORM.ordinal()) {
            draft.setReference(url);
        } else {
            draft.setNotes(url);
        }

        route.launchDirect(draft);
    }

    public void openFormWithCallback(int type, String url, String name, String phone, String address,
                                     String city, String zipCode, String uid, ActivityResultLauncher callback) {

        // Same draft setup as openForm; only the launch call differs, since this path carries the
        // result callback.
        Route route = (Route) new DefaultValueMap(routes).getOrDefaultValue(type, new TemplateRoute());
        FormDraft draft = new FormDraft(uid, name, phone, address, city, zipCode, 0L, 0, true);

        if (type == ScribeSection.MEDICAL_FORM.ordinal()) {
            draft.setReference(url);
        } else {
            draft.setNotes(url);
        }

        route.launch(draft, callback);
    }

    public void openFormFiltered(int type, String phone, String address,
                         String city, String zipCode, String uid, Dimensions dimensions) {

        // Stored before the route runs, so PetitionsRoute.launch sees the new filter on this same
        // call.
        this.sessionFilter = dimensions;
        Route route = (Route) new DefaultValueMap(routes).getOrDefaultValue(type, new TemplateRoute());
        // The filtered draft has no url, so neither notes nor reference is set, and its first
        // constructor argument is null.
        FormDraft draft = new FormDraft(null, phone, address, city, zipCode, uid, 0L, 0, true);

        route.launchDirect(draft);
    }

    public void openFormFilteredWithCallback(int type, String phone, String address,
                                             String city, String zipCode, String uid,
                                             Dimensions dimensions, ActivityResultLauncher callback) {

        this.sessionFilter = dimensions;
        Route route = (Route) new DefaultValueMap(routes).getOrDefaultValue(type, new TemplateRoute());
        FormDraft draft = new FormDraft(null, phone, address, city, zipCode, uid, 0L, 0, true);

        route.launch(draft, callback);
    }

    /**
     * launch carries a result callback, while launchDirect opens without one; a route may ignore
     * the callback and fall back to launchDirect.
     */
    private interface Route {

        void launch(FormDraft record, ActivityResultLauncher callback);
        void launchDirect(FormDraft record);
    }

    /**
     * The callback is dropped, so both entry points open the index in the same way.
     */
    private class IndexRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {
            launchDirect(record);
        }

        @Override
        public void launchDirect(FormDraft record) {
            indexService.openFromRecord(record);
        }
    }

    private class ClinicalPathwaysRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {
            // The argument order here is phone, address, zip code, city, followed by a null and
            // the AI entry mode ordinal.
            activityLauncher.navigateWithCallback(callback, MedicalRouteActivity.class, record.getPhone(),
                    record.getAddress(), record.getZipCode(), record.getCity(), null,
                    EntryMode.ARTIFICIAL_INTELLIGENCE.ordinal());
        }

        @Override
        public void launchDirect(FormDraft record) {

            // Rebuilds the patient and case from the draft. The Booking keeps the zip code and
            // phone, and the Episode takes the address, with the city set on it afterwards.
            Booking patient = new Booking();
            patient.setZipCode(record.getZipCode());
            patient.setPhone(record.getPhone());

            Encounter clinicalCase = new Episode(record.getAddress());
            clinicalCase.setCity(record.getCity());

            // The direct path doesn't start an activity; it reports the built pair to
            // clinicalService with the AI entry mode.
            clinicalService.onDocumentSaved(patient, clinicalCase, EntryMode.ARTIFICIAL_INTELLIGENCE);
        }
    }

    private class MedicalBackgroundRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {

            Booking patient = new Booking();
            patient.setZipCode(record.getZipCode());
            patient.setPhone(record.getPhone());

            Encounter clinicalCase = new Episode(record.getAddress());
            clinicalCase.setCity(record.getCity());

            // The form name is a fixed literal here, unlike MedicalFormRoute, which reads it from
            // the draft.
            SurgeryCase clinicalForm = new SurgeryCase("Pta_Antecedentes");
            // With a callback the call goes to onFileUploaded; the direct path below calls
            // onPropertiesUpdated with the same arguments minus the callback.
            clinicalService.onFileUploaded(patient, clinicalCase, clinicalForm,
                    null, record.getName(), null, EntryMode.ARTIFICIAL_INTELLIGENCE, callback);
        }

        @Override
        public void launchDirect(FormDraft record) {

            Booking patient = new Booking();
            patient.setZipCode(record.getZipCode());
            patient.setPhone(record.getPhone());

            Encounter clinicalCase = new Episode(record.getAddress());
            clinicalCase.setCity(record.getCity());

            SurgeryCase clinicalForm = new SurgeryCase("Pta_Antecedentes");
            clinicalService.onPropertiesUpdated(patient, clinicalCase, clinicalForm,
                    null, record.getName(), null, EntryMode.ARTIFICIAL_INTELLIGENCE);
        }
    }

    private class MedicalFormRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {

            Booking patient = new Booking();
            patient.setZipCode(record.getZipCode());
            patient.setPhone(record.getPhone());

            Encounter clinicalCase = new Episode(record.getAddress());
            clinicalCase.setCity(record.getCity());

            // Reads the reference that only openForm and openFormWithCallback set, and only for
            // MEDICAL_FORM. A draft from the filtered methods reaches here with the reference
            // unset.
            SurgeryCase clinicalForm = new SurgeryCase(record.getReference());
            // Uses medicalFormService, whereas MedicalBackgroundRoute sends the same kind of call
            // to clinicalService.
            medicalFormService.onFileUploaded(patient, clinicalCase, clinicalForm, null,
                    record.getName(), null, EntryMode.ARTIFICIAL_INTELLIGENCE, callback);
        }

        @Override
        public void launchDirect(FormDraft record) {

            Booking patient = new Booking();
            patient.setZipCode(record.getZipCode());
            patient.setPhone(record.getPhone());

            Encounter clinicalCase = new Episode(record.getAddress());
            clinicalCase.setCity(record.getCity());

            SurgeryCase clinicalForm = new SurgeryCase(record.getReference());
            medicalFormService.onPropertiesUpdated(patient, clinicalCase, clinicalForm,
                    null, record.getName(), null, EntryMode.ARTIFICIAL_INTELLIGENCE);
        }
    }

    private class PetitionsRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {

            // Passes the stored sessionFilter and a new empty list, and names PATIENT_VIEW as the
            // destination.
            medicalFormService.deliverConfirmPetitionCreation(record.getPhone(),
                    record.getAddress(), record.getZipCode(), record.getCity(), null,
                    null, sessionFilter, new ArrayList(), null,
                    ActivityDestination.PATIENT_VIEW, null, EntryMode.ARTIFICIAL_INTELLIGENCE,
                    callback);
        }

        @Override
        public void launchDirect(FormDraft record) {

        }
    }

    private class PrescriptionRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {
            // Unlike the other routes, this one passes the city before the zip code, and it puts
            // the CREATE edit mode ordinal ahead of the record fields.
            activityLauncher.navigateWithCallback(callback, PrescriptionConfirmationActivity.class,
                    EditMode.CREATE.ordinal(), record.getPhone(),
                    record.getAddress(), record.getCity(), record.getZipCode(),
                    EntryMode.ARTIFICIAL_INTELLIGENCE.ordinal());
        }

        @Override
        public void launchDirect(FormDraft record) {
            // Without a launcher, the result comes back through the prescription creation
            // confirmation request code.
            activityLauncher.navigateForResult(PrescriptionConfirmationActivity.class,
                    ActivityRequestCode.SHOW_PRESCRIPTION_CREATION_CONFIRMATION.getCode(),
                    EditMode.CREATE.ordinal(), record.getPhone(), record.getAddress(), record.getCity(),
                    record.getZipCode(), EntryMode.ARTIFICIAL_INTELLIGENCE.ordinal());
        }
    }

    private class ReportRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {
            // The draft notes, which hold the url from openForm, become the report argument here;
            // a draft from the filtered methods carries no notes.
            activityLauncher.navigateWithCallback(callback, ScribeMedicalReportActivity.class,
                    record.getPhone(), record.getAddress(), record.getZipCode(), record.getCity(), record.getNotes(),
                    null);
        }

        @Override
        public void launchDirect(FormDraft record) {
            patientService.openMedicalReport(record.getPhone(), record.getAddress(), record.getZipCode(), record.getCity(), record.getNotes(),
                    null);
        }
    }

    /**
     * The fallback for any section that has no entry in routes. The callback is ignored, and the
     * route opens the template screen with the PATIENT_VIEW ordinal.
     */
    private class TemplateRoute implements Route {

        @Override
        public void launch(FormDraft record, ActivityResultLauncher callback) {
            launchDirect(record);
        }

        @Override
        public void launchDirect(FormDraft record) {
            activityLauncher.navigate(ScribeFormTemplateActivity.class,
                    record.getPhone(), record.getAddress(), record.getZipCode(), record.getCity(),
                    ActivityDestination.PATIENT_VIEW.ordinal());
        }
    }
}
