package clinical;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.discharge.SnpEvaluationNavigator;
import app.model3.Booking;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.Reference2;
import app.model3.ReferenceKey;
import app.ui2.Navigator;
import app.usecase.AppObjects;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_discharge.MedicalDischargeActivity;
import com.zenvemex.iycp.presentation.medical_discharge.SnpEvaluationAdditionalDataActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Discharge (job 10), each screen opened from its caller with a stored case. */
@RunWith(RobolectricTestRunner.class)
public class DischargeScreensTest {

    private ComponentActivity host;
    private final Booking patient = StoredCase.booking("b2", "Sanz");

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void endBackgroundTasks() throws InterruptedException {
        AppObjects.awaitBackgroundTasks();
    }

    @Before
    public void storeCase() throws Exception {
        StoredCase.store();
        host = Launches.host();
    }

    /** The discharge of the episode shown in the episode detail. */
    @Test
    public void theDischargeEndsAtItsRequest() throws Exception {
        StoredCase.storeEpisode();
        Episode episode = StoredCase.episode();
        new ActivityNavigatorImpl(host, new Navigator(host)).openMedicalDischarge(
                new Reference2(new ReferenceKey(patient.getKey2(), episode.getName(), patient.getId()), episode.getCode()));
        MedicalDischargeActivity screen = Robolectric.buildActivity(MedicalDischargeActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
    }

    /** The additional data of a remote-care evaluation, asked for from its form. */
    @Test
    public void theEvaluationDataEndsAtItsRequest() throws Exception {
        ExternalConsultation consultation = new ExternalConsultation();
        consultation.setCode("C-4");
        new SnpEvaluationNavigator(new Navigator(host)).openEvaluation(new Reference2(patient, consultation), "EV-1", "Control");
        SnpEvaluationAdditionalDataActivity screen =
                Robolectric.buildActivity(SnpEvaluationAdditionalDataActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
    }
}
