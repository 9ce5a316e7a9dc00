package com.zenvemex.iycp.presentation.episode_detail.assignation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Launches;
import app.assignation.AssignRouter;
import app.model3.Booking;
import app.model3.EpisodeReference;
import app.model3.SelectOption;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;

import java.util.Arrays;

import keystore.AndroidKeyStoreStandIn;
import kit.parcelable.CatalogItemParcelable;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Assigning a patient of the hospital list to a doctor (job 5): the doctor list opens as the episode's assign dialog opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class AssignPatientDoctorListTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * The dialog confirms the patient's case with the service picked in its spinner; the episode is
     * found, the answered doctors show as rows, and the one tapped goes back to the caller.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void theDoctorListShowsTheAnsweredDoctorsAndReturnsTheChosenOne() throws Exception {
        Booking patient = StoredPatients.storeHospitalEpisode();
        ComponentActivity episodeDetail = Launches.host();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("functionalOrganization/doctors/", "[{\"identifier\":\"d8\",\"username\":\"lrey\",\"name\":\"Laura Rey\"},"
                    + "{\"identifier\":\"d9\",\"username\":\"mgil\",\"name\":\"Mario Gil\",\"managerInServices\":[\"S1\"]}]");

            new AssignRouter(new Navigator(episodeDetail), Launches.launcher(episodeDetail), AppObjects.get("resourceProvider"))
                    .launchAssignment(new EpisodeReference(patient, patient.getAppointment()), new SelectOption("S1", "Medicina interna"), null);
            AssignPatientDoctorListActivity screen = Robolectric.buildActivity(AssignPatientDoctorListActivity.class, Launches.nextDelivered(episodeDetail)).setup().get();
            RecyclerView doctors = screen.findViewById(R.id.entry_list);
            AppObjects.idleUntil(() -> doctors.getAdapter() != null && doctors.getAdapter().getItemCount() == 2);

            assertEquals(Arrays.asList("Laura Rey", "Mario Gil"), AppObjects.rowTexts(doctors, R.id.subtitle_text));
            assertTrue(backEnd.bodyOf("functionalOrganization/doctors/").contains("S1"));
            RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) doctors.getAdapter();
            RecyclerView.ViewHolder second = rows.createViewHolder(doctors, rows.getItemViewType(1));
            rows.bindViewHolder(second, 1);
            second.itemView.performClick();
            assertEquals("d9", ((CatalogItemParcelable) shadowOf(screen).getResultIntent().getParcelableExtra(ActivityParam.ACTIVITY_PARAM_0.name())).getCatalogItem().getId());
        }
    }
}
