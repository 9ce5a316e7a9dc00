package com.zenvemex.iycp.presentation.new_prescription.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.events.LocalStore;
import app.model3.Booking;
import app.model3.Choice;
import app.model3.Diet;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.FilterType;
import app.model3.FormField;
import app.model3.Measurement;
import app.model3.Prescription;
import app.repository.FieldPermissionService;
import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.ui4.PatientNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;
import com.zenvemex.iycp.presentation.prescription.view.MedicalPrescriptionActivity;

import keystore.AndroidKeyStoreStandIn;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The prescription screens, each opened as its caller opens it, with the stand-in back end answering. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class PrescriptionJobsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private Booking patient;
    private Episode episode;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * A spinner reports a selection made in code once, at layout, as on a device: Robolectric's own
     * spinner also reports it at once, which spends the form's one-shot guards.
     */
    @Before
    public void spinnersAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The stored case, and an episode of its patient. */
    @Before
    public void storeCase() throws Exception {
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
        patient = StoredPatients.storeListedPatients();
        episode = new Episode("Hospitalizacion");
        episode.setEpisodeId("EP-3");
    }

    /** The center the prescription form is filled in for, as the form hands it to the pickers. */
    private static FormField center() {
        FormField center = new FormField();
        center.setCode(StoredPatients.CENTER);
        center.setName("Hospital Dos");
        center.setMode("c2");
        return center;
    }

    /**
     * The new prescription of a Consultas Externas episode, as the episode detail's action opens
     * it: the patient's answer gives the episode, whose usual treatment the screen asks for by its
     * id and shows. The user searches the catalogue and picks a drug: its form opens with the
     * drug's defaults; a dose and an end date chosen for its default hours, the save sends the
     * line for its alerts and, answered with none, the line joins the prescription's lines, whose
     * count the submit draws. The submit asks about the protocol lines, saves the lines and closes
     * the screen for its caller.
     */
    @Test
    public void anEpisodeOpensItsNewPrescription() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            // The chosen center runs version C2, where a Consultas Externas line's save shows
            // (Department.isExternalConsultationBlocked).
            FormField c2 = StoredPatients.center();
            c2.setVisible(true);
            AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("itemLocalDataSource"), "replaceAll", "ana", Arrays.asList(c2)));
            NewPrescriptionActivity screen = openNewPrescription(backEnd);

            assertEquals("Omeprazol 20 mg\nParacetamol 1 g", Dialogs.dialogMessageOn(screen));
            assertNotNull(backEnd.last("UsualTreatment%2FEP-3"));
            AppObjects.awaitBackgroundTasks();
            Dialogs.dialogOn(screen).dismiss();
            // The protocol switched on is a line; the drug picked next still opens a new line's form.
            RecyclerView protocols = AppObjects.laidOut((RecyclerView) screen.findViewById(R.id.first_list));
            ((CompoundButton) protocols.getChildAt(1).findViewById(R.id.switch_action)).setChecked(true);
            assertEquals(R.drawable.img_number_1, countDrawn(screen));

            screen.findViewById(R.id.query_hint).performClick();
            ((EditText) screen.findViewById(R.id.query_input)).setText("Enoxaparina");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppObjects.awaitBackgroundTasks();
            AppObjects.laidOut((RecyclerView) screen.findViewById(R.id.recycler_view_5)).getChildAt(0).performClick();
            AppObjects.awaitBackgroundTasks();
            assertNotNull(backEnd.last("GetDefaultPharmaPrescription%2FD7"));
            // The drug's default hours, 8h and 16h, take the dose typed in the dose field its form
            // shows, every 1 day (its default unit): with no listed frequency, the save shows.
            giveDose(screen, "2");
            ((EditText) screen.findViewById(R.id.codeInput)).setText("1");
            shadowOf(Looper.getMainLooper()).idle();
            screen.findViewById(R.id.dateLabel).performClick();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, 10);
            DatePickerDialog endDate = (DatePickerDialog) ShadowDialog.getLatestDialog();
            endDate.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
            endDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.findViewById(R.id.floatingButton).isShown());
            screen.findViewById(R.id.floatingButton).performClick();
            AppObjects.awaitBackgroundTasks();

            String sent = backEnd.bodyOf("GetPrescriptionAlert");
            assertTrue(sent, sent.contains("\"episodeId\":\"EP-3\",\"medicationId\":\"D7\"") && sent.contains("\"finalDate\":\"" + String.format("%1$td/%1$tm/%1$tY", end))
                    && sent.contains("{\"hour\":\"8:00\",\"doseperday\":2.0},{\"hour\":\"16:00\",\"doseperday\":2.0}"));
            assertEquals(R.drawable.img_number_2, countDrawn(screen));

            shadowOf(screen).clickMenuItem(R.id.action_submit);
            AppObjects.idleUntil(screen::isFinishing);
            assertTrue(backEnd.bodyOf("PrescriptionsAlerts"), backEnd.bodyOf("PrescriptionsAlerts").contains("P1"));
            String saved = new String(Files.readAllBytes(new File(screen.getCacheDir(), "tmp_prescription_folder/tmp_prescription_file.txt").toPath()));
            assertTrue(saved, saved.contains("P1") && saved.contains("D7"));
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        }
    }

    /**
     * An alert the server answers for the lines the submit asks about shows in the alerts dialog:
     * its title on the row's first line, its message under it.
     */
    @Test
    public void theSubmitShowsAnAnsweredAlertUnderItsTitle() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            NewPrescriptionActivity screen = openNewPrescription(backEnd);
            backEnd.answer("PrescriptionsAlerts", "[{\"alert\":\"Duplicidad\",\"msg1\":[\"Dolor leve ya prescrito\"],\"blocking\":false}]");
            Dialogs.dialogOn(screen).dismiss();
            AppObjects.awaitBackgroundTasks();
            RecyclerView protocols = AppObjects.laidOut((RecyclerView) screen.findViewById(R.id.first_list));
            ((CompoundButton) protocols.getChildAt(1).findViewById(R.id.switch_action)).setChecked(true);
            shadowOf(screen).clickMenuItem(R.id.action_submit);
            AppObjects.awaitBackgroundTasks();

            View alert = AppObjects.laidOut((RecyclerView) Dialogs.dialogOn(screen).findViewById(R.id.recycler_list_2)).getChildAt(0);
            assertEquals(Arrays.asList("Duplicidad", "Dolor leve ya prescrito"), Arrays.asList(((TextView) alert.findViewById(R.id.label)).getText().toString(),
                    ((TextView) alert.findViewById(R.id.value)).getText().toString()));
        }
    }

    /**
     * An enabled episode's new prescription opens on the empty drug form
     * (ImputationPresenter.updateImputationButtons); a drug picked from the form's own search loads
     * its defaults, with its own recipe type preselected (the center not on version C2), and offers
     * its dose to change. No answer enables an episode, so the test marks the answered one.
     */
    @Test
    public void anEnabledEpisodesDrugFormLoadsTheDrugPickedInItsSearch() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            NewPrescriptionActivity screen = openNewPrescription(backEnd);
            AppObjects.awaitBackgroundTasks();
            screen.getState().setEnabled(true);
            AppObjects.invoke(screen.imputationPresenter, "updateImputationButtons");
            shadowOf(Looper.getMainLooper()).idle();

            ((EditText) screen.findViewById(R.id.search_input_2)).setText("Enoxaparina");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppObjects.awaitBackgroundTasks();
            AppObjects.laidOut((RecyclerView) screen.findViewById(R.id.results_list)).getChildAt(0).findViewById(R.id.title_label).performClick();
            AppObjects.awaitBackgroundTasks();
            assertNotNull(backEnd.last("GetDefaultPharmaPrescription%2FD7"));
            // The drug's own recipe type, Cronica, is preselected over the first type offered.
            assertEquals("Cronica", ((Spinner) screen.findViewById(R.id.tertiarySpinner)).getSelectedItem().toString());
            // Its dose, in the drug's units, is offered for the user to change.
            assertTrue(screen.findViewById(R.id.amountInput).isShown());
            assertTrue(screen.findViewById(R.id.unitSpinner).isShown());
        }
    }

    /** The new prescription of a Consultas Externas episode, opened as the episode detail's action opens it. */
    private NewPrescriptionActivity openNewPrescription(BackEnd backEnd) {
        backEnd.answer("aggregations", StoredPatients.patientAnswer().replace(StoredPatients.SERVICE, "Consultas Externas"));
        backEnd.answer("UsualTreatment", "\"Omeprazol 20 mg\\nParacetamol 1 g\"");
        backEnd.answer("ProtocolsInit", "[{\"id\":\"F1\",\"name\":\"Analgesia\",\"type\":\"Folder\"},{\"id\":\"P1\",\"name\":\"Dolor leve\",\"type\":\"Protocol\"}]");
        backEnd.answer("GetAllPrescriptionByDescription", "[{\"identifier\":\"D7\",\"name\":\"Enoxaparina 40 mg\",\"type\":\"farmaco\",\"outOfGuide\":false},"
                + "{\"identifier\":\"D8\",\"name\":\"Enoxaparina 60 mg\",\"type\":\"farmaco\",\"outOfGuide\":false}]");
        backEnd.answer("GetPrescriptionProgramationFrecuency", FREQUENCIES);
        backEnd.answer("GetDefaultPharmaPrescription", "{\"identifier\":\"D7\",\"name\":\"Enoxaparina 40 mg\",\"isContainerAmountUpdateable\":false,\"defaultVia\":\"Subcutanea\","
                + "\"hours\":[8,16],\"rangeDate\":\"todas\",\"recipeType\":\"Cronica\",\"recipeShortDurationTime\":30,\"recipeLongDurationTime\":90,"
                + "\"vias\":[\"Subcutanea\",\"Intravenosa\"],\"units\":[{\"id\":\"U1\",\"name\":\"jeringa\"},{\"id\":\"U2\",\"name\":\"mg\"}]}");
        backEnd.answer("outpatient", "[{\"identifier\":\"O1\",\"description\":\"Diaria\"},{\"identifier\":\"O2\",\"description\":\"Semanal\"}]");
        backEnd.answer("recipe%2Ftype", "[{\"identifier\":\"Aguda\",\"description\":\"Aguda\"},{\"identifier\":\"Cronica\",\"description\":\"Cronica\"}]");
        backEnd.answer("durationFrequency", "[{\"identifier\":\"Dias\",\"description\":\"Dias\"},{\"identifier\":\"Semanas\",\"description\":\"Semanas\"}]");
        backEnd.answer("GetPrescriptionAlert", "[]");
        backEnd.answer("PrescriptionsAlerts", "[]");
        hub.openNewPrescription(patient.getKey2(), "Consultas Externas", patient.getId(), episode.getCode(), ActivityDestination.PATIENT_VIEW);
        return Robolectric.buildActivity(NewPrescriptionActivity.class, Launches.nextDelivered(host)).setup().get();
    }

    /** The icon the submit draws for the line count. */
    private static int countDrawn(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(((Toolbar) screen.findViewById(R.id.app_bar)).getMenu().findItem(R.id.action_submit).getIcon()).getCreatedFromResId();
    }

    /**
     * Nothing in the code starts the ambulant prescription; the confirmation screen waits for its
     * result under NEW_AMBULANT_PRESCRIPTION_ACTIVITY. It is opened as that caller would, with the
     * arguments its reader (PrescriptionExtras) takes, and loads the center's frequencies with no
     * error. A line submitted opens the confirmation, which finds the case the ambulant screen
     * refreshed and shows it.
     */
    @Test
    public void anAmbulantPrescriptionAndItsConfirmation() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations", StoredPatients.patientAnswer());
            backEnd.answer("GetPrescriptionProgramationFrecuency", FREQUENCIES);
            new Navigator(host).navigateForResult(NewAmbulantPrescriptionActivity.class, ActivityRequestCode.NEW_AMBULANT_PRESCRIPTION_ACTIVITY.getCode(),
                    patient.getId(), episode.getName(), patient.getKey2(), "EP-3", ActivityDestination.PATIENT_VIEW.ordinal(), false);

            NewAmbulantPrescriptionActivity screen =
                    Robolectric.buildActivity(NewAmbulantPrescriptionActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.awaitBackgroundTasks();
            assertTrue(Dialogs.shownOn(screen).stream().noneMatch(Dialog::isShowing));

            // The line its form's save hands over; the submit sends it (its protocols none) and opens the confirmation.
            Diet drug = new Diet();
            drug.setIdentifier("D7");
            drug.setName("Enoxaparina 40 mg");
            drug.setType(FilterType.PHARMACOLOGICAL);
            screen.showPrescription(new Prescription(drug, "L1"));
            shadowOf(screen).clickMenuItem(R.id.action_submit);
            AppObjects.awaitBackgroundTasks();
            PrescriptionConfirmationActivity confirmation =
                    Robolectric.buildActivity(PrescriptionConfirmationActivity.class, Launches.nextDelivered(screen)).setup().get();
            AppObjects.awaitBackgroundTasks();

            // The patient's telephone comes from the answer: the stored row has none.
            assertEquals("600100200", ((TextView) confirmation.findViewById(R.id.stateName)).getText().toString());
            assertTrue(Dialogs.shownOn(confirmation).stream().noneMatch(Dialog::isShowing));
        }
    }

    /**
     * A prescription of the episode's list, which the list keeps as its request answers it, opens
     * its detail, which shows it; the detail's edit action opens the edit screen with the
     * prescription's answer and the center's recipe types, with the line's own type preselected;
     * the user picks another and gives the line a dose and hours and days of its own, and the
     * confirm saves it as an out-patient line of the picked type and closes.
     */
    @Test
    public void aListedPrescriptionIsShownEditedAndSaved() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations", StoredPatients.patientAnswer());
            backEnd.answer("allPrescriptionEpisodeAll", "[" + listed("RX-1", "Paracetamol 1 g", "Pharmacological") + "," + listed("RX-2", "Omeprazol 20 mg", "Pharmacological") + "]");
            backEnd.answer("detailPrescription", "{\"prescription\":{\"id\":\"RX-1\",\"drugId\":\"D1\",\"drugDescription\":\"Paracetamol 1 g\",\"type\":\"Pharma\","
                    + "\"via\":\"Oral\",\"starDate\":\"01/03/2024 08:00:00\",\"dose\":1,\"defaultUnitId\":\"U1\",\"unit\":\"comprimido\",\"prescriptionType\":\"Cronica\",\"frequencyId\":\"F8\",\"frequency\":\"Cada 8 horas\","
                    + "\"schedules\":[{\"hour\":8,\"quantity\":1},{\"hour\":16,\"quantity\":1}],\"byPatient\":false,\"ifNeeded\":false,\"singleDose\":false,\"duration\":7,\"durationTime\":\"Días\","
                    + "\"monday\":true,\"tuesday\":true,\"wednesday\":true,\"thursday\":true,\"friday\":true,\"saturday\":false,\"sunday\":false}}");
            backEnd.answer("GetPrescriptionProgramationFrecuency", FREQUENCIES);
            backEnd.answer("GetDefaultPharmaPrescription", "{\"identifier\":\"D1\",\"name\":\"Paracetamol 1 g\",\"isContainerAmountUpdateable\":false,\"recipeType\":\"Cronica\",\"recipeShortDurationTime\":30,\"recipeLongDurationTime\":90,"
                    + "\"vias\":[\"Oral\",\"Rectal\"],\"units\":[{\"id\":\"U1\",\"name\":\"comprimido\"},{\"id\":\"U2\",\"name\":\"mg\"}]}");
            backEnd.answer("outpatient", "[{\"identifier\":\"O1\",\"description\":\"Diaria\"},{\"identifier\":\"O2\",\"description\":\"Semanal\"}]");
            backEnd.answer("recipe%2Ftype", "[{\"identifier\":\"Aguda\",\"description\":\"Aguda\"},{\"identifier\":\"Cronica\",\"description\":\"Cronica\"}]");
            backEnd.answer("durationFrequency", "[{\"identifier\":\"Dias\",\"description\":\"Dias\"},{\"identifier\":\"Semanas\",\"description\":\"Semanas\"}]");
            backEnd.answer("GetPrescriptionAlert", "[]");
            backEnd.answer("addPrescriptions", "{}");
            backEnd.answer("EpisodeHistoryGrouped", "[]");
            MedicalPrescriptionActivity detail = firstListedDetail("Paracetamol 1 g");
            assertEquals("Paracetamol 1 g", ((TextView) detail.findViewById(R.id.title)).getText().toString());
            assertEquals("Oral", ((TextView) detail.findViewById(R.id.footerText)).getText().toString());

            EditPrescriptionActivity screen = editScreenOf(detail);
            // The line's own type, Cronica (also the drug's default), is preselected over the first type; the user picks Aguda.
            Spinner recipeTypes = screen.findViewById(R.id.tertiarySpinner);
            assertEquals("Cronica", recipeTypes.getSelectedItem().toString());
            recipeTypes.setSelection(0);
            shadowOf(Looper.getMainLooper()).idle();
            AppObjects.awaitBackgroundTasks();
            giveDose(screen, "2");
            giveOwnHoursAndDays(screen);
            screen.findViewById(R.id.floatingButton).performClick();
            AppObjects.idleUntil(screen::isFinishing);

            assertTrue(screen.isFinishing());
            assertNotNull(backEnd.last("durationFrequency?prescriptionType=Aguda"));
            String saved = backEnd.bodyOf("addPrescriptions");
            assertTrue(saved, saved.contains("\"episodeId\":\"EP-3\"") && saved.contains("\"drugDescription\":\"Paracetamol 1 g\"") && saved.contains("\"via\":\"Oral\"")
                    && saved.contains("\"dose\":2"));
            // An out-patient line of the picked prescription type, for the answered duration in the
            // unit shown, at the hours and on the days the user gave.
            assertTrue(saved, saved.contains("\"type\":\"OutPatient\"") && saved.contains("\"prescriptionType\":\"Aguda\"")
                    && saved.contains("\"duration\":7,\"durationTime\":\"Dias\"")
                    && saved.contains("\"schedules\":[{\"hour\":8,\"quantity\":1.0},{\"hour\":20,\"quantity\":1.0}]")
                    && saved.contains("\"friday\":true,\"saturday\":false,\"sunday\":false"));
            AppObjects.awaitBackgroundTasks();
        }
    }

    /**
     * A non-pharmacological item of the episode's list, reached as the user reaches it (the list,
     * its detail, the detail's edit action): the edit screen loads the item's defaults from the
     * center, offers no dose, takes the start the user types and hours and days of the line's own,
     * and its confirm saves the line and closes.
     */
    @Test
    public void aListedNonPharmacologicalItemIsEditedAndSaved() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations", StoredPatients.patientAnswer());
            // A non-pharmacological line is listed without a dose, a route or an observation.
            String care = listed("RX-3", "Cura de herida", "NoPharmacological").replaceAll(",\"(dose|via|observation)\":\"[^\"]*\"", "");
            backEnd.answer("allPrescriptionEpisodeAll", "[" + care + "," + listed("RX-1", "Paracetamol 1 g", "Pharmacological") + "]");
            backEnd.answer("detailPrescription", "{\"prescription\":{\"id\":\"RX-3\",\"drugId\":\"N1\",\"drugDescription\":\"Cura de herida\",\"type\":\"NoPharma\","
                    + "\"starDate\":\"01/03/2024 08:00:00\",\"frequencyId\":\"F12\",\"frequency\":\"Cada 12 horas\",\"schedules\":[{\"hour\":8,\"quantity\":1},{\"hour\":20,\"quantity\":1}],"
                    + "\"byPatient\":false,\"ifNeeded\":false,\"singleDose\":false,\"monday\":true,\"tuesday\":false,\"wednesday\":true,\"thursday\":false,\"friday\":true,\"saturday\":false,\"sunday\":false}}");
            backEnd.answer("GetPrescriptionProgramationFrecuency", FREQUENCIES);
            backEnd.answer("GetDefaultNoPharmaPrescription", "{\"identifier\":\"N1\",\"name\":\"Cura de herida\",\"isContainerAmountUpdateable\":false}");
            backEnd.answer("outpatient", "[{\"identifier\":\"O1\",\"description\":\"Diaria\"},{\"identifier\":\"O2\",\"description\":\"Semanal\"}]");
            backEnd.answer("recipe%2Ftype", "[]");
            backEnd.answer("addPrescriptions", "{}");
            backEnd.answer("EpisodeHistoryGrouped", "[]");
            EditPrescriptionActivity screen = editScreenOf(firstListedDetail("Cura de herida"));
            assertFalse(screen.findViewById(R.id.amountInput).isShown());
            // The user has it start within 2 hours.
            ((EditText) screen.findViewById(R.id.emailInput)).setText("2");
            giveOwnHoursAndDays(screen);
            screen.findViewById(R.id.floatingButton).performClick();
            AppObjects.idleUntil(screen::isFinishing);

            assertTrue(screen.isFinishing());
            assertNotNull(backEnd.last("GetDefaultNoPharmaPrescription%2FN1"));
            String saved = backEnd.bodyOf("addPrescriptions");
            assertTrue(saved, saved.contains("\"episodeId\":\"EP-3\"") && saved.contains("\"drugId\":\"N1\"") && saved.contains("\"type\":\"NoPharma\"")
                    && saved.contains("\"monday\":true,\"tuesday\":false") && saved.contains("\"start\":2"));
            AppObjects.awaitBackgroundTasks();
        }
    }

    /**
     * The detail of the first prescription of the episode's list, as the user reaches it: the
     * patient's screen, its prescriptions tab tapped on the bottom navigation, which lists the
     * answered prescriptions, and that row tapped. The tab was opened before: its first-open hint
     * (EpisodeListFragment.showTutorial) anchors on the first row when the access check answers,
     * and that check and the list's filter run on two threads, so the check may answer first.
     */
    private MedicalPrescriptionActivity firstListedDetail(String name) throws Exception {
        episode.setNote("Hospitalizacion");
        FieldPermissionService opened = AppObjects.get("fieldPermissionService");
        LocalStore session = AppObjects.get("localStore");
        opened.grantAccess(FieldPermissionService.PatientField.FIELD_PATIENT_PRESCRIPTION, session.getToken());
        new PatientNavigator(new Navigator(host)).openWithNote(patient, episode, false, null);
        PatientActivity screen = Robolectric.buildActivity(PatientActivity.class, Launches.nextDelivered(host)).setup().get();
        AppObjects.awaitBackgroundTasks();
        screen.findViewById(R.id.menu_examination).performClick();
        AppObjects.awaitBackgroundTasks();
        RecyclerView rows = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.secondary_recycler);
        AppObjects.idleUntil(() -> rows.getChildCount() > 0);
        assertEquals(name, ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.card).performClick();
        MedicalPrescriptionActivity detail =
                Robolectric.buildActivity(MedicalPrescriptionActivity.class, Launches.nextDelivered(screen)).setup().get();
        AppObjects.awaitBackgroundTasks();
        return detail;
    }

    /** The edit screen the detail's edit action opens, loaded with no dialog left. */
    private static EditPrescriptionActivity editScreenOf(MedicalPrescriptionActivity detail) throws Exception {
        shadowOf(detail).clickMenuItem(R.id.menu_item_refresh);
        EditPrescriptionActivity screen =
                Robolectric.buildActivity(EditPrescriptionActivity.class, Launches.nextDelivered(detail)).setup().get();
        AppObjects.awaitBackgroundTasks();
        assertTrue(Dialogs.shownOn(screen).stream().noneMatch(Dialog::isShowing));
        return screen;
    }

    /**
     * A listed line's form saves once the user gives it hours and days of its own in place of
     * its listed frequency (the spinner's empty entry): SchedulePresenter.renderRow hides the save
     * for a saved line and updateRowState shows it only with no listed frequency, and
     * ErrorMessageResolver then asks for the days and hours that leaving the frequency cleared.
     * The hours screen hands back a dose of 1 at 8h and 20h; the days are Monday, Wednesday and
     * Friday.
     */
    private static void giveOwnHoursAndDays(EditPrescriptionActivity screen) {
        assertFalse(screen.findViewById(R.id.floatingButton).isShown());
        ((Spinner) screen.findViewById(R.id.choiceSpinner)).setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.actionButton).performClick();
        Intent asked = Launches.nextDelivered(screen);
        SelectPrescriptionAdministrationHoursActivity hours = Robolectric.buildActivity(SelectPrescriptionAdministrationHoursActivity.class, asked).setup().get();
        RecyclerView list = hours.findViewById(R.id.recycler_view_9);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        ((EditText) list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.input_field)).setText("1");
        ((EditText) list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.input_field)).setText("1");
        hours.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(screen).receiveResult(asked, shadowOf(hours).getResultCode(), shadowOf(hours).getResultIntent());
        for (int day : new int[] {R.id.titleText, R.id.labelText, R.id.emailLabel}) screen.findViewById(day).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.findViewById(R.id.floatingButton).isShown());
    }

    /** The user types a dose into the drug form's dose field, which the form shows. */
    private static void giveDose(Activity screen, String dose) {
        EditText field = screen.findViewById(R.id.amountInput);
        assertTrue(field.isShown());
        field.setText(dose);
    }

    /** The center's administration frequencies as the server sends them. */
    private static final String FREQUENCIES = "[{\"identifier\":\"F8\",\"name\":\"Cada 8 horas\",\"isMix\":false,\"hours\":[8,16,24]},"
            + "{\"identifier\":\"F12\",\"name\":\"Cada 12 horas\",\"isMix\":false,\"hours\":[8,20]}]";

    /** A prescription of the episode's list as the server sends it. */
    private static String listed(String id, String name, String type) {
        return "{\"isOutPatient\":false,\"type\":\"" + type + "\",\"identifier\":\"" + id + "\",\"prescriptionName\":\"" + name
                + "\",\"centerAbbreviation\":\"H2\",\"stateColor\":\"#4f81bd\",\"state\":\"Activa\",\"dose\":\"1 comprimido\",\"pattern\":\"cada 8 h\",\"via\":\"Oral\","
                + "\"creationDate\":\"01/03/2024 08:00:00\",\"endingDate\":\"\",\"starDate\":\"01/03/2024 08:00:00\",\"observation\":\"Con comida\"}";
    }

    /** A mixture's additives: one kept with its amount, one switched on and given an amount with its unit, both returned. */
    @Test
    public void additivesChosenWithTheirAmountsReturnToTheMixture() throws Exception {
        Choice sodium = new Choice("1", "ClNa", "", "mEq");
        Choice zinc = new Choice("2", "Zinc", "", "mg");
        Map<Choice, Choice.Dosage> kept = new LinkedHashMap<>();
        kept.put(sodium, new Choice.Dosage(20f, null, "mEq"));
        hub.onListLoaded(new Dimensions(0xff336699, 0xffffffff), Arrays.asList(sodium, zinc), kept, Launches.launcher(host), center());

        SelectMixtureAdditivesActivity screen =
                Robolectric.buildActivity(SelectMixtureAdditivesActivity.class, Launches.nextDelivered(host)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_2);
        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.toggle)).setChecked(true);
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.input_field_5)).setText("40");
        amount.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40 mg", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        screen.getOnBackPressedDispatcher().onBackPressed();

        Intent result = shadowOf(screen).getResultIntent();
        List<Choice> additives = result.getParcelableArrayListExtra(Choice.class.getCanonicalName());
        List<Choice.Dosage> amounts = result.getParcelableArrayListExtra(Choice.Dosage.class.getCanonicalName());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, additives.size());
        assertEquals(40f, amounts.get(additives.indexOf(zinc)).getAmount(), 0f);
        assertEquals("mg", amounts.get(additives.indexOf(zinc)).getUnit());
        assertEquals(20f, amounts.get(additives.indexOf(sodium)).getAmount(), 0f);
    }

    /** Administration hours: a dose entered at 14h joins the one at 8h, returned in hour order. */
    @Test
    public void administrationHoursReturnInHourOrder() throws Exception {
        hub.onSessionExpired(new Dimensions(0xff336699, 0xffffffff), false, "mg",
                new ArrayList<>(Arrays.asList(new Measurement(8, 1f))), Launches.launcher(host), center());

        SelectPrescriptionAdministrationHoursActivity screen =
                Robolectric.buildActivity(SelectPrescriptionAdministrationHoursActivity.class, Launches.nextDelivered(host)).setup().get();
        RecyclerView hours = screen.findViewById(R.id.recycler_view_9);
        // The list shows the day's 24 hours: it is given room for all of them.
        hours.measure(0, 0);
        hours.layout(0, 0, 1000, 10000);
        ((EditText) hours.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.input_field)).setText("2");
        screen.getOnBackPressedDispatcher().onBackPressed();

        List<Measurement> doses = shadowOf(screen).getResultIntent().getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_5.name());
        assertEquals(2, doses.size());
        assertEquals(8, doses.get(0).getCount());
        assertEquals(14, doses.get(1).getCount());
        assertEquals(2f, doses.get(1).getAmount(), 0f);
        assertTrue(screen.isFinishing());
    }
}
