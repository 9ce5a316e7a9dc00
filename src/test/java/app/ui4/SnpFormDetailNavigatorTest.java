package app.ui4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.android.BackEnd;
import app.android.Launches;
import app.form.parser.FormTemplateListParser;
import app.model3.SurgeryCase;
import app.ui2.Navigator;
import app.ui2.ScreenTarget;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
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
 * A form template chosen from the remote-care list opens its form screen for the stored patient
 * and the episode its caller hands on, and the form loads past the patient.
 */
@RunWith(RobolectricTestRunner.class)
public class SnpFormDetailNavigatorTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theChosenTemplateReachesTheFormScreen() throws Exception {
        List templates = new FormTemplateListParser().parseTemplates(new JsonArrayWrapper(
                "[{\"formTemplateId\":\"T-1\",\"code\":\"SNP_VAL\",\"name\":\"Valoracion\",\"reportTemplateId\":\"R-1\",\"prestationId\":\"P-1\"},"
                        + "{\"formTemplateId\":\"T-2\",\"code\":\"SNP_SEG\",\"name\":\"Seguimiento\",\"description\":\"Control\","
                        + "\"reportTemplateId\":\"R-2\",\"prestationId\":\"P-2\"}]"));
        StoredPatients.storeConsultations(StoredPatients.storeListedPatients());
        ComponentActivity templatesScreen = Launches.host();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            backEnd.answer("form%2FtemplateEnabled%2FT-2", "{\"isEnabled\":true}");
            backEnd.answer("form%2FnewForm%2FSNP_SEG", "{\"nombre\":\"Seguimiento\",\"descripcion\":\"Control\",\"codigo\":\"SNP_SEG\",\"episodeId\":\"EP-1\","
                    + "\"plantillaFormularioId\":\"T-2\",\"composicionRaiz\":{\"composicionesFormulario\":[" + StoredPatients.formTab("Seguimiento",
                    StoredPatients.formQuestion("DOLOR", "Dolor", "Texto") + "," + StoredPatients.formQuestion("FIEBRE", "Fiebre", "Texto")) + "]}}");
            backEnd.answer("patients%2FallergiesAll", "[{\"description\":\"Penicilina\"},{\"description\":\"Latex\"}]");
            backEnd.answer("episodes/createEpisodeSnp", "\"SNP-9\"");

            // The template list hands on the patient's consultation (EP-1) after the center, area and patient.
            new SnpFormDetailNavigator(new Navigator(templatesScreen)).openFormDetail(StoredPatients.CENTER, StoredPatients.SERVICE, "b2", "EP-1",
                    (SurgeryCase) templates.get(1), ScreenTarget.PATIENT_VIEW, true, Launches.launcher(templatesScreen));
            SnpFormDetailActivity screen =
                    Robolectric.buildActivity(SnpFormDetailActivity.class, Launches.nextDelivered(templatesScreen)).setup().get();
            ArrayList<View> questions = new ArrayList<>();
            AppObjects.idleUntil(() -> {
                questions.clear();
                screen.getWindow().getDecorView().findViewsWithText(questions, "Fiebre", View.FIND_VIEWS_WITH_TEXT);
                return !questions.isEmpty() && backEnd.last("createEpisodeSnp") != null;
            });

            SurgeryCase template = screen.getPatientModel();
            assertEquals("T-2", template.getId());
            assertEquals("R-2", template.getReportTemplateId());
            assertEquals("P-2", template.getPrestationSnpId());
            assertFalse(screen.isFinishing());
            assertEquals(Arrays.asList("GET /c2/aggregations%2Fv2%2Fpatient%2FH2%2Fnhc-b2", "GET /c2/api/v1/form%2FtemplateEnabled%2FT-2",
                    "GET /c2/api/v7/form%2FnewForm%2FSNP_SEG%2Fnhc-b2%2FH2%2FEP-1"), backEnd.paths().subList(0, 3));
            screen.getWindow().getDecorView().findViewsWithText(questions, "Dolor", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(2, questions.size());
            assertEquals("{\"episodeId\":\"EP-1\",\"nhc\":\"nhc-b2\",\"patientId\":\"b2\"}", backEnd.bodyOf("createEpisodeSnp"));
        }
    }
}
