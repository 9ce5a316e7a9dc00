package com.zenvemex.iycp.presentation.episode_detail.assignation;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.Dialogs;
import app.android.Launches;
import app.assignation.AssignRouter;
import app.model3.Booking;
import app.model3.Reference2;
import app.model3.SelectOption;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Assigning a patient of the hospital list to a doctor (job 5): the doctor list opens as the episode's assign dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class AssignPatientDoctorListTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** The dialog confirms the patient's case with the service picked in its spinner; the episode is found, the doctors are a server call. */
    @Test
    public void theDoctorListFindsTheEpisodeAndAsksForTheDoctors() throws Exception {
        Booking patient = StoredPatients.storeHospitalEpisode();
        ComponentActivity episodeDetail = Launches.host();

        new AssignRouter(new Navigator(episodeDetail), Launches.launcher(episodeDetail), AppObjects.get("resourceProvider"))
                .launchAssignment(new Reference2(patient, patient.getAppointment()), new SelectOption("S1", "Medicina interna"), null);
        AssignPatientDoctorListActivity screen = Robolectric.buildActivity(AssignPatientDoctorListActivity.class, Launches.nextDelivered(episodeDetail)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
