package com.zenvemex.iycp.presentation.entrance_exit_registration;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.Dialogs;
import app.android.Launches;
import app.companion.CompanionListNavigator;
import app.model3.Booking;
import app.model3.Episode;
import app.model3.PatientName;
import app.model3.Reference2;
import app.presentation.EntranceExitRouter;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.companion.CompanionListActivity;

import java.util.ArrayList;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A listed patient's entrance and exit registration, and the companions who may sign for them. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationAndCompanionsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private Booking listed;
    private Episode episode;
    private ComponentActivity caller;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeListedPatients() throws Exception {
        listed = StoredPatients.storeListedPatients();
        episode = new Episode("Hospitalizacion");
        episode.setEpisodeId("EP-3");
        caller = Launches.host();
    }

    /** Opened from the patient list: the patient is found, its fresh copy is a server call. */
    @Test
    public void theRegistrationReachesItsRequest() throws Exception {
        new EntranceExitRouter(new Navigator(caller)).startRegistration(new Reference2(listed, episode));
        EntranceExitRegistrationActivity screen = Robolectric.buildActivity(EntranceExitRegistrationActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** Opened from the consent being signed: the patient is found, its fresh copy is a server call. */
    @Test
    public void theCompanionsReachTheirRequest() throws Exception {
        new CompanionListNavigator(new Navigator(caller)).openCompanionList(listed.getKey2(), episode.getName(), listed.getId(), episode.getCode(),
                new ArrayList<PatientName>(), Launches.launcher(caller));
        CompanionListActivity screen = Robolectric.buildActivity(CompanionListActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
