package app.ui4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Booking;
import app.model3.Department;
import app.model3.ExternalConsultation;
import app.model3.SurgeryCase;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.data.remote_data_source.PrescriptionLoader;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpFormTemplatesActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SnpPatientActivity;
import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The remote-care form, reached as a user reaches it: a patient of the remote-care list (kept as
 * the list keeps it) opens her remote-care screen, whose records card opens the form templates,
 * and the chosen template opens its form screen. The form loads past the patient, shows the
 * template's questions, gets the consultation's SNP episode and keeps it in the list's row; its
 * save button sends the typed answers with that episode, and the answered report goes on to the
 * evaluation's further data, which shows the answered route's rows under the patient's row. The
 * list's row keeps the consultation's service, diagnosis and SNP state, and the patient screen's
 * footer asks for the last report by that service. The patient screen's details tab and the form
 * screen's tabs open from their tab bars. The form's confirmed discard leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class SnpFormDetailNavigatorTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** A patient of the remote-care list as the server sends her: her consultation's package, not yet given an SNP episode. */
    private static String remoteCarePatient(String id, String firstName, String surname, String episodeId, String packageId) {
        String patient = StoredPatients.listedPatient(id, firstName, surname, episodeId).replace(StoredPatients.SERVICE, "Consultas Externas");
        return "{\"patient\":" + patient + "," + patient.substring(1, patient.length() - 1) + ",\"snp\":true,\"serviceId\":\"S1\",\"sectionId\":\"SC-1\","
                + "\"diagnostic\":\"Lumbalgia\",\"existsSpecialistLastReport\":true,\"packageId\":\"" + packageId + "\",\"episodeFatherId\":\"" + episodeId + "\",\"valoratedPackage\":false,"
                + "\"prestationSnpId\":\"P-2\",\"snpState\":\"Pendiente\"}";
    }

    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theChosenTemplateReachesTheFormScreen() throws Exception {
        StoredPatients.storeListedPatients();
        // The remote-care list's page, parsed and kept by the list's own parser and store, and shown
        // again as the list reads it back from its store.
        Object lists = AppObjects.get("specialtyDataRouter");
        List<Booking> page = AppObjects.offMain(() -> {
            List<Booking> parsed = AppObjects.<PrescriptionLoader>get("prescriptionLoader").loadPrescriptions(StoredPatients.CENTER, "Consultas Externas",
                    new JsonArrayWrapper("[" + remoteCarePatient("b1", "Ana", "Ruiz", "EP-2", "PK-2") + "," + remoteCarePatient("b2", "Eva", "Sanz", "EP-1", "PK-7") + "]"));
            AppObjects.invoke(lists, "saveEntries", StoredPatients.CENTER, "Consultas Externas", Department.PatientType.REMOTE_PATIENTS, Calendar.getInstance(), 0, parsed);
            return (List<Booking>) AppObjects.invoke(lists, "findEntries", StoredPatients.CENTER, "Consultas Externas", Department.PatientType.REMOTE_PATIENTS, 0, Calendar.getInstance());
        });
        Booking eva = page.get(1);
        assertEquals("Eva", eva.getFirstName());
        ComponentActivity list = Launches.host();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            backEnd.answer("orders%2Fb2", "[]");
            backEnd.answer("formTemplateSnp%2FPK-7", "[{\"formTemplateId\":\"T-1\",\"code\":\"SNP_VAL\",\"name\":\"Valoracion\",\"reportTemplateId\":\"R-1\",\"prestationId\":\"P-1\"},"
                    + "{\"formTemplateId\":\"T-2\",\"code\":\"SNP_SEG\",\"name\":\"Seguimiento\",\"description\":\"Control\",\"reportTemplateId\":\"R-2\",\"prestationId\":\"P-2\"}]");
            backEnd.answer("form%2FtemplateEnabled%2FT-2", "{\"isEnabled\":true}");
            backEnd.answer("form%2FnewForm%2FSNP_SEG", "{\"nombre\":\"Seguimiento\",\"descripcion\":\"Control\",\"codigo\":\"SNP_SEG\",\"episodeId\":\"EP-1\","
                    + "\"plantillaFormularioId\":\"T-2\",\"composicionRaiz\":{\"composicionesFormulario\":[" + StoredPatients.formTab("Seguimiento",
                    StoredPatients.formQuestion("DOLOR", "Dolor", "Texto") + "," + StoredPatients.formQuestion("FIEBRE", "Fiebre", "Texto")) + "]}}");
            backEnd.answer("patients%2FallergiesAll", "[{\"description\":\"Penicilina\"},{\"description\":\"Latex\"}]");
            backEnd.answer("episodes/createEpisodeSnp", "\"SNP-9\"");
            backEnd.answer("aggregation%2FvaloratePackageSnp", "{\"form\":{\"observations\":[{\"id\":\"DOLOR\",\"values\":[{\"code\":\"O-1\"}]},"
                    + "{\"id\":\"FIEBRE\",\"values\":[{\"code\":\"O-2\"}]}],\"takeformId\":\"TF-1\",\"clinicalPathwayInfo\":{\"clinicalpathwayTemplateId\":\"CP-1\","
                    + "\"clinicalpathwayTemplateCode\":\"CP_SNP\",\"action\":\"Seguimiento\",\"windowProperties\":{\"type\":\"informativo\",\"content\":{\"groups\":[{\"label\":\"Control\","
                    + "\"tasks\":[{\"label\":\"Llamada\"},{\"label\":\"Visita\"}]}]}}}},\"valoratedPackageSnp\":{\"reportId\":\"RP-1\"}}");

            // The list opens the tapped patient as its queue does (QueuePresenter.persistItem).
            new SnpPatientNavigator(new Navigator(list)).openSnpPatient(eva.getAppointment().getName(), eva.getId(), eva.getAppointment().getCode(), eva.getKey2());
            SnpPatientActivity patientScreen = Robolectric.buildActivity(SnpPatientActivity.class, Launches.nextDelivered(list)).setup().get();
            AppObjects.idleUntil(() -> patientScreen.findViewById(R.id.first_card) != null && patientScreen.findViewById(R.id.first_card).hasOnClickListeners());
            patientScreen.findViewById(R.id.first_card).performClick();
            SnpFormTemplatesActivity templatesScreen = Robolectric.buildActivity(SnpFormTemplatesActivity.class, Launches.nextStarted(patientScreen)).setup().get();
            RecyclerView templates = templatesScreen.findViewById(R.id.recycler_view);
            AppObjects.idleUntil(() -> AppObjects.laidOut(templates).getChildCount() == 2);
            templates.getChildAt(1).performClick();
            SnpFormDetailActivity screen = Robolectric.buildActivity(SnpFormDetailActivity.class, Launches.nextStarted(templatesScreen)).setup().get();
            List<EditText> answers = new ArrayList<>();
            AppObjects.idleUntil(() -> {
                answers.clear();
                collect(screen.getWindow().getDecorView(), answers);
                return answers.size() == 2 && backEnd.last("createEpisodeSnp") != null;
            });
            AppObjects.awaitBackgroundTasks();

            SurgeryCase template = screen.getPatientModel();
            assertEquals("T-2", template.getId());
            assertEquals("R-2", template.getReportTemplateId());
            assertEquals("P-2", template.getPrestationSnpId());
            assertFalse(screen.isFinishing());
            assertEquals("/c2/api/v7/form%2FnewForm%2FSNP_SEG%2Fnhc-b2%2FH2%2FEP-1", backEnd.last("form%2FnewForm").getPath());
            ArrayList<View> questions = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(questions, "Dolor", View.FIND_VIEWS_WITH_TEXT);
            screen.getWindow().getDecorView().findViewsWithText(questions, "Fiebre", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(2, questions.size());
            // The form screen's photos tab shows the consultation's detail, and its details tab the form again, whose answers are saved below.
            View formTabs = screen.findViewById(R.id.bottom_navigation);
            formTabs.findViewById(R.id.action_photos).performClick();
            AppObjects.awaitBackgroundTasks();
            assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof EpisodeDetailFragment);
            formTabs.findViewById(R.id.action_details).performClick();
            AppObjects.idleUntil(() -> {
                answers.clear();
                collect(screen.getWindow().getDecorView(), answers);
                return answers.size() == 2;
            });
            assertEquals("{\"episodeId\":\"EP-1\",\"packageId\":\"PK-7\",\"sectionId\":\"SC-1\",\"nhc\":\"nhc-b2\",\"prestationSnpId\":\"P-2\",\"patientId\":\"b2\",\"mainOrderId\":\"\"}",
                    backEnd.bodyOf("createEpisodeSnp"));
            // The answered SNP episode reaches the form and is kept in the list's row of the consultation.
            assertEquals("SNP-9", ((ExternalConsultation) screen.getCheckListData()).getWaitingText());
            Booking kept = AppObjects.offMain(() -> (Booking) AppObjects.invoke(lists, "findEntry", StoredPatients.CENTER, "Consultas Externas", "b2", "EP-1"));
            assertEquals("SNP-9", ((ExternalConsultation) kept.getAppointment()).getWaitingText());
            // The row keeps the consultation's service, diagnosis and SNP state, and the patient screen's consultation has them.
            assertEquals("S1", kept.getAppointment().getServiceId());
            assertEquals("Lumbalgia", kept.getAppointment().getDiagnostic());
            assertEquals("Pendiente", kept.getAppointment().getTypeName());
            assertEquals("Pendiente", patientScreen.getCheckListData().getTypeName());

            answers.get(0).setText("Leve");
            answers.get(1).setText("No");
            AppObjects.pinCheckedNow();
            screen.findViewById(R.id.actionButton).performClick();
            Dialog confirm = Dialogs.dialogOn(screen);
            assertEquals(screen.getString(R.string.chart), ((TextView) confirm.findViewById(R.id.dialogTitle)).getText().toString());
            confirm.findViewById(R.id.dialogOkBtn).performClick();

            AppObjects.idleUntil(() -> backEnd.last("valoratePackageSnp") != null);
            AppObjects.awaitBackgroundTasks();
            String sent = backEnd.bodyOf("valoratePackageSnp");
            assertTrue(sent, sent.contains("{\"packageId\":\"PK-7\",\"episodeSnpId\":\"SNP-9\",\"formTemplateId\":\"T-2\",\"reportTemplateId\":\"R-2\",\"prestationSnpId\":\"P-2\","
                    + "\"nhc\":\"nhc-b2\",\"episodeId\":\"EP-1\"}"));
            assertTrue(sent, sent.contains("{\"episodeId\":\"SNP-9\",\"codeTemplate\":\"SNP_SEG\",\"indicators\":[{\"code\":\"DOLOR\",\"value\":\"Leve\"},"
                    + "{\"code\":\"FIEBRE\",\"value\":\"No\"}]"));
            // The answered report goes on to the evaluation's further data.
            Intent next = Launches.nextStarted(screen);
            assertEquals(SnpEvaluationAdditionalDataActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("RP-1", next.getStringExtra("param2"));
            // The evaluation screen shows the answered route's rows under the patient's row.
            SnpEvaluationAdditionalDataActivity evaluation = Robolectric.buildActivity(SnpEvaluationAdditionalDataActivity.class, next).setup().get();
            View route = evaluation.findViewById(R.id.fragmentContainer);
            AppObjects.idleUntil(() -> shown(AppObjects.laidOut(route), "Visita") == 1);
            assertEquals(1, shown(route, "Control"));
            assertEquals(1, shown(route, "Llamada"));
            assertEquals(1, shown(route, "Visita"));
            assertEquals(1, shown(evaluation.findViewById(R.id.content_binding), eva.getFullName()));

            // The patient screen's footer, which shows its word, asks for the consultation's last report by its service.
            assertEquals(1, shown(patientScreen.findViewById(R.id.footer_text), patientScreen.getString(R.string.snp_last_report)));
            patientScreen.findViewById(R.id.footer_text).performClick();
            Intent report = Launches.nextStarted(patientScreen);
            assertEquals(MedicalReportActivity.class.getName(), report.getComponent().getClassName());
            Robolectric.buildActivity(MedicalReportActivity.class, report).setup();
            AppObjects.idleUntil(() -> backEnd.last("ORSurgeryLastReport") != null);
            assertEquals("/c2/api/v1/history%2FORSurgeryLastReport%2Fb2%2FS1", backEnd.last("ORSurgeryLastReport").getPath());

            // The patient screen's details tab, tapped on its tab bar, shows the consultation's actions: its form line, which says so, opens the form templates for her consultation.
            patientScreen.findViewById(R.id.bottomNav_view).findViewById(R.id.nav_overlay).performClick();
            AppObjects.awaitBackgroundTasks();
            View formLine = patientScreen.getSupportFragmentManager().findFragmentById(R.id.snp_fragment_container).requireView().findViewById(R.id.detail_line13);
            assertEquals(1, shown(formLine, patientScreen.getString(R.string.form)));
            formLine.performClick();
            Intent formTemplates = Launches.nextStarted(patientScreen);
            assertEquals(SelectMedicalFormTemplateActivity.class.getName(), formTemplates.getComponent().getClassName());
            assertEquals("EP-1", formTemplates.getStringExtra("param3"));

            // The form's discard (offered when its SNP episode can't be had), confirmed, leaves it.
            templates.getChildAt(1).performClick();
            SnpFormDetailActivity again = Robolectric.buildActivity(SnpFormDetailActivity.class, Launches.nextStarted(templatesScreen)).setup().get();
            again.showDiscardDialog();
            Dialogs.dialogOn(again).findViewById(R.id.dialogOkBtn).performClick();
            assertTrue(again.isFinishing());
        }
    }

    /** How many views under the given one show the text. */
    private static int shown(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    /** The answer fields of the form, in layout order. */
    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
    }
}
