package clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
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
import app.model3.Reference2;
import app.model3.ReferenceKey;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.ReportDispatcher;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;
import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;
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

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Clinical forms and checklists (job 9), discharge (job 10), notes (job 11), reports and scribe
 * (job 12): each screen opened from its caller with a stored case.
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

    /** A form of the episode's list: the screen finds the stored center and doctor and asks for the form. */
    @Test
    public void aFormOfTheEpisodeEndsAtItsRequest() throws Exception {
        hub.onItemShared(patient, episode, "F-9", false, ActivityDestination.PATIENT_VIEW);
        MedicalFormActivity screen = Robolectric.buildActivity(MedicalFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.msg_will_contact_you), Dialogs.shownMessage());
    }

    /** The template choice (the episode's form editor) finds the stored patient and asks for the episode. */
    @Test
    public void theTemplateChoiceEndsAtTheEpisodeRequest() throws Exception {
        hub.openMedicalFormTemplateSelection(patient.getKey2(), episode.getName(), patient.getId(), episode.getCode(), ActivityDestination.PATIENT_VIEW);
        SelectMedicalFormTemplateActivity screen =
                Robolectric.buildActivity(SelectMedicalFormTemplateActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The medical route of an episode finds the stored patient and asks for the episode. */
    @Test
    public void theMedicalRouteEndsAtTheEpisodeRequest() throws Exception {
        hub.onItemMoved(patient, episode, ActivityDestination.PATIENT_VIEW, EntryMode.MANUAL);
        MedicalRouteActivity screen = Robolectric.buildActivity(MedicalRouteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The surgery checklist, opened from the surgery patient, asks for its checklist. */
    @Test
    public void theSurgeryChecklistEndsAtItsRequest() throws Exception {
        Booking surgeryPatient = StoredPatients.storeSurgeryPatient();
        hub.onDeviceUnregistered(surgeryPatient.getKey2(), surgeryPatient.getDisplayKey(), surgeryPatient.getAppointment().getCode());
        SurgeryCheckListFormActivity screen =
                Robolectric.buildActivity(SurgeryCheckListFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The discharge of the episode shown in the episode detail. */
    @Test
    public void theDischargeEndsAtItsRequest() throws Exception {
        StoredPatients.storeHospitalEpisode();
        hub.openMedicalDischarge(new Reference2(new ReferenceKey(patient.getKey2(), episode.getName(), patient.getId()), episode.getCode()));
        MedicalDischargeActivity screen = Robolectric.buildActivity(MedicalDischargeActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The additional data of a remote-care evaluation, asked for from its form. */
    @Test
    public void theEvaluationDataEndsAtItsRequest() throws Exception {
        ExternalConsultation consultation = new ExternalConsultation();
        consultation.setCode("C-4");
        new SnpEvaluationNavigator(new Navigator(host)).openEvaluation(new Reference2(patient, consultation), "EV-1", "Control");
        SnpEvaluationAdditionalDataActivity screen =
                Robolectric.buildActivity(SnpEvaluationAdditionalDataActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A note of the episode's list. */
    @Test
    public void aNoteOfTheEpisodeEndsAtItsRequest() throws Exception {
        hub.onRefreshCompleted(patient, episode, "N-5", "Evolucion", MedicalSection.NOTE, ActivityDestination.PATIENT_VIEW);
        MedicalNoteActivity screen = Robolectric.buildActivity(MedicalNoteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.error_create_note), Dialogs.shownMessage());
    }

    /** A new note from the episode detail's note editor: its types are asked for; an empty note is refused. */
    @Test
    public void aNewNoteEndsAtItsRequestAndAnEmptyOneIsRefused() throws Exception {
        hub.openNewNoteWithDefaults(new Reference2(new ReferenceKey(patient.getKey2(), episode.getName(), patient.getId()), episode.getCode()),
                null, false, ActivityDestination.PATIENT_VIEW);
        NewNoteActivity screen = Robolectric.buildActivity(NewNoteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
        screen.findViewById(R.id.fab).performClick();
        assertEquals(screen.getString(R.string.selected_or_new_service),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Nothing in the program starts the note templates: opened with the case extras it reads (center, service, patient). */
    @Test
    public void theNoteTemplatesEndAtTheEpisodeRequest() throws Exception {
        Intent intent = new Intent(host, NoteTemplatesActivity.class)
                .putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), patient.getKey2())
                .putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), episode.getName())
                .putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), patient.getId());
        NoteTemplatesActivity screen = Robolectric.buildActivity(NoteTemplatesActivity.class, intent).setup().get();

        assertEquals(screen.getString(R.string.item_user_fetch_fail), Dialogs.shownMessage());
    }

    /** A report of the episode's list. */
    @Test
    public void aReportOfTheEpisodeEndsAtItsRequest() throws Exception {
        hub.onDocumentOpened(patient, episode, "R-8", ReportDispatcher.ReportMode.MODE_NORMAL_PATIENT_REPORT);
        MedicalReportActivity screen = Robolectric.buildActivity(MedicalReportActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.list_presenter_error), Dialogs.shownMessage());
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
}
