package com.zenvemex.iycp.presentation.episode_detail.view;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Booking;
import app.model3.Department;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.ExternalConsultation;
import app.model3.Reference2;
import app.model3.RehabilitationPass;
import app.model3.SurgeryEpisode;
import app.ui2.Navigator;
import app.ui4.PatientNavigator;
import app.ui4.RehabilitationNavigator;
import app.ui4.SnpFormTemplatesNavigator;
import app.ui4.SnpPatientNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;

import java.util.Arrays;
import java.util.Calendar;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A patient's episode screens, opened as the patient lists and the episode screens open them. */
@RunWith(RobolectricTestRunner.class)
public class PatientScreensTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private Booking listed;
    private ComponentActivity caller;
    private Navigator navigator;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeListedPatients() throws Exception {
        listed = StoredPatients.storeListedPatients();
        caller = Launches.host();
        navigator = new Navigator(caller);
    }

    /** A listed patient's episode is found in the stores; its fresh copy is a server call. */
    @Test
    public void aListedPatientsEpisodeReachesItsRequest() throws Exception {
        Episode episode = new Episode("Hospitalizacion");
        episode.setNote("Hospitalizacion");
        episode.setEpisodeId("EP-3");
        new PatientNavigator(navigator).openWithNote(listed, episode, false, null);
        PatientActivity screen = Robolectric.buildActivity(PatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.error_fetching_mobile_session), Dialogs.shownMessage());
    }

    /** The operating-room list's patient: its stored surgery is merged with a fresh copy, a server call. */
    @Test
    public void aSurgeryEpisodeReachesItsRequest() throws Exception {
        SurgeryEpisode surgery = new SurgeryEpisode();
        surgery.setPatientId(listed.getId());
        surgery.setCode("QX-1");
        surgery.setDepartment("Traumatologia");
        surgery.setLastName("Sanz");
        surgery.setDocumentNo("QX-1");
        surgery.setSurgeryType("H");
        listed.setAppointment(surgery);
        AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("specialtyDataRouter"), "saveEntries", StoredPatients.CENTER, "Quirofanos",
                Department.PatientType.ON_SITE_PATIENTS, Calendar.getInstance(), 0, Arrays.asList(listed)));

        SurgeryPatientActivity.start(caller, listed.getKey2(), listed.getDisplayKey(), surgery.getCode());
        SurgeryPatientActivity screen = Robolectric.buildActivity(SurgeryPatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.message_with_action), Dialogs.shownMessage());
    }

    /** A rehabilitation pass from the patient list: the patient is found, the pass's fresh copy is a server call. */
    @Test
    public void aRehabilitationPassReachesItsRequest() throws Exception {
        RehabilitationPass pass = new RehabilitationPass();
        pass.setEpisodeId("RH-1");
        new RehabilitationNavigator(navigator).openPatient(new Reference2(listed, pass));
        RehabilitationPatientActivity screen = Robolectric.buildActivity(RehabilitationPatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A remote-care patient from the queue: the same lookup, in the order the queue passes its values. */
    @Test
    public void aRemoteCarePatientReachesItsRequest() throws Exception {
        ExternalConsultation consultation = new ExternalConsultation();
        new SnpPatientNavigator(navigator).openSnpPatient(consultation.getName(), listed.getId(), "CE-1", listed.getKey2());
        SnpPatientActivity screen = Robolectric.buildActivity(SnpPatientActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The remote-care form templates, opened from the patient's tab: the patient's fresh copy is a server call. */
    @Test
    public void theFormTemplatesReachTheirRequest() throws Exception {
        new SnpFormTemplatesNavigator(navigator).openFormTemplates(listed.getKey2(), "CE-1", listed.getId(), "Consultas Externas", "VAL",
                new Dimensions(0xff336699, 0xffffffff));
        SnpFormTemplatesActivity screen = Robolectric.buildActivity(SnpFormTemplatesActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A hospital task from the list: the chosen center is found, the task itself is a server call. */
    @Test
    public void aHospitalTaskReachesItsRequest() throws Exception {
        new ActivityNavigatorImpl(caller, navigator).onSignInFailed(Launches.launcher(caller), "T-1", 2);
        HospAttTaskActivity screen = Robolectric.buildActivity(HospAttTaskActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The patient's other tasks, opened from a task: the chosen center is found, the task list is a server call. */
    @Test
    public void theOtherTasksReachTheirRequest() throws Exception {
        new ActivityNavigatorImpl(caller, navigator).onQueueUpdated(Launches.launcher(caller), listed.getId(), listed.getFullName());
        OtherPatientTasksActivity screen = Robolectric.buildActivity(OtherPatientTasksActivity.class, Launches.nextDelivered(caller)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
