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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Assigning a listed hospital patient to a doctor: the doctor list opens as the assign dialog opens it. */
@RunWith(RobolectricTestRunner.class)
public class AssignPatientDoctorListTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void theDoctorListLooksUpTheEpisodeAndRequestsTheDoctors() throws Exception {
        Booking patient = StoredPatients.storeList("Hospitalizacion", StoredPatients.listedPatient("b1", "Ana", "Ruiz", "Hospitalizacion", "EP-1"),
                StoredPatients.listedPatient("b2", "Eva", "Sanz", "Hospitalizacion", "EP-3")).get(1);
        ComponentActivity episodeDetail = Launches.host();

        // The dialog confirms the patient's reference with the service picked in its spinner.
        new AssignRouter(new Navigator(episodeDetail), Launches.launcher(episodeDetail), AppObjects.get("resourceProvider"))
                .launchAssignment(new Reference2(patient, patient.getAppointment()), new SelectOption("S1", "Medicina interna"), null);
        AssignPatientDoctorListActivity screen = Robolectric.buildActivity(AssignPatientDoctorListActivity.class, Launches.nextDelivered(episodeDetail)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
