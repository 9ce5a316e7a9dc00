package app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.EditMode;
import app.model3.EntryMode;
import app.model3.Episode;
import app.model3.SurgeryCase;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_form.view.CreateMedicalFormActivity;
import com.zenvemex.iycp.presentation.new_petition.view.ConfirmPetitionCreationActivity;
import com.zenvemex.iycp.presentation.new_petition.view.CreatePetitionActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Screens started by the navigation hub, with activity checking on as on a device. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorImplTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private Booking booking;
    private Episode episode;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void openHost() {
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
        booking = new Booking();
        booking.setKey2("center-1");
        booking.setId("patient-7");
        episode = new Episode("EP-3");
    }

    /**
     * The petition screens, started by the hub for the callers the job tests do not go through: the
     * petition cart (a new petition) and a form's petition (its confirmation).
     */
    @Test
    public void petitionScreensStartFromTheHub() {
        Dimensions colors = new Dimensions(0xff336699, 0xffffffff);
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("line 1", "line 2"));

        hub.onItemsUpdated(booking, episode, colors, "url", "Analitica", ActivityDestination.PATIENT_VIEW, lines, null, EntryMode.MANUAL);
        assertStarted(CreatePetitionActivity.class);
        hub.deliverConfirmPetitionCreation("Analitica", "P-1", "patient-7", "EP-3", "url", "T-1", colors, lines, EditMode.values()[0],
                ActivityDestination.PATIENT_VIEW, null, EntryMode.MANUAL, Launches.launcher(host));
        assertStarted(ConfirmPetitionCreationActivity.class);
    }

    /** A confirmation opened with a template key carries its entry mode and the key, each where the confirmation reads it. */
    @Test
    public void theConfirmationKeepsItsEntryModeBesideItsTemplateKey() {
        hub.deliverConfirmPetitionCreation("Analitica", "P-1", "patient-7", "EP-3", "url", "T-1", new Dimensions(0xff336699, -1), null, null,
                ActivityDestination.PATIENT_VIEW, null, EntryMode.ARTIFICIAL_INTELLIGENCE, Launches.launcher(host));
        Intent confirmation = shadowOf(host).getNextStartedActivity();

        assertEquals(EntryMode.ARTIFICIAL_INTELLIGENCE.ordinal(), confirmation.getIntExtra(ActivityParam.ACTIVITY_PARAM_5.name(), 0));
        assertEquals("T-1", confirmation.getStringExtra(ActivityParam.ACTIVITY_PARAM_0.name()));
    }

    /**
     * A form opened by its code (the nursing evolution form) for the stored hospital episode: the
     * answered template shows its sections' questions, and leaving the answered form saves it.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aFormOpenedByCodeShowsItsQuestionsAndSavesTheAnswers() throws Exception {
        Booking listed = StoredPatients.storeHospitalEpisode();
        try (BackEnd backEnd = BackEnd.start()) {
            String patient = StoredPatients.listedPatient("b2", "Eva", "Sanz", "EP-3");
            backEnd.answer("aggregations%2Fv2%2Fpatient", "{\"patient\":" + patient + ",\"activeEpisode\":" + patient + "}");
            backEnd.answer("form%2FallowTakeForm", "{}");
            backEnd.answer("form%2FnewForm", "{\"nombre\":\"Evolucion de enfermeria\",\"descripcion\":\"Evolucion diaria\",\"codigo\":\"ENF_EVOLUCION\","
                    + "\"episodeId\":\"EP-3\",\"plantillaFormularioId\":\"PF-1\",\"composicionRaiz\":{\"composicionesFormulario\":["
                    + StoredPatients.formTab("Constantes", StoredPatients.formQuestion("TEMP", "Temperatura", "Decimal") + ","
                            + StoredPatients.formQuestion("FC", "Frecuencia cardiaca", "Entero")) + ","
                    + StoredPatients.formTab("Valoracion", StoredPatients.formQuestion("OBS", "Observaciones", "Texto")) + "]}}");
            backEnd.answer("patients%2FallergiesAll", "[{\"description\":\"Penicilina\"},{\"description\":\"Latex\"}]");
            backEnd.answer("form%2FtakeForm", "{\"observations\":[{\"id\":\"TEMP\",\"values\":[{\"code\":\"O-1\"}]},{\"id\":\"FC\",\"values\":[{\"code\":\"O-2\"}]}]}");
            backEnd.answer("history%2FEpisodeHistoryGrouped", "[]");
            hub.onThumbnailReady(listed, listed.getAppointment(), new SurgeryCase("ENF_EVOLUCION"), null);
            CreateMedicalFormActivity screen =
                    Robolectric.buildActivity(CreateMedicalFormActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.idleUntil(() -> screen.findViewById(R.id.formList) != null && fieldsOf(screen, EditText.class).size() == 3);

            List<String> labels = new ArrayList<>();
            for (TextView label : fieldsOf(screen, TextView.class)) labels.add(label.getText().toString());
            assertTrue(labels.containsAll(Arrays.asList("Temperatura", "Frecuencia cardiaca", "Observaciones")));
            List<EditText> answers = fieldsOf(screen, EditText.class);
            answers.get(0).setText("37.5");
            answers.get(1).setText("80");
            answers.get(2).setText("Paciente estable");
            AppObjects.pinCheckedNow();
            screen.getOnBackPressedDispatcher().onBackPressed();

            assertEquals(screen.getString(R.string.document_processed_successfully), Dialogs.dialogMessageOn(screen));
            assertTrue(backEnd.bodyOf("form%2FtakeForm").contains("{\"episodeId\":\"EP-3\",\"codeTemplate\":\"ENF_EVOLUCION\",\"indicators\":["
                    + "{\"code\":\"TEMP\",\"value\":\"37.5\"},{\"code\":\"FC\",\"value\":\"80\"},{\"code\":\"OBS\",\"value\":\"Paciente estable\"}]"));
        }
    }

    /** The views of this type on the screen, in layout order: the patient row's input first, then the form's. */
    private static <T extends View> List<T> fieldsOf(Activity screen, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
