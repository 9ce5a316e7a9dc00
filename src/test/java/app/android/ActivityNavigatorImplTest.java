package app.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import app.model3.Booking;
import app.model3.Choice;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.SurgeryCase;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;

import clinical.StoredCase;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;
import com.zenvemex.iycp.presentation.new_petition.view.SelectedPetitionElementsActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.EditPrescriptionActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.PrescriptionConfirmationActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectMixtureAdditivesActivity;
import com.zenvemex.iycp.presentation.new_prescription.view.SelectPrescriptionAdministrationHoursActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens started by the navigation hub, with activity checking on as on a device. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorImplTest {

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

    @Test
    public void petitionAndPrescriptionScreensStartFromTheHub() {
        ActivityResultLauncher<Intent> launcher = Launches.launcher(host);
        Dimensions colors = new Dimensions(0xff336699, 0xffffffff);
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("line 1", "line 2"));
        FormField field = new FormField();
        field.setMode("hce");
        List<Choice> additives = new ArrayList<>(Arrays.asList(new Choice("1", "ClNa", "", ""), new Choice("2", "ClK", "", "")));

        hub.onItemsUpdated(booking, episode, colors, "url", "Analitica", ActivityDestination.PATIENT_VIEW, lines, null, EntryMode.MANUAL);
        assertStarted(CreatePetitionActivity.class);
        hub.openSelectedPetitionElements("patient-7", "Urgencias", "EP-3", "blue", "file", "url", colors, lines, EntryMode.MANUAL, "");
        assertStarted(SelectedPetitionElementsActivity.class);
        hub.deliverConfirmPetitionCreation("Analitica", "P-1", "patient-7", "EP-3", "url", "T-1", colors, lines, EditMode.values()[0],
                ActivityDestination.PATIENT_VIEW, null, EntryMode.MANUAL, launcher);
        assertStarted(ConfirmPetitionCreationActivity.class);
        hub.onItemDeleted("patient-7", "EP-3", "Urgencias", "RX-1", "url", false, ActivityDestination.PATIENT_VIEW);
        assertStarted(EditPrescriptionActivity.class);
        hub.onConflictDetected("patient-7", "EP-3", "user-1", "process-1", ActivityDestination.PATIENT_VIEW);
        assertStarted(PrescriptionConfirmationActivity.class);
        hub.onListLoaded(colors, additives, null, launcher, field);
        assertStarted(SelectMixtureAdditivesActivity.class);
        hub.onSessionExpired(colors, false, "url", new ArrayList<>(Arrays.asList(new Choice.Dosage(1f, "8h", "mg"))), launcher, field);
        assertStarted(SelectPrescriptionAdministrationHoursActivity.class);
    }

    /**
     * A form opened by its code (the nursing evolution form) reaches the form screen as that code;
     * the screen finds the stored patient and asks for the episode.
     */
    @Test
    public void aFormOpenedByCodeReachesTheFormScreen() throws Exception {
        StoredCase.store();
        hub.onThumbnailReady(StoredCase.booking("b2", "Sanz"), StoredCase.episode(), new SurgeryCase("ENF_EVOLUCION"), null);

        CreateMedicalFormActivity screen =
                Robolectric.buildActivity(CreateMedicalFormActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals("ENF_EVOLUCION", screen.getPageNavigator().getPhoto().getCode());
        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
