package com.zenvemex.iycp.presentation.episode_detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.list.adapter.EditableItemAdapter;
import app.model3.Booking;
import app.model3.ClipboardItem;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.EpisodeReference;
import app.model3.RehabilitationPass;
import app.model3.SurgeryEpisode;
import app.repository.ContactStoreWrapper;
import app.ui2.Navigator;
import app.ui4.PatientNavigator;
import app.ui4.RehabilitationNavigator;
import app.ui4.SnpFormTemplatesNavigator;
import app.ui4.SnpPatientNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A patient's episode screens, opened as the patient lists and the episode screens open them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class PatientScreensTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private Booking listed;
    private ComponentActivity caller;
    private Navigator navigator;
    private BackEnd backEnd;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeListedPatients() throws Exception {
        listed = StoredPatients.storeListedPatients();
        caller = Launches.host();
        navigator = new Navigator(caller);
        backEnd = BackEnd.start().answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
    }

    @After
    public void stopBackEnd() throws Exception {
        backEnd.close();
    }

    /** Eva Sanz (b2) as the server sends her with an episode of this area, and the episode's own fields. */
    private static String answered(String episodeId, String area, String fields) {
        String patient = StoredPatients.listedPatient("b2", "Eva", "Sanz", episodeId).replace(StoredPatients.SERVICE, area);
        return patient.substring(0, patient.length() - 1) + "," + fields + "}";
    }

    /**
     * A listed patient's episode is found in the stores; the screen shows the patient's answered
     * copy, is left (its header's animation pauses) and comes back.
     */
    @Test
    public void aListedPatientsEpisodeShowsTheAnsweredPatientAndIsLeftAndResumed() throws Exception {
        Episode episode = new Episode("Hospitalizacion");
        episode.setNote("Hospitalizacion");
        episode.setEpisodeId("EP-3");
        new PatientNavigator(navigator).openWithNote(listed, episode, false, null);
        ActivityController<PatientActivity> controller =
                Robolectric.buildActivity(PatientActivity.class, Launches.nextDelivered(caller)).setup();
        PatientActivity screen = controller.get();

        AppObjects.idleUntil(() -> screen.findViewById(R.id.stateName) != null
                && "600100200".contentEquals(((TextView) screen.findViewById(R.id.stateName)).getText()));
        assertEquals("600100200", ((TextView) screen.findViewById(R.id.stateName)).getText().toString());
        assertEquals("NHC nhc-b2", ((TextView) screen.findViewById(R.id.patientListArea)).getText().toString());
        controller.pause().stop().restart().start().resume();
        assertEquals("600100200", ((TextView) screen.findViewById(R.id.stateName)).getText().toString());
    }

    /**
     * The user's two annotations on the patient, kept on the phone, show in the sheet; a row shown
     * again for the second one leaves the first one its own text.
     */
    @Test
    public void theStoredAnnotationsKeepTheirTextsWhenARowIsReused() throws Exception {
        AppObjects.offMain(() -> {
            AppObjects.<ContactStoreWrapper>get("contactStoreWrapper").saveItems("ana", "2", "nhc-b2",
                    Arrays.asList(new ClipboardItem("01/03/2024", "Dolor en rodilla"), new ClipboardItem("02/03/2024", "Sin fiebre")));
            return null;
        });
        Episode episode = new Episode("Hospitalizacion");
        episode.setEpisodeId("EP-3");
        new PatientNavigator(navigator).openWithNote(listed, episode, false, null);
        PatientActivity screen = Robolectric.buildActivity(PatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        RecyclerView annotations = screen.findViewById(R.id.bottom_sheet_list);
        AppObjects.idleUntil(() -> annotations.getAdapter() != null && annotations.getAdapter().getItemCount() == 2);
        EditableItemAdapter adapter = (EditableItemAdapter) annotations.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(annotations, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("Dolor en rodilla", ((ClipboardItem) adapter.getItems().get(0)).getValue());
        assertEquals("Sin fiebre", ((ClipboardItem) adapter.getItems().get(1)).getValue());
    }

    /**
     * A Consultas Externas patient, as her list keeps her (parsed and stored by the app's own parser
     * and store), refreshed from the server with her consultation: the server's copy is stored again,
     * the listed consultation is found, the patient shows and the progress dialog goes.
     */
    @Test
    public void aConsultationPatientRefreshedFromTheServerShows() throws Exception {
        String row = StoredPatients.listedPatient("b2", "Eva", "Sanz", "CE-3"), other = StoredPatients.listedPatient("b1", "Ana", "Ruiz", "CE-4");
        Booking consulted = AppObjects.offMain(() -> {
            List<Booking> page = AppObjects.<PrescriptionLoader>get("prescriptionLoader").loadPrescriptions(StoredPatients.CENTER, "Consultas Externas",
                    new JsonArrayWrapper("[{\"patient\":" + row + "," + row.substring(1) + ",{\"patient\":" + other + "," + other.substring(1) + "]"));
            AppObjects.invoke(AppObjects.get("specialtyDataRouter"), "saveEntries", StoredPatients.CENTER, "Consultas Externas",
                    Department.PatientType.ON_SITE_PATIENTS, Calendar.getInstance(), 0, page);
            return page.get(0);
        });
        backEnd.answer("aggregations%2Fv2%2Fpatient", "{\"patient\":" + row + ",\"activeEpisode\":" + answered("CE-3", "Consultas Externas", "\"code\":\"C3\"") + "}");
        new PatientNavigator(navigator).openWithNote(consulted, consulted.getAppointment(), false, null);
        PatientActivity screen = Robolectric.buildActivity(PatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        TextView name = screen.findViewById(R.id.toolbar2).findViewById(R.id.title_12);
        AppObjects.idleUntil(() -> "Eva Sanz".contentEquals(name.getText()));
        assertEquals("Eva Sanz", name.getText().toString());
        AppObjects.awaitBackgroundTasks();
        AppObjects.idleUntil(() -> Dialogs.shownOn(screen).stream().noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        for (Dialog dialog : Dialogs.shownOn(screen)) assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());

        screen.showFallbackPage();
        AppObjects.idleUntil(() -> Dialogs.shownOn(screen).stream().anyMatch(dialog -> dialog.isShowing() && dialog.findViewById(R.id.action_title) != null));
        TextView callOptions = Dialogs.shownOn(screen).stream().filter(dialog -> dialog.findViewById(R.id.action_title) != null).findFirst().get().findViewById(R.id.action_title);
        assertEquals(screen.getString(R.string.link_text_2), callOptions.getText().toString());
    }

    /**
     * The operating-room list's patient: its stored surgery is merged with the answered patient and
     * surgery, whose procedure shows.
     */
    @Test
    public void aSurgeryEpisodeShowsTheAnsweredSurgery() throws Exception {
        SurgeryEpisode surgery = new SurgeryEpisode();
        surgery.setPatientId(listed.getId());
        surgery.setCode("QX-1");
        surgery.setDepartment("Traumatologia");
        surgery.setDocumentNo("QX-1");
        surgery.setSurgeryType("H");
        listed.setAppointment(surgery);
        AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("specialtyDataRouter"), "saveEntries", StoredPatients.CENTER, "Quirofanos",
                Department.PatientType.ON_SITE_PATIENTS, Calendar.getInstance(), 0, Arrays.asList(listed)));
        backEnd.answer("patients%2FH2%2Fnhc-b2", StoredPatients.patientAnswer());
        backEnd.answer("ORSchedulingDetail", answered("QX-1", "Quirofanos", "\"theater\":\"Quirofano 4\",\"laterality\":\"Artroplastia de rodilla\","
                + "\"surgicalProcedure\":\"ar-12\",\"surgeryOperationDateTexto\":\"01/03/2024\",\"surgeryInitialTime\":\"09:00:00\",\"surgeryFinishTime\":\"11:00:00\","
                + "\"latexAllergy\":false,\"coagulation\":false,\"diabetic\":false,\"emergency\":false,\"anesthesiaOK\":true,\"oncology\":false,\"?\":false,"
                + "\"private\":false,\"freeElection\":false,\"hospitalized\":true,\"wandering\":false,\"allergy\":false,\"severalInterventions\":false,"
                + "\"activeFatherEpisode\":false,\"reportAnesthesia\":false,\"reportSpecialist\":false"));
        backEnd.answer("stateChecklist", "[{\"title\":\"Antes de la Entrada\",\"titleSubTab\":\"Verificación Enfermería\",\"stateTab\":\"Completado\"},"
                + "{\"title\":\"Antes de la Salida\",\"titleSubTab\":null,\"stateTab\":\"Pendiente\"}]");

        SurgeryPatientActivity.start(caller, listed.getKey2(), listed.getDisplayKey(), surgery.getCode());
        SurgeryPatientActivity screen = Robolectric.buildActivity(SurgeryPatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        TextView procedure = screen.findViewById(R.id.surgery_procedure_name);
        AppObjects.idleUntil(() -> "Artroplastia de rodilla".contentEquals(procedure.getText()));
        assertEquals("Artroplastia de rodilla", procedure.getText().toString());
        assertTrue(backEnd.last("ORSchedulingDetail").getPath().endsWith("%2FH2%2FQX-1"));
    }

    /**
     * A rehabilitation pass from the patient list, kept as the list keeps it: the patient and the
     * pass are found at the center, and the screen shows the answered patient and pass; its
     * history tab lists the answered history.
     */
    @Test
    public void aRehabilitationPassShowsItsAnsweredPass() throws Exception {
        RehabilitationPass pass = new RehabilitationPass();
        pass.setEpisodeId("RH-1");
        pass.setSchedule("AP-1");
        pass.setPatientId(listed.getId());
        pass.setCenterId(StoredPatients.CENTER);
        listed.setAppointment(pass);
        AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("specialtyDataRouter"), "saveEntries", StoredPatients.CENTER, "Pase de Rehabilitacion",
                null, Calendar.getInstance(), 0, Arrays.asList(listed)));
        backEnd.answer("rehabilitation%2Fappointment", "{\"patient\":" + StoredPatients.listedPatient("b2", "Eva", "Sanz", "RH-1") + ","
                + answered("RH-1", "Pase de Rehabilitacion", "\"id\":\"AP-1\",\"date\":\"2024-03-01T00:00:00\",\"startTime\":\"10:00:00\",\"ambulantPriorAdmission\":false,\"socialHistory\":false,\"dischargeRehabilitator\":false,"
                + "\"isolation\":false,\"treatmentType\":\"Fisioterapia\",\"sessionsNumber\":3,\"authorizationsNumber\":10").substring(1));
        new RehabilitationNavigator(navigator).openPatient(new EpisodeReference(listed, pass));
        RehabilitationPatientActivity screen = Robolectric.buildActivity(RehabilitationPatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        AppObjects.idleUntil(() -> screen.findViewById(R.id.extra_text) != null
                && "Fisioterapia".contentEquals(((TextView) screen.findViewById(R.id.extra_text)).getText()));
        assertEquals("Fisioterapia", ((TextView) screen.findViewById(R.id.extra_text)).getText().toString());
        assertEquals("Eva Sanz", ((TextView) screen.findViewById(R.id.title_12)).getText().toString());

        // The history tab, tapped on the screen's tab bar, lists the patient's answered history.
        backEnd.answer("history%2FbyNhcGrouped", "[{\"identifier\":\"N-1\",\"clinicalConceptType\":\"Nota\",\"isAvMaterial\":false,\"summary\":\"Nota de ingreso\",\"resultType\":\"Nota\"},"
                + "{\"identifier\":\"I-2\",\"clinicalConceptType\":\"Informe\",\"isAvMaterial\":false,\"summary\":\"Informe de alta\",\"resultType\":\"Informe\"}]");
        screen.findViewById(R.id.bottomNav_view).findViewById(R.id.nav_patient_allergies).performClick();
        AppObjects.awaitBackgroundTasks();
        RecyclerView history = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.recyclerView);
        // The rows as the screen lays them out.
        AppObjects.idleUntil(() -> history.getChildCount() == 2);
        assertEquals(Arrays.asList("Nota de ingreso", "Informe de alta"), Arrays.asList(((TextView) history.getChildAt(0).findViewById(R.id.name_text)).getText().toString(),
                ((TextView) history.getChildAt(1).findViewById(R.id.name_text)).getText().toString()));
    }

    private static String order(String id, String description) {
        return "{\"orderId\":\"" + id + "\",\"center\":\"H2\",\"description\":\"" + description + "\",\"sectionPetitioner\":\"CE\",\"sectionPerforms\":\"RX\","
                + "\"isModifiable\":false,\"isVoidable\":false,\"isPhotoAllowed\":false,\"state\":\"Pendiente\",\"typeState\":1,\"isDetail\":false,"
                + "\"isGrouped\":false,\"genericPrestationId\":null,\"area\":\"Consultas Externas\"}";
    }

    /**
     * A remote-care patient from the queue: the same lookup, in the order the queue passes its
     * values; the consultation is among the patient's episodes and the answered patient shows, with
     * the orders answered for the consultation's package.
     */
    @Test
    public void aRemoteCarePatientShowsTheAnsweredPatient() throws Exception {
        backEnd.answer("aggregations%2Fv2%2Fpatient", "{\"patient\":" + StoredPatients.listedPatient("b2", "Eva", "Sanz Gil", "EP-3") + "}");
        backEnd.answer("orders%2Fb2", "[" + order("OR-1", "Ecografia") + "," + order("OR-2", "Resonancia") + "]");
        ExternalConsultation consultation = StoredPatients.consultation("CE-1");
        consultation.setIdentifier("PK-7");
        StoredPatients.storeEpisodes(listed.getId(), StoredPatients.consultation("CE-0"), consultation);
        new SnpPatientNavigator(navigator).openSnpPatient(consultation.getName(), listed.getId(), "CE-1", listed.getKey2());
        SnpPatientActivity screen = Robolectric.buildActivity(SnpPatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        TextView name = screen.findViewById(R.id.title_12);
        AppObjects.idleUntil(() -> "Eva Sanz Gil".contentEquals(name.getText()));
        assertEquals("Eva Sanz Gil", name.getText().toString());
        RecyclerView orders = screen.findViewById(R.id.item_list);
        AppObjects.idleUntil(() -> orders.getChildCount() == 2);
        assertEquals(Arrays.asList("Ecografia", "Resonancia"), Arrays.asList(((TextView) orders.getChildAt(0).findViewById(R.id.label)).getText().toString(),
                ((TextView) orders.getChildAt(1).findViewById(R.id.label)).getText().toString()));
        assertTrue(backEnd.last("orders%2Fb2").getPath().endsWith("packageId=PK-7"));
    }

    /**
     * The remote-care form templates, opened from the patient's tab: the consultation is among the
     * patient's episodes and the patient answered; the templates are a server call. Back leaves
     * the screen.
     */
    @Test
    public void theFormTemplatesReachTheirRequest() throws Exception {
        StoredPatients.storeEpisodes(listed.getId(), StoredPatients.consultation("CE-0"), StoredPatients.consultation("CE-1"));
        new SnpFormTemplatesNavigator(navigator).openFormTemplates(listed.getKey2(), "CE-1", listed.getId(), "Consultas Externas", "VAL",
                new Dimensions(0xff336699, 0xffffffff));
        SnpFormTemplatesActivity screen = Robolectric.buildActivity(SnpFormTemplatesActivity.class, Launches.nextDelivered(caller)).setup().get();

        AppObjects.idleUntil(() -> backEnd.last("formTemplateSnp%2FVAL") != null);
        assertTrue(backEnd.last("formTemplateSnp%2FVAL") != null);
        assertFalse(screen.isFinishing());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** A hospital task from the list: the chosen center is found and the answered task shows with its patient. */
    @Test
    public void aHospitalTaskShowsTheAnsweredTask() throws Exception {
        String patient = StoredPatients.listedPatient("b2", "Eva", "Sanz", "EP-3");
        backEnd.answer("hospitalporter%2Ftask%2FT-1", StoredPatients.hospitalTask("T-1", "Traslado a Rayos", "Planta 2").replace("}}", "},\"patient\":" + patient + "}"));
        new ActivityNavigatorImpl(caller, navigator).onSignInFailed(Launches.launcher(caller), "T-1", 2);
        HospAttTaskActivity screen = Robolectric.buildActivity(HospAttTaskActivity.class, Launches.nextDelivered(caller)).setup().get();

        TextView type = screen.findViewById(R.id.field7);
        AppObjects.idleUntil(() -> "Traslado a Rayos".contentEquals(type.getText()));
        assertEquals("Traslado a Rayos", type.getText().toString());
        assertEquals("Planta 2", ((TextView) screen.findViewById(R.id.field2)).getText().toString());
    }

    /** Turned with the phone, the hospital task's screen is built again and shows the answered task. */
    @Test
    public void aHospitalTaskTurnedWithThePhoneShowsItAgain() throws Exception {
        String patient = StoredPatients.listedPatient("b2", "Eva", "Sanz", "EP-3");
        backEnd.answer("hospitalporter%2Ftask%2FT-1", StoredPatients.hospitalTask("T-1", "Traslado a Rayos", "Planta 2").replace("}}", "},\"patient\":" + patient + "}"));
        new ActivityNavigatorImpl(caller, navigator).onSignInFailed(Launches.launcher(caller), "T-1", 2);
        ActivityController<HospAttTaskActivity> controller = Robolectric.buildActivity(HospAttTaskActivity.class, Launches.nextDelivered(caller)).setup();
        AppObjects.awaitBackgroundTasks();
        controller.recreate();

        TextView type = controller.get().findViewById(R.id.field7);
        AppObjects.idleUntil(() -> "Traslado a Rayos".contentEquals(type.getText()));
        assertEquals("Traslado a Rayos", type.getText().toString());
        controller.pause();
    }

    /** The patient's other tasks, opened from a task: the chosen center is found and the answered tasks show as rows. */
    @Test
    public void theOtherTasksShowTheAnsweredTasks() throws Exception {
        backEnd.answer("hospitalporter%2Ftask%2Fother%2Flist%2Fb2", "{\"rowCount\":2,\"patient\":" + StoredPatients.listedPatient("b2", "Eva", "Sanz", "EP-3")
                + ",\"tasks\":[" + StoredPatients.hospitalTask("T-2", "Traslado a Rayos", "Planta 2") + "," + StoredPatients.hospitalTask("T-3", "Traslado a Quirofano", "Planta 3") + "]}");
        backEnd.answer("TypeTaskAreaColour", "[{\"key\":\"A1\",\"value\":\"#336699\"},{\"key\":\"A2\",\"value\":\"#993366\"}]");
        new ActivityNavigatorImpl(caller, navigator).onQueueUpdated(Launches.launcher(caller), listed.getId(), listed.getFullName());
        OtherPatientTasksActivity screen = Robolectric.buildActivity(OtherPatientTasksActivity.class, Launches.nextDelivered(caller)).setup().get();

        RecyclerView tasks = screen.findViewById(R.id.list_view);
        AppObjects.idleUntil(() -> tasks.getAdapter() != null);
        assertEquals(Arrays.asList("Traslado a Rayos", "Traslado a Quirofano"), AppObjects.rowTexts(tasks, R.id.detail));
    }
}
