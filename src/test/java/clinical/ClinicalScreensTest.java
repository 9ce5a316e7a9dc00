package clinical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.clinical.FormNavigator;
import app.clinical.FormNavigatorFactory;
import app.clinical.FormNavigatorInjector;
import app.discharge.SnpEvaluationNavigator;
import app.medical.check.MedicalReportNavigator;
import app.medical.check.ScribeSection;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.MedicalSection;
import app.model3.EpisodeReference;
import app.model3.ReferenceKey;
import app.model3.SurgeryCase;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.ReportDispatcher;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;
import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.new_note.view.NewNoteActivity;
import com.zenvemex.iycp.presentation.new_note.view.NoteTemplatesActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;

import keystore.AndroidKeyStoreStandIn;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Clinical forms and checklists (job 9), discharge (job 10), notes (job 11), reports and scribe
 * (job 12): each screen opened from its caller with a stored case. One test a job goes on past
 * its server call with the stand-in back end; the others end at their request, as in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicalScreensTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private Booking patient;
    private final Episode episode = StoredPatients.episode();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeCase() throws Exception {
        patient = StoredPatients.storeListedPatients();
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
    }

    /** The scribe's section routes, joined as the composition root joins them for a screen. */
    private FormNavigator scribeRoutes() {
        FormNavigator scribeRoutes = FormNavigatorFactory.create();
        FormNavigatorInjector.injectActivityLauncher(scribeRoutes, new Navigator(host));
        FormNavigatorInjector.injectPatientService(scribeRoutes, new MedicalReportNavigator(new Navigator(host)));
        return scribeRoutes;
    }

    /** The episode reference the episode detail hands on for a listed patient's own episode. */
    private static EpisodeReference episodeOf(Booking listed) {
        return new EpisodeReference(new ReferenceKey(listed.getKey2(), listed.getAppointment().getName(), listed.getId()), listed.getAppointment().getCode());
    }

    /** A form of the episode's list: the screen finds the stored center and doctor and asks for the form. Back leaves it. */
    @Test
    public void aFormOfTheEpisodeEndsAtItsRequest() throws Exception {
        hub.onItemShared(patient, episode, "F-9", false, ActivityDestination.PATIENT_VIEW);
        MedicalFormActivity screen = Robolectric.buildActivity(MedicalFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.msg_will_contact_you), Dialogs.shownMessage());
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * The template choice (the episode's form editor): the answered templates show under their
     * folder, and the one tapped opens the form screen on its template.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theTemplateChoiceShowsTheAnsweredTemplatesAndOpensTheChosenOne() throws Exception {
        Booking listed = StoredPatients.storeHospitalEpisode();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            backEnd.answer("form%2FtemplatesForm", "[{\"templateId\":\"T-1\",\"nameTemplate\":\"Evolucion de enfermeria\",\"codeTemplate\":\"ENF_EVOLUCION\",\"folder\":\"Enfermeria\",\"isEnabled\":true},"
                    + "{\"templateId\":\"T-2\",\"nameTemplate\":\"Valoracion del dolor\",\"codeTemplate\":\"ENF_DOLOR\",\"folder\":\"Enfermeria\",\"isEnabled\":true}]");
            hub.openMedicalFormTemplateSelection(listed.getKey2(), listed.getAppointment().getName(), listed.getId(), listed.getAppointment().getCode(), ActivityDestination.PATIENT_VIEW);
            SelectMedicalFormTemplateActivity screen =
                    Robolectric.buildActivity(SelectMedicalFormTemplateActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.idleUntil(() -> screen.findViewById(R.id.scrollingList) != null);
            ViewGroup templates = screen.findViewById(R.id.scrollingList);

            assertEquals("Enfermeria", ((TextView) screen.findViewById(R.id.txtSectionLabel)).getText().toString());
            assertEquals(Arrays.asList("Evolucion de enfermeria", "Valoracion del dolor"), Arrays.asList(
                    ((TextView) templates.getChildAt(0).findViewById(R.id.txtSubsectionText)).getText().toString(),
                    ((TextView) templates.getChildAt(1).findViewById(R.id.txtSubsectionText)).getText().toString()));
            templates.getChildAt(1).performClick();
            Intent form = Launches.nextDelivered(screen);
            assertEquals(CreateMedicalFormActivity.class.getName(), form.getComponent().getClassName());
            assertEquals("ENF_DOLOR", form.<SurgeryCase>getParcelableExtra("param4").getCode());
        }
    }

    /** The medical route of an episode finds the stored patient and asks for the episode. */
    @Test
    public void theMedicalRouteEndsAtTheEpisodeRequest() throws Exception {
        hub.onItemMoved(patient, episode, ActivityDestination.PATIENT_VIEW, EntryMode.MANUAL);
        MedicalRouteActivity screen = Robolectric.buildActivity(MedicalRouteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /**
     * The surgery checklist, opened from the surgery patient: its first stage shows the answered
     * checklist's sections and questions, a section's rows fold and open, and two answers are saved
     * with the checklist's template.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theSurgeryChecklistShowsItsAnsweredSectionsAndSavesTheAnswers() throws Exception {
        Booking surgeryPatient = StoredPatients.storeSurgeryPatient();
        try (BackEnd backEnd = BackEnd.start()) {
            String patientRow = StoredPatients.listedPatient("b3", "Eva", "Toro", "EP-5");
            backEnd.answer("patients%2FH2%2Fnhc-b3", "{\"patient\":" + patientRow + "}");
            backEnd.answer("ORSchedulingDetail", patientRow.substring(0, patientRow.length() - 1).replace(StoredPatients.SERVICE, "Quirofanos")
                    + ",\"theater\":\"Quirofano 4\",\"surgicalProcedure\":\"ar-12\",\"surgeryOperationDateTexto\":\"01/03/2024\",\"surgeryInitialTime\":\"09:00:00\","
                    + "\"surgeryFinishTime\":\"11:00:00\",\"latexAllergy\":false,\"coagulation\":false,\"diabetic\":false,\"emergency\":false,\"anesthesiaOK\":true,"
                    + "\"oncology\":false,\"?\":false,\"private\":false,\"freeElection\":false,\"hospitalized\":true,\"wandering\":false,\"allergy\":false,"
                    + "\"severalInterventions\":false,\"activeFatherEpisode\":false,\"reportAnesthesia\":false,\"reportSpecialist\":false}");
            backEnd.answer("form%2FnewForm%2FPta_CheckListQx", "{\"nombre\":\"Listado de verificacion quirurgica\",\"descripcion\":\"Checklist\",\"codigo\":\"Pta_CheckListQx\","
                    + "\"episodeId\":\"EP-5\",\"plantillaFormularioId\":\"PF-2\",\"composicionRaiz\":{\"composicionesFormulario\":[{\"tipoControl\":\"GrupoTab\","
                    + "\"composicionesFormularioHijo\":[" + checklistStage("Antes de la entrada", "ENT") + "," + checklistStage("Antes de la incision", "INC") + ","
                    + StoredPatients.formTab("Antes de la salida", StoredPatients.formQuestion("SAL_1", "Recuento de gasas", "Texto")) + "]}]}}");
            backEnd.answer("form%2FchecklistIndicatorExcluded", "[{\"codeIndicator\":\"ENT_Observaciones\"},{\"codeIndicator\":\"INC_Observaciones\"}]");
            backEnd.answer("users%2FuserData", "{\"userId\":\"ana\",\"name\":\"Ana Ruiz\",\"rol\":\"Enfermero\"}");
            backEnd.answer("patients%2Fdevices", "[{\"id\":\"D1\",\"device\":\"Via periferica\",\"startDate\":\"2024-03-01T08:00:00\"},"
                    + "{\"id\":\"D2\",\"device\":\"Sonda vesical\",\"startDate\":\"2024-03-01T08:30:00\"}]");
            backEnd.answer("form%2FtakeForm", "{\"observations\":[{\"id\":\"ENT_Identificacion\",\"values\":[{\"code\":\"O-1\"}]},{\"id\":\"ENT_Enfermeria\",\"values\":[{\"code\":\"O-2\"}]}]}");
            backEnd.answer("history%2FbyNhcGrouped", "[]");
            hub.onDeviceUnregistered(surgeryPatient.getKey2(), surgeryPatient.getDisplayKey(), surgeryPatient.getAppointment().getCode());
            SurgeryCheckListFormActivity screen =
                    Robolectric.buildActivity(SurgeryCheckListFormActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.idleUntil(() -> screen.findViewById(R.id.visit_details_list) != null);
            RecyclerView sections = screen.findViewById(R.id.visit_details_list);

            assertEquals(5, sections.getAdapter().getItemCount());
            answerSection(sections, 0, "IDENTIFICACION", "Identificacion verificado", "Si");
            // Show / hide folds or opens the section's rows in its card, and a second tap undoes it.
            View section = sections.findViewHolderForAdapterPosition(0).itemView;
            boolean expanded = section.findViewById(R.id.tabNestedContainer).isShown();
            section.findViewById(R.id.see_less).performClick();
            assertEquals(!expanded, section.findViewById(R.id.tabNestedContainer).isShown());
            section.findViewById(R.id.see_less).performClick();
            assertEquals(expanded, section.findViewById(R.id.tabNestedContainer).isShown());
            answerSection(sections, 1, "ENFERMERIA", "Enfermeria verificado", "Completo");
            AppObjects.pinCheckedNow();
            screen.findViewById(R.id.nav_pressed_floating_action_button).performClick();

            assertEquals(screen.getString(R.string.progress_dialog), Dialogs.dialogMessageOn(screen));
            String saved = backEnd.bodyOf("form%2FtakeForm");
            assertTrue(saved.contains("{\"episodeId\":\"EP-5\",\"codeTemplate\":\"Pta_CheckListQx\",\"indicators\":["));
            assertTrue(saved.contains("{\"code\":\"ENT_Identificacion\",\"value\":\"Si\"},{\"code\":\"ENT_Enfermeria\",\"value\":\"Completo\"}]"));
        }
    }

    /** A checklist stage of the template: its five tabs (identification, nurse, anaesthesia, surgeon, remarks), a question each. */
    private static String checklistStage(String title, String code) {
        StringBuilder tabs = new StringBuilder();
        for (String tab : new String[] {"Identificacion", "Enfermeria", "Anestesia", "Cirujano", "Observaciones"}) {
            tabs.append(tabs.length() == 0 ? "" : ",").append(StoredPatients.formTab(tab, StoredPatients.formQuestion(code + "_" + tab, tab + " verificado", "Texto")));
        }
        return StoredPatients.formTab(title, tabs.toString());
    }

    /** Scrolls the checklist's page to a section, checks its title and question, and types the answer. */
    private static void answerSection(RecyclerView sections, int position, String title, String question, String answer) throws InterruptedException {
        sections.scrollToPosition(position);
        AppObjects.idleUntil(() -> sections.findViewHolderForAdapterPosition(position) != null);
        View section = sections.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(Arrays.asList(title, question), Arrays.asList(((TextView) section.findViewById(R.id.tabNestedTitle)).getText().toString(),
                ((TextView) section.findViewById(R.id.formLabel)).getText().toString()));
        ((EditText) section.findViewById(R.id.edt_text)).setText(answer);
    }

    /**
     * The discharge of the episode shown in the episode detail: its general step shows the answered
     * discharge conditions, reasons and uncoded diagnosis; a transfer reason asks for the reason of
     * the move and the center, picked among the answered ones; and once the wizard's steps are gone
     * through and the PIN is checked, the request carries the condition, reasons, center and the
     * diagnosis typed in place of the answered one. The report step's page gets the answered
     * report as written, apostrophe and line break too.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theDischargeSendsTheConditionChosenAmongTheAnsweredOnes() throws Exception {
        Booking listed = StoredPatients.storeHospitalEpisode();
        try (BackEnd backEnd = BackEnd.start()) {
            String diagnosis = "{\"id\":\"D1\",\"code\":\"J18\",\"description\":\"Neumonia\"}";
            backEnd.answer("medicaldischarge%2Fhospitalization", "{\"id\":\"AL-1\",\"processId\":\"PR-EP-3\",\"uncodedDiagnosis\":\"Neumonia basal\","
                    + "\"mainDiagnosis\":" + diagnosis + ",\"secondaryDiagnosis1\":" + diagnosis + ",\"secondaryDiagnosis2\":" + diagnosis + ","
                    + "\"dischargePrescriptions\":true,\"farewellGuide\":false,\"cleanUncodedDiagnosis\":false,\"hideGivenDocumentation\":false,"
                    + "\"isObstetrics\":false,\"traumatologicalEmergency\":false,\"trafficAccident\":false,\"dischargeConditionId\":\"C1\"}");
            String reason = "\"type\":\"A\",\"mainDiagnosticMandatory\":false,\"uncodedDiagnosticMandatory\":false,"
                    + "\"reconcilePrescription\":false,\"emergencyReportMandatory\":false,\"covidUrgFormMandatory\":false,\"covidHospFormMandatory\":false,"
                    + "\"requiresDocumentationSubmitted\":false,\"removeIsolationMandatory\":false";
            backEnd.answer("medicaldischarge%2Freason", "[{\"id\":\"M1\",\"name\":\"DOMICILIO\",\"isMedicalTransferDischargeType\":false," + reason + "},"
                    + "{\"id\":\"M2\",\"name\":\"TRASLADO A OTRO CENTRO\",\"isMedicalTransferDischargeType\":true," + reason + "}]");
            backEnd.answer("episodes%2Fdischargemovereasons", "[{\"id\":\"MV1\",\"name\":\"Falta de camas\"},{\"id\":\"MV2\",\"name\":\"Especialidad\"}]");
            backEnd.answer("physicalstructure%2Ftransfercenter", "[{\"id\":\"H9\",\"name\":\"Hospital Norte\",\"isMyOrganization\":false},"
                    + "{\"id\":\"H7\",\"name\":\"Hospital Sur\",\"isMyOrganization\":false}]");
            String order = "\"medicalPetitioner\":\"Dr Gil\",\"petitionerSevice\":\"MI\",\"performsService\":\"RX\",\"date\":\"2024-05-02T10:00:00\",\"state\":\"P\",\"action\":\"Anular\"";
            backEnd.answer("orders%2FfindPendingOrder", "[{\"orderId\":\"O1\"," + order + "},{\"orderId\":\"O2\"," + order + "}]");
            backEnd.answer("orders%2Fpendingorder", "{}");
            backEnd.answer("medicaldischarge%2Fconditions", "[{\"key\":\"C1\",\"value\":\"Curacion\"},{\"key\":\"C2\",\"value\":\"Mejoria\"}]");
            backEnd.answer("templates%2FmedicalDischarge", "{\"templates\":[{\"id\":\"T1\",\"name\":\"Informe de alta\",\"reportId\":\"R1\",\"default\":true},"
                    + "{\"id\":\"T2\",\"name\":\"Informe breve\",\"reportId\":\"R2\",\"default\":false}]}");
            String report = "<p>Paciente d'alta</p>\n<p>Estable</p>";
            backEnd.answer("clinicalReport%2Freports%2Fcontent", new JSONObject().put("reportId", "R1").put("content", report).put("data", "D1").toString());
            backEnd.answer("clinicalreport%2Freports%2Fcontent", "{}");
            hub.openMedicalDischarge(episodeOf(listed));
            MedicalDischargeActivity screen = Robolectric.buildActivity(MedicalDischargeActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.idleUntil(() -> screen.findViewById(R.id.spinnerFourth) != null);
            Spinner conditions = screen.findViewById(R.id.spinnerFourth);

            assertEquals(Arrays.asList("Curacion", "Mejoria"), Arrays.asList(conditions.getAdapter().getItem(1).toString(), conditions.getAdapter().getItem(2).toString()));
            assertEquals("Eva Sanz", ((TextView) screen.findViewById(R.id.title_12)).getText().toString());

            conditions.setSelection(2);
            AppObjects.awaitBackgroundTasks();
            Spinner reasons = screen.findViewById(R.id.spinnerFifth);
            AppObjects.idleUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
            reasons.setSelection(2);
            AppObjects.awaitBackgroundTasks();
            Spinner moveReasons = screen.findViewById(R.id.spinnerThird);
            AppObjects.idleUntil(() -> moveReasons.getAdapter() != null && moveReasons.getAdapter().getCount() == 3);
            moveReasons.setSelection(2);
            AutoCompleteTextView center = screen.findViewById(R.id.autoCompleteSecond);
            center.setText("Hospital");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            AppObjects.idleUntil(() -> center.getAdapter() != null);
            assertEquals("Hospital Sur", center.getAdapter().getItem(1).toString());
            center.getOnItemClickListener().onItemClick(null, null, 1, 1);
            EditText uncoded = screen.findViewById(R.id.autoCompleteFirst);
            assertEquals("Neumonia basal", uncoded.getText().toString());
            uncoded.setText("Neumonia lobar");
            // The wizard's steps: general, the pending petitions, and the report, whose page hands
            // its content back once the PIN, checked a moment ago, lets the discharge be sent.
            AppObjects.pinCheckedNow();
            for (int step = 0; step < 3; step++) {
                screen.findViewById(R.id.cover_view).performClick();
                AppObjects.awaitBackgroundTasks();
                if (step == 1) {
                    WebView page = screen.findViewById(R.id.web_view);
                    shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
                    assertEquals("javascript:refreshContent(" + JSONObject.quote(report) + ")", shadowOf(page).getLastEvaluatedJavascript());
                }
            }
            shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<p>Alta</p>\"");
            AppObjects.awaitBackgroundTasks();
            JSONObject sent = new JSONObject(backEnd.bodyOf("medicaldischarge/hospitalization"));

            assertEquals(Arrays.asList("TRASLADO A OTRO CENTRO", "Especialidad"), Arrays.asList(reasons.getSelectedItem().toString(), moveReasons.getSelectedItem().toString()));
            assertEquals(Arrays.asList("C2", "M2", "Neumonia lobar", "MV2", "H7", "Hospital Sur"), Arrays.asList(sent.getString("dischargeConditionId"),
                    sent.getString("dischargeReasonId"), sent.getString("uncodedDiagnosis"), sent.getString("transferReasonId"), sent.getString("transferCenterId"), sent.getString("transferCenter")));
        }
    }

    /** The additional data of a remote-care evaluation, asked for from its form. */
    @Test
    public void theEvaluationDataEndsAtItsRequest() throws Exception {
        ExternalConsultation consultation = new ExternalConsultation();
        consultation.setCode("C-4");
        new SnpEvaluationNavigator(new Navigator(host)).openEvaluation(new EpisodeReference(patient, consultation), "EV-1", "Control");
        SnpEvaluationAdditionalDataActivity screen =
                Robolectric.buildActivity(SnpEvaluationAdditionalDataActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A note of the episode's list asks for the note by its own path and shows the answered note. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aNoteOfTheEpisodeShowsTheAnsweredNote() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("history%2FdetailNote%2FN-5", "{\"detail\":\"Paciente estable\",\"creatorUser\":\"ana\",\"typeNoteId\":\"NT1\",\"visibility\":3,\"priority\":1,\"printable\":false}");
            hub.onRefreshCompleted(patient, episode, "N-5", "Evolucion", MedicalSection.NOTE, ActivityDestination.PATIENT_VIEW);
            MedicalNoteActivity screen = Robolectric.buildActivity(MedicalNoteActivity.class, Launches.nextDelivered(host)).setup().get();
            TextView note = screen.findViewById(R.id.note_title);
            AppObjects.idleUntil(() -> note.getText().length() > 0);

            assertEquals(Arrays.asList("GET /c2/api/v1/history%2FdetailNote%2FN-5"), backEnd.paths());
            assertEquals("Paciente estable\n----\n" + screen.getString(R.string.title_printed) + "ana", note.getText().toString());
        }
    }

    /**
     * A new note from the episode detail's note editor: the answered note types, priorities and
     * visibilities fill its lists, and a typed note of the first type is saved with its ids; its
     * discard, confirmed, leaves the screen.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aNewNoteIsSavedWithTheAnsweredTypes() throws Exception {
        Booking listed = StoredPatients.storeHospitalEpisode();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("notes%2FgetTypeNote", "[{\"id\":\"NT1\",\"typeNote\":\"Evolucion\"},{\"id\":\"NT2\",\"typeNote\":\"Ingreso\"}]");
            backEnd.answer("notes%2FnotePriority", "[{\"key\":1,\"value\":\"media\"},{\"key\":2,\"value\":\"alta\"}]");
            backEnd.answer("notes%2FnoteVisibility", "[{\"key\":3,\"value\":\"pública\"},{\"key\":4,\"value\":\"privada\"}]");
            backEnd.answer("notes/addNote", "{}");
            backEnd.answer("history%2FEpisodeHistoryGrouped", "[]");
            hub.openNewNoteWithDefaults(episodeOf(listed), null, false, ActivityDestination.PATIENT_VIEW);
            NewNoteActivity screen = Robolectric.buildActivity(NewNoteActivity.class, Launches.nextDelivered(host)).setup().get();
            Spinner types = screen.findViewById(R.id.type_spinner);
            Spinner visibilities = screen.findViewById(R.id.status_spinner);
            AppObjects.idleUntil(() -> types.getAdapter() != null);

            assertEquals(Arrays.asList("Evolucion", "Ingreso"), Arrays.asList(types.getAdapter().getItem(1).toString(), types.getAdapter().getItem(2).toString()));
            assertEquals("media", ((Spinner) screen.findViewById(R.id.category_spinner)).getSelectedItem().toString());
            types.setSelection(1);
            AppObjects.idleUntil(() -> visibilities.getAdapter().getCount() == 2);
            assertEquals("pública", visibilities.getSelectedItem().toString());
            ((EditText) screen.findViewById(R.id.input_field)).setText("Paciente estable");
            AppObjects.pinCheckedNow();
            screen.findViewById(R.id.fab).performClick();

            assertEquals(screen.getString(R.string.changes_saved), Dialogs.dialogMessageOn(screen));
            assertEquals("{\"descriptionNote\":\"Paciente estable\",\"templateId\":\"NT1\",\"episodeId\":\"EP-3\",\"priorityId\":1,\"visibility\":3,"
                    + "\"printable\":false,\"userName\":\"ana\"}", backEnd.bodyOf("notes/addNote"));
            Dialogs.dialogOn(screen).dismiss();
            screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Dialogs.dialogOn(screen).findViewById(R.id.dialogOkBtn).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** Nothing in the program starts the note templates: opened with the case extras it reads (center, service, patient).
     *  The toolbar's home arrow leaves the screen. */
    @Test
    public void theNoteTemplatesEndAtTheEpisodeRequest() throws Exception {
        Intent intent = new Intent(host, NoteTemplatesActivity.class)
                .putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), patient.getKey2())
                .putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), episode.getName())
                .putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), patient.getId());
        NoteTemplatesActivity screen = Robolectric.buildActivity(NoteTemplatesActivity.class, intent).setup().get();

        assertEquals(screen.getString(R.string.item_user_fetch_fail), Dialogs.shownMessage());
        assertFalse(screen.isFinishing());
        assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(screen.isFinishing());
    }

    /** A report of the episode's list shows the answered report's content. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aReportOfTheEpisodeShowsTheAnsweredReport() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("history%2FORPreAnesthesiaLastReport%2FR-8", "{\"documentContent\":\"<p>Valoracion preanestesica: ASA II</p>\"}");
            hub.onDocumentOpened(patient, episode, "R-8", ReportDispatcher.ReportMode.MODE_NORMAL_PATIENT_REPORT);
            MedicalReportActivity screen = Robolectric.buildActivity(MedicalReportActivity.class, Launches.nextDelivered(host)).setup().get();
            WebView report = screen.findViewById(R.id.web_view);
            AppObjects.idleUntil(() -> shadowOf(report).getLastLoadDataWithBaseURL() != null);

            assertTrue(shadowOf(report).getLastLoadDataWithBaseURL().data.contains("<p>Valoracion preanestesica: ASA II</p>"));
        }
    }

    /** The scribe's report section, as a created form sends its dictation there. */
    @Test
    public void theScribeReportEndsAtTheEpisodeRequest() throws Exception {
        scribeRoutes().openForm(ScribeSection.REPORT.ordinal(), "Dictado", patient.getKey2(), episode.getName(), patient.getId(),
                episode.getCode(), "UCI", "F-1");
        ScribeMedicalReportActivity screen =
                Robolectric.buildActivity(ScribeMedicalReportActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.error), Dialogs.shownMessage());
    }

    /** The scribe's template section, as a recording with no case found opens it. */
    @Test
    public void theScribeTemplateEndsAtTheEpisodeRequest() throws Exception {
        scribeRoutes().openFormFiltered(ScribeSection.TEMPLATE.ordinal(), patient.getKey2(), episode.getName(), patient.getId(),
                episode.getCode(), "UCI", new Dimensions());
        ScribeFormTemplateActivity screen =
                Robolectric.buildActivity(ScribeFormTemplateActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.error), Dialogs.shownMessage());
    }

    /** Turned with the phone, the note, the discharge and the scribe's two sections are built again, and pause. */
    @Test
    public void theNoteDischargeAndScribeScreensTurnedWithThePhoneAreBuiltAgain() throws Exception {
        hub.onRefreshCompleted(patient, episode, "N-5", "Evolucion", MedicalSection.NOTE, ActivityDestination.PATIENT_VIEW);
        Launches.turnedWithThePhone(host, MedicalNoteActivity.class, R.id.note_title);
        hub.openMedicalDischarge(episodeOf(StoredPatients.storeHospitalEpisode()));
        Launches.turnedWithThePhone(host, MedicalDischargeActivity.class, R.id.cover_view);
        scribeRoutes().openForm(ScribeSection.REPORT.ordinal(), "Dictado", patient.getKey2(), episode.getName(), patient.getId(),
                episode.getCode(), "UCI", "F-1");
        Launches.turnedWithThePhone(host, ScribeMedicalReportActivity.class, R.id.containerView);
        scribeRoutes().openFormFiltered(ScribeSection.TEMPLATE.ordinal(), patient.getKey2(), episode.getName(), patient.getId(),
                episode.getCode(), "UCI", new Dimensions());
        Launches.turnedWithThePhone(host, ScribeFormTemplateActivity.class, R.id.content);
    }
}
