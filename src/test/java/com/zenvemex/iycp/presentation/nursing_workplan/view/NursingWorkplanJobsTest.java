package com.zenvemex.iycp.presentation.nursing_workplan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Booking;
import app.model3.EpisodeLink;
import app.model3.ExternalConsultation;
import app.model3.EpisodeReference;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view.WorkPlanTaskConfirmationActivity;

import keystore.AndroidKeyStoreStandIn;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The nursing work plan: a patient's task panel and a task's confirmation, with the back end answering. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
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

    /** A task of the work plan's answer, scheduled once at the given time. */
    private static String task(String id, String name, String type, String date) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"category\":\"Planta\",\"via\":\"Oral\",\"posology\":\"cada 8 h\","
                + "\"schedule\":[{\"type\":\"ALLOW_DIRECT_CONFIRMATION\",\"date\":\"" + date + "\",\"confirmations\":[{\"id\":\"A-" + id + "\",\"scheduledDate\":\"" + date + "\","
                + "\"isScheduled\":true,\"isOnTime\":true,\"isExtra\":false,\"isCanceled\":false,\"ifNeeded\":false,\"allowDirectConfirmation\":true,"
                + "\"state\":\"Pendiente\",\"type\":\"Programada\"}]}]}";
    }

    /**
     * The panel, opened as the work-plan list opens it, shows the case's tasks; a task's cell opens
     * its confirmation, which shows the task, and saving it sends the confirmation; Back then
     * leaves it.
     */
    @Test
    public void aTaskOfThePanelIsConfirmed() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            backEnd.answer("workplan%2Ffilter%2Fdefault", "{\"turn\":\"Tarde\",\"startDate\":\"2024-02-05T15:00:00\",\"divisionBy\":\"Hora\","
                    + "\"taskTypes\":[\"Farmacologica\",\"Enfermeria\"],\"taskStates\":[\"Pendientes\"],\"pendingOnly\":true}");
            backEnd.answer("nursingTasks/workplan/", "{\"dateTimes\":[\"2024-02-05T16:00:00\",\"2024-02-05T18:00:00\"],\"tasks\":["
                    + task("T-1", "Paracetamol 1 g", "Farmacologica", "2024-02-05T16:00:00") + "," + task("T-2", "Cura de herida", "Enfermeria", "2024-02-05T18:00:00") + "]}");
            backEnd.answer("confirmationtask/load/care/", "{\"id\":\"T-2\",\"taskType\":\"Enfermeria\",\"name\":\"Cura de herida\",\"episodeId\":\"EP-3\",\"taskPatientId\":\"TP-2\","
                    + "\"isScheduled\":true,\"scheduledDate\":\"2024-02-05T18:00:00\",\"confirmationDate\":\"2024-02-05T18:10:00\",\"observations\":\"Apósito seco\"}");
            backEnd.answer("confirmationtask/care/", "{}");
            backEnd.answer("EpisodeHistoryGrouped", "[]");

            new ActivityNavigatorImpl(patientList, new Navigator(patientList)).onItemRenamed("ENF", consultation.getState(),
                    new EpisodeReference(new EpisodeLink(patient.getKey2(), consultation.getDetail(), patient.getId()), consultation.getCode()), true, null);
            NursingWorkplanTaskPanelActivity panel = Robolectric.buildActivity(NursingWorkplanTaskPanelActivity.class, Launches.nextDelivered(patientList)).setup().get();
            ViewGroup labels = panel.findViewById(R.id.bottom_group);
            AppObjects.idleUntil(() -> labels.getChildCount() == 3);
            assertEquals("Paracetamol 1 g", ((TextView) labels.getChildAt(1).findViewById(R.id.text2)).getText().toString());
            assertEquals("Cura de herida", ((TextView) labels.getChildAt(2).findViewById(R.id.text2)).getText().toString());

            // A task's cell acts on a tap only when its icon is opaque, as bitmaps are on a device;
            // Robolectric's legacy graphics start every paint transparent.
            panel.getDrawable(R.drawable.ic_confirmed).setAlpha(255);
            // The second task's row: its label, its time, then its schedule's cell.
            ((ViewGroup) ((ViewGroup) panel.findViewById(R.id.content_layout_2)).getChildAt(2)).getChildAt(2).performClick();
            WorkPlanTaskConfirmationActivity screen = Robolectric.buildActivity(WorkPlanTaskConfirmationActivity.class, Launches.nextDelivered(panel)).setup().get();
            // The screen starts its load 100 ms after it opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            TextView taskName = screen.findViewById(R.id.priority_text);
            AppObjects.idleUntil(() -> taskName.getText().length() > 0);
            assertEquals("Cura de herida", taskName.getText().toString());

            // The nurse entered her PIN a moment ago, so the save goes straight out.
            AppObjects.pinCheckedNow();
            screen.findViewById(R.id.save_button).performClick();

            assertEquals(screen.getString(R.string.nursing_workplan_confirmation_presenter_2), Dialogs.dialogMessageOn(screen));
            // the save's progress is gone once it has answered
            for (Dialog dialog : Dialogs.shownOn(screen)) assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
            String sent = backEnd.bodyOf("confirmationtask/care/");
            assertTrue(sent, sent.contains("\"taskPatientId\":\"TP-2\"") && sent.contains("\"taskType\":\"Enfermeria\"")
                    && sent.contains("\"confirmationDate\":\"2024-02-05T18:10:00\"") && sent.contains("\"state\":\"Confirmada\""));
            Dialogs.dialogOn(screen).dismiss();
            screen.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(screen.isFinishing());
        }
    }
}
