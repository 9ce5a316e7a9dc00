package app.ui4;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.Dialogs;
import app.android.Launches;
import app.form.parser.FormTemplateListParser;
import app.model3.SurgeryCase;
import app.ui2.Navigator;
import app.ui2.ScreenTarget;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonArrayWrapper;
import com.zenvemex.iycp.presentation.medical_form.view.SnpFormDetailActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A form template chosen from the remote-care list opens its form screen for the stored patient. */
@RunWith(RobolectricTestRunner.class)
public class SnpFormDetailNavigatorTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void theChosenTemplateReachesTheFormScreen() throws Exception {
        List templates = new FormTemplateListParser().parseTemplates(new JsonArrayWrapper(
                "[{\"formTemplateId\":\"T-1\",\"code\":\"SNP_VAL\",\"name\":\"Valoracion\",\"reportTemplateId\":\"R-1\",\"prestationId\":\"P-1\"},"
                        + "{\"formTemplateId\":\"T-2\",\"code\":\"SNP_SEG\",\"name\":\"Seguimiento\",\"description\":\"Control\","
                        + "\"reportTemplateId\":\"R-2\",\"prestationId\":\"P-2\"}]"));
        StoredPatients.storeListedPatients();
        ComponentActivity templatesScreen = Launches.host();

        new SnpFormDetailNavigator(new Navigator(templatesScreen)).openFormDetail(StoredPatients.CENTER, StoredPatients.SERVICE, "b2", null,
                (SurgeryCase) templates.get(1), ScreenTarget.PATIENT_VIEW, true, Launches.launcher(templatesScreen));
        SnpFormDetailActivity screen =
                Robolectric.buildActivity(SnpFormDetailActivity.class, Launches.nextDelivered(templatesScreen)).setup().get();

        SurgeryCase template = screen.getPatientModel();
        assertEquals("T-2", template.getId());
        assertEquals("R-2", template.getReportTemplateId());
        assertEquals("P-2", template.getPrestationSnpId());
        // The stored patient is found; the form's episode is asked for.
        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
