package com.zenvemex.iycp.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.data.mapper.OrderMapper;
import app.model3.Booking;
import app.model3.CareRecord;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.MedicalSection;
import app.notification.NotificationDispatcher;
import app.repository.ItemLocalSource;
import app.session2.ResultReference;
import app.session2.Session;
import app.session2.SessionProvider;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.CalendarUtils;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.data.remote_data_source.JsonParams;
import com.zenvemex.iycp.presentation.analitics_detail.AnalyticsDetailActivity;
import com.zenvemex.iycp.presentation.intercosultation_detail.InterconsultationDetailActivity;
import com.zenvemex.iycp.presentation.intercosultation_response.InterconsultationResponseActivity;
import com.zenvemex.iycp.presentation.medical_progress.MedicalProgressListActivity;
import com.zenvemex.iycp.presentation.pathological_anatomy.view.PathologicalAnatomyListActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
import org.robolectric.annotation.Config;

/** A patient's results: medical progress, an analysis, a pathology report and an interconsultation. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class ResultScreensTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private Booking listed;
    private Episode episode;
    private ComponentActivity caller;
    private ActivityNavigatorImpl hub;
    private BackEnd backEnd;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void storeHospitalList() throws Exception {
        listed = StoredPatients.storeHospitalEpisode();
        episode = (Episode) listed.getAppointment();
        caller = Launches.host();
        hub = new ActivityNavigatorImpl(caller, new Navigator(caller));
        backEnd = BackEnd.start().answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
    }

    @After
    public void stopBackEnd() throws Exception {
        backEnd.close();
    }

    /** The episode is found among those the hospital list stored; the answered takes show, newest first, with their results. */
    @Test
    public void theMedicalProgressShowsTheAnsweredTakes() throws Exception {
        FormField center = new FormField();
        center.setCode("2");
        center.setDescription(StoredPatients.CENTER);
        center.setMode("c2");
        backEnd.answer("historyEvolution", "[" + take("T-1", "01/03/2024 08:00:00", "120") + "," + take("T-2", "02/03/2024 08:00:00", "135") + "]");
        hub.onErrorOccurred(listed.getKey2(), episode.getName(), listed.getId(), episode.getCode(), center);
        MedicalProgressListActivity screen = Robolectric.buildActivity(MedicalProgressListActivity.class, Launches.nextDelivered(caller)).setup().get();

        AppObjects.idleUntil(() -> screen.findViewById(R.id.label) != null);
        assertEquals("Glucosa", ((TextView) screen.findViewById(R.id.label)).getText().toString());
        assertEquals("135", ((TextView) screen.findViewById(R.id.text_4)).getText().toString());
    }

    private static String take(String id, String date, String glucose) {
        return "{\"takeId\":\"" + id + "\",\"takeDate\":\"" + date + "\",\"resultEvolutionDto\":[{\"description\":\"Glucosa\",\"value\":\"" + glucose
                + "\",\"maxNormalValue\":\"110\",\"minNormalValue\":\"70\"},{\"description\":\"Sodio\",\"value\":\"140\"}]}";
    }

    private static String order(String id, String description) {
        return "{\"orderId\":\"" + id + "\",\"center\":\"H2\",\"description\":\"" + description + "\",\"sectionPetitioner\":\"MI\","
                + "\"sectionPerforms\":\"LAB\",\"isModifiable\":false,\"isVoidable\":false,\"isPhotoAllowed\":false,\"state\":\"Realizada\","
                + "\"typeState\":2,\"isDetail\":true,\"isGrouped\":false,\"genericPrestationId\":null,\"area\":\"Hospitalizacion\"}";
    }

    /**
     * An analysis among the patient's orders, kept as the orders list keeps them: the episode is
     * found as the progress finds it and the order as the list stored it, and its title shows; the
     * answered report shows its tests and its dates.
     */
    @Test
    public void anAnalysisShowsItsAnsweredReport() throws Exception {
        OrderMapper parser = AppObjects.get("orderMapper");
        ItemLocalSource orders = AppObjects.get("itemLocalSource");
        AppObjects.offMain(() -> {
            orders.saveEntries(listed.getId(), parser.parsePatient(new JsonParams("{\"ordersPatient\":[" + order("AN-1", "Hemograma") + ","
                    + order("AN-2", "Bioquimica") + "]}")).getPrimaryItems());
            return null;
        });

        backEnd.answer("GetDetailUnrealizedOrder", "{\"analiticResultReport\":{\"priority\":\"Urgente\",\"petitionDate\":\"2024-03-01T08:00:00\","
                + "\"solicitateDate\":\"2024-03-01T09:00:00\",\"description\":[\"Glucosa\",\"Creatinina\"]}}");
        hub.onRefreshStarted(listed, episode, "AN-2");
        AnalyticsDetailActivity screen = Robolectric.buildActivity(AnalyticsDetailActivity.class, Launches.nextDelivered(caller)).setup().get();

        TextView tests = screen.findViewById(R.id.note_title);
        AppObjects.idleUntil(() -> tests.getText().toString().contains("Creatinina"));
        assertEquals("- Glucosa\n- Creatinina", tests.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.date_text).getVisibility());
        assertEquals(screen.getString(R.string.hint_valid_until, CalendarUtils.formatDateTime(new GregorianCalendar(2024, Calendar.MARCH, 1, 9, 0).getTime())),
                ((TextView) screen.findViewById(R.id.date_text)).getText().toString());
        assertEquals("MI: Bioquimica", ((TextView) screen.findViewById(R.id.note_text)).getText().toString());
    }

    /** A pathology result notice: the center and doctor are found, and the answered report shows its diagnosis and SNOMED codes. */
    @Test
    public void aPathologyNoticeShowsItsAnsweredReport() throws Exception {
        Session notice = new Session(Session.SessionType.MEDICAL_OBJECT.toString(), "Anatomia", new SessionProvider(StoredPatients.CENTER, listed.getDisplayKey()),
                new ResultReference("AP-9", MedicalSection.PATHOLOGICAL_ANATOMY), null);
        String patient = StoredPatients.patientAnswer();
        backEnd.answer("patientdetailpathologicalanatomy", patient.substring(0, patient.length() - 1)
                + ",\"Get_DetailPathologicalAnatomy\":[{\"indicator\":\"Diagn\u00f3stico\",\"value\":8140},{\"indicator\":\"SNOMED M\",\"value\":80703}]}");
        new NotificationDispatcher.MedicalNotificationHandler(new Navigator(caller)).handle(notice, false, false);
        PathologicalAnatomyListActivity screen = Robolectric.buildActivity(PathologicalAnatomyListActivity.class, Launches.nextDelivered(caller)).setup().get();

        TextView snomed = screen.findViewById(R.id.note_text);
        AppObjects.idleUntil(() -> snomed.getText().length() > 0);
        assertEquals("SNOMED: 80703.0", snomed.getText().toString());
        assertEquals("8140.0", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
    }

    private static CareRecord consult(String id, String notes, String description) {
        CareRecord record = new CareRecord();
        record.setId(id);
        record.setNotes(notes);
        record.setDescription(description);
        record.setTitle("Interconsulta");
        record.setLocation("Planta 2");
        record.setEndTime("12:00");
        record.setSource("Medicina interna");
        record.setCode("CAR");
        record.setPatientAge("P-1");
        record.setDoctorName("Dra. Rey");
        record.setProcedureStatus(CareRecord.ProcedureStatus.values()[0]);
        record.setDate(Calendar.getInstance());
        return record;
    }

    /**
     * A stored interconsultation shows from the list's cache; its response screen loads it too, and
     * with the PIN checked a moment ago (the PIN screen records it) the answer is sent and confirmed.
     */
    @Test
    public void aStoredInterconsultationShowsAndItsResponseIsSent() throws Exception {
        Object templates = AppObjects.get("templateStore");
        Method write = templates.getClass().getDeclaredMethod("writeTemplates", int.class, List.class);
        write.setAccessible(true);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> write.invoke(templates, 0, Arrays.asList(consult("IC-1", "Cardiologia", "Dolor toracico"),
                consult("IC-2", "Neumologia", "Disnea")))).get();
        worker.shutdown();

        hub.openFormDocument(Launches.launcher(caller), caller, "IC-2", StoredPatients.CENTER);
        InterconsultationDetailActivity detail = Robolectric.buildActivity(InterconsultationDetailActivity.class, Launches.nextDelivered(caller)).setup().get();
        AppObjects.idleUntil(() -> "Neumologia".contentEquals(((TextView) detail.findViewById(R.id.detail_subject)).getText()));
        assertEquals("Neumologia", ((TextView) detail.findViewById(R.id.detail_subject)).getText().toString());
        assertEquals("Disnea", ((TextView) detail.findViewById(R.id.detail_description)).getText().toString());

        detail.findViewById(R.id.detail_respond).performClick();
        InterconsultationResponseActivity response = Robolectric.buildActivity(InterconsultationResponseActivity.class, Launches.nextDelivered(detail)).setup().get();
        AppObjects.idleUntil(() -> "Neumologia".contentEquals(((TextView) response.findViewById(R.id.footerText)).getText()));
        assertEquals("Neumologia", ((TextView) response.findViewById(R.id.footerText)).getText().toString());
        ((TextView) response.findViewById(R.id.name_input)).setText("Sin cardiopatia estructural");
        ((TextView) response.findViewById(R.id.email_input)).setText("Dolor osteomuscular");
        ((TextView) response.findViewById(R.id.note_input)).setText("Analgesia");
        backEnd.answer("AddNoteInterconsultation", "{}");
        AppObjects.pinCheckedNow();
        response.findViewById(R.id.form_fab).performClick();

        assertEquals(response.getString(R.string.message_sent_result), Dialogs.dialogMessageOn(response));
        String answer = backEnd.bodyOf("AddNoteInterconsultation/ana");
        assertTrue(answer.contains("\"petitionId\":\"IC-2\"") && answer.contains("\"mainObservation\":\"Sin cardiopatia estructural\""));
    }
}
