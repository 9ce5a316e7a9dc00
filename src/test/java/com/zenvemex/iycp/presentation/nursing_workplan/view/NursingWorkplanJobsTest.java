package com.zenvemex.iycp.presentation.nursing_workplan.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Appointment;
import app.model3.Booking;
import app.model3.EpisodeLink;
import app.model3.ExternalConsultation;
import app.model3.FilterCriteria;
import app.model3.FormField2;
import app.model3.Reference2;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivity;

import keystore.AndroidKeyStoreStandIn;

import java.time.Duration;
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

/** The nursing work plan: a patient's task panel and a task's confirmation, up to their server calls. */
@RunWith(RobolectricTestRunner.class)
public class NursingWorkplanJobsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity patientList;
    private Booking patient;
    private ExternalConsultation consultation;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** The stored case, and two of the patient's consultations. */
    @Before
    public void storeCase() throws Exception {
        patientList = Launches.host();
        patient = StoredPatients.storeListedPatients();
        consultation = StoredPatients.storeConsultations(patient);
    }

    /** A patient of the work-plan list opens its task panel, as the list opens it. */
    private NursingWorkplanTaskPanelActivity openPanel() {
        new ActivityNavigatorImpl(patientList, new Navigator(patientList)).onItemRenamed("ENF", consultation.getState(),
                new Reference2(new EpisodeLink(patient.getKey2(), consultation.getDetail(), patient.getId()), consultation.getCode()), true, null);
        return Robolectric.buildActivity(NursingWorkplanTaskPanelActivity.class, Launches.nextDelivered(patientList)).setup().get();
    }

    /** The panel asks the server for the patient's case. */
    @Test
    public void aPatientOpensItsTaskPanel() throws Exception {
        NursingWorkplanTaskPanelActivity panel = openPanel();

        assertEquals(panel.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A task's answer chosen on the panel opens its confirmation, which asks the server for the task. */
    @Test
    public void aTasksAnswerOpensItsConfirmation() throws Exception {
        NursingWorkplanTaskPanelActivity panel = openPanel();
        Dialogs.shownMessage();
        Dialogs.forget();
        FormField2 task = new FormField2();
        task.setKey("Q-1");
        task.setType("Enfermeria");
        FilterCriteria given = new FilterCriteria();
        given.setName("Administrada");
        FilterCriteria refused = new FilterCriteria();
        refused.setName("Rechazada");
        Appointment dose = new Appointment();
        dose.setId("A-1");
        dose.setStatus("Pendiente");
        refused.setItems(new ArrayList<>(Arrays.asList(dose)));
        task.setChoices(new ArrayList<>(Arrays.asList(given, refused)));

        panel.showSearch("ENF", new Reference2(new EpisodeLink(patient.getKey2(), consultation.getDetail(), patient.getId()), consultation.getCode()),
                task, 1, "PDF", "task-9");
        WorkPlanTaskConfirmationActivity screen =
                Robolectric.buildActivity(WorkPlanTaskConfirmationActivity.class, Launches.nextDelivered(panel)).setup().get();
        // The screen starts its load 100 ms after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
