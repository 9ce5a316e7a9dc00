package com.zenvemex.iycp.presentation.allergies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Launches;
import app.model3.Booking;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;

import java.util.Arrays;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A patient of the hospital list's allergies, opened from the episode's allergy notice as the
 * navigation hub opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class AllergiesScreenTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /**
     * The episode the list stored is found, the allergies are asked for the signed-in user and the
     * answered ones show as the list's rows.
     */
    @Test
    public void theListedPatientsAllergiesShowFromTheAnswer() throws Exception {
        Booking listed = StoredPatients.storeHospitalEpisode();
        ComponentActivity caller = Launches.host();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("allergies%2Fallergies%2F", "[{\"id\":\"A1\",\"description\":\"Penicilina\",\"codificationId\":\"C1\"},"
                    + "{\"id\":\"A2\",\"description\":\"Latex\",\"codificationId\":null}]");

            new ActivityNavigatorImpl(caller, new Navigator(caller)).onMetadataLoaded(listed, listed.getAppointment(), Launches.launcher(caller));
            AllergiesActivity screen = Robolectric.buildActivity(AllergiesActivity.class, Launches.nextDelivered(caller)).setup().get();
            RecyclerView list = screen.findViewById(R.id.list_2);
            AppObjects.idleUntil(() -> list.getAdapter() != null);

            assertEquals(Arrays.asList("Penicilina", "Latex"), AppObjects.rowTexts(list, R.id.text));
            assertTrue(backEnd.last("allergies%2Fallergies%2F").getPath().endsWith("nhc-b2%2FH2%2Fana"));
        }
    }
}
