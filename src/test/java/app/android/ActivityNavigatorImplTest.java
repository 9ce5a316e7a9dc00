package app.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.activity.ComponentActivity;

import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.Episode;
import app.model3.SurgeryCase;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens started by the navigation hub, with activity checking on as on a device. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorImplTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private Booking booking;
    private Episode episode;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void openHost() {
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
        booking = new Booking();
        booking.setKey2("center-1");
        booking.setId("patient-7");
        episode = new Episode("EP-3");
    }

    /**
     * The petition screens, started by the hub for the callers the job tests do not go through: the
     * petition cart (a new petition) and a form's petition (its confirmation).
     */
    @Test
    public void petitionScreensStartFromTheHub() {
        Dimensions colors = new Dimensions(0xff336699, 0xffffffff);
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("line 1", "line 2"));

        hub.onItemsUpdated(booking, episode, colors, "url", "Analitica", ActivityDestination.PATIENT_VIEW, lines, null, EntryMode.MANUAL);
        assertStarted(CreatePetitionActivity.class);
        hub.deliverConfirmPetitionCreation("Analitica", "P-1", "patient-7", "EP-3", "url", "T-1", colors, lines, EditMode.values()[0],
                ActivityDestination.PATIENT_VIEW, null, EntryMode.MANUAL, Launches.launcher(host));
        assertStarted(ConfirmPetitionCreationActivity.class);
    }

    /**
     * A form opened by its code (the nursing evolution form) reaches the form screen as that code;
     * the screen finds the stored patient and asks for the episode.
     */
    @Test
    public void aFormOpenedByCodeReachesTheFormScreen() throws Exception {
        hub.onThumbnailReady(StoredPatients.storeListedPatients(), StoredPatients.episode(), new SurgeryCase("ENF_EVOLUCION"), null);

        CreateMedicalFormActivity screen =
                Robolectric.buildActivity(CreateMedicalFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals("ENF_EVOLUCION", screen.getPageNavigator().getPhoto().getCode());
        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
