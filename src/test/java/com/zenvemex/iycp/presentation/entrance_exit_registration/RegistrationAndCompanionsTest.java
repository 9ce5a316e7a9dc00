package com.zenvemex.iycp.presentation.entrance_exit_registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Launches;
import app.companion.CompanionListNavigator;
import app.model3.Booking;
import app.model3.Episode;
import app.model3.PatientName;
import app.model3.EpisodeReference;
import app.presentation.EntranceExitRouter;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.CalendarUtils;
import app.util2.DateFormatPattern;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.code_scanner.BarcodeScannerActivity;
import com.zenvemex.iycp.presentation.companion.CompanionListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A listed patient's entrance and exit registration, and the companions who may sign for them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class RegistrationAndCompanionsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private Booking listed;
    private Episode episode;
    private ComponentActivity caller;
    private BackEnd backEnd;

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
        backEnd = BackEnd.start().answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
    }

    @After
    public void stopBackEnd() throws Exception {
        backEnd.close();
    }

    /**
     * Opened from the patient list: the patient is found and answered, and the answered entrance
     * shows; the exit is registered with the patient's code read by the scanner (typed by hand).
     */
    @Test
    public void theRegistrationShowsTheAnsweredEntranceAndRegistersTheExit() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        backEnd.answer("surgeryDates%2FH2", "{\"id\":\"SD-1\",\"surgeonEntranceDate\":\"2024-03-01T08:30:00\",\"surgeonExitDate\":\"\"}");
        backEnd.answer("surgeryDates%2Fexit", "{}");
        new EntranceExitRouter(new Navigator(caller)).startRegistration(new EpisodeReference(listed, episode));
        EntranceExitRegistrationActivity screen = Robolectric.buildActivity(EntranceExitRegistrationActivity.class, Launches.nextDelivered(caller)).setup().get();
        TextView entrance = screen.findViewById(R.id.entry_section).findViewById(R.id.label_2);
        AppObjects.idleUntil(() -> entrance.getText().length() > 0);
        assertEquals(CalendarUtils.formatDateTime(CalendarUtils.parseCalendar(DateFormatPattern.ISO8601_NO_ZONE_DATE, "2024-03-01T08:30:00").getTime()),
                entrance.getText().toString());

        screen.findViewById(R.id.exit_section).findViewById(R.id.positive_button_2).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        scanner.findViewById(R.id.torch_button).performClick();
        Dialog manualEntry = ShadowDialog.getLatestDialog();
        ((EditText) manualEntry.findViewById(R.id.inputField)).setText(listed.getDisplayKey());
        manualEntry.findViewById(R.id.cancelButton).performClick();
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        AppObjects.idleUntil(() -> backEnd.last("surgeryDates%2Fexit") != null);
        assertTrue(backEnd.bodyOf("surgeryDates%2Fexit").contains("SD-1"));
    }

    private static PatientName companion(String firstName, String surname, String document) {
        PatientName companion = new PatientName();
        companion.setFirstName(firstName);
        companion.setPaternalSurname(surname);
        companion.setDocumentNumber(document);
        return companion;
    }

    /** Opened from the consent being signed: once the patient is answered, the consent's companions show as rows. */
    @Test
    public void theCompanionsShowOnceThePatientIsAnswered() throws Exception {
        ArrayList<PatientName> companions = new ArrayList<>(Arrays.asList(companion("Luis", "Sanz", "11111111H"), companion("Marta", "Sanz", "22222222J")));
        new CompanionListNavigator(new Navigator(caller)).openCompanionList(listed.getKey2(), episode.getName(), listed.getId(), episode.getCode(),
                companions, Launches.launcher(caller));
        CompanionListActivity screen = Robolectric.buildActivity(CompanionListActivity.class, Launches.nextDelivered(caller)).setup().get();
        RecyclerView list = screen.findViewById(R.id.listLayout);
        AppObjects.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals(Arrays.asList("11111111H", "22222222J"), AppObjects.rowTexts(list, R.id.title_11));
        assertTrue(backEnd.last("aggregations%2Fv2%2Fpatient").getPath().endsWith("%2FH2%2Fnhc-b2"));
    }
}
