package clinical;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.model3.Booking;
import app.model3.EntryMode;
import app.model3.Episode;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.usecase.AppObjects;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalFormActivity;
import com.zenvemex.iycp.presentation.medical_form.view.MedicalRouteActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SelectMedicalFormTemplateActivity;
import com.zenvemex.iycp.presentation.medical_form.view.SurgeryCheckListFormActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Clinical forms and checklists (job 9), each opened from its caller with a stored case. */
@RunWith(RobolectricTestRunner.class)
public class FormScreensTest {

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private final Booking patient = StoredCase.booking("b2", "Sanz");
    private final Episode episode = StoredCase.episode();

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
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
    }

    /** A form of the episode's list: the screen finds the stored center and doctor and asks for the form. */
    @Test
    public void aFormOfTheEpisodeEndsAtItsRequest() throws Exception {
        hub.onItemShared(patient, episode, "F-9", false, ActivityDestination.PATIENT_VIEW);
        MedicalFormActivity screen = Robolectric.buildActivity(MedicalFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.msg_will_contact_you), StoredCase.shownMessage());
    }

    /** The template choice (the episode's form editor) finds the stored patient and asks for the episode. */
    @Test
    public void theTemplateChoiceEndsAtTheEpisodeRequest() throws Exception {
        hub.openMedicalFormTemplateSelection(patient.getKey2(), episode.getName(), patient.getId(), episode.getCode(), ActivityDestination.PATIENT_VIEW);
        SelectMedicalFormTemplateActivity screen =
                Robolectric.buildActivity(SelectMedicalFormTemplateActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
    }

    /** The medical route of an episode finds the stored patient and asks for the episode. */
    @Test
    public void theMedicalRouteEndsAtTheEpisodeRequest() throws Exception {
        hub.onItemMoved(patient, episode, ActivityDestination.PATIENT_VIEW, EntryMode.MANUAL);
        MedicalRouteActivity screen = Robolectric.buildActivity(MedicalRouteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
    }

    /** The surgery checklist, opened from the surgery patient, asks for its checklist. */
    @Test
    public void theSurgeryChecklistEndsAtItsRequest() throws Exception {
        Booking surgeryPatient = StoredCase.storeSurgeryPatient();
        hub.onDeviceUnregistered(surgeryPatient.getKey2(), surgeryPatient.getDisplayKey(), surgeryPatient.getAppointment().getCode());
        SurgeryCheckListFormActivity screen =
                Robolectric.buildActivity(SurgeryCheckListFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
    }
}
