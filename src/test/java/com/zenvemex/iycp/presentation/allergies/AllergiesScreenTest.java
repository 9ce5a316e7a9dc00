package com.zenvemex.iycp.presentation.allergies;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Booking;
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

/**
 * A patient of the hospital list's allergies, opened from the episode's allergy notice as the
 * navigation hub opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class AllergiesScreenTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * The episode the list stored is found and the allergies are a server call. Its failure shows
     * the same message as a failed lookup would, so the case is also looked up as the screen does.
     */
    @Test
    public void theListedPatientsAllergiesReachTheirRequest() throws Exception {
        Booking listed = StoredPatients.storeHospitalEpisode();
        ComponentActivity caller = Launches.host();

        new ActivityNavigatorImpl(caller, new Navigator(caller)).onMetadataLoaded(listed, listed.getAppointment(), Launches.launcher(caller));
        AllergiesActivity screen = Robolectric.buildActivity(AllergiesActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.allergies_list_failed_message), Dialogs.shownMessage());
        assertEquals("EP-3", StoredPatients.caseOf(listed).getAppointment().getCode());
    }
}
