package com.zenvemex.iycp.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Launches;
import app.model3.Attachment;
import app.model3.Referral;
import app.model3.ReportType;
import app.model3.RequestType;
import app.model3.SearchFilter;
import app.navigation.EventBus;
import app.ui2.Navigator;
import app.ui4.EpisodeDetailFragment;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesFragment;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterEpisodeTypeActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.RehabilitationPatientActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.SurgeryPatientActivity;
import com.zenvemex.iycp.presentation.episode_list.view.EpisodeListActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.intercosultation_detail.InterconsultationDetailActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;
import com.zenvemex.iycp.presentation.legend.PatientListLegendActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import welroto.ui.WelrotoFragment;

/** Home after a doctor's sign-in, its two tabs, and the lists it leads to, over the stores a doctor's sign-in leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"})
public class HomeJobsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void signIn() throws Exception {
        Launches.checkActivities();
        StoredPatients.storeSignedInDoctor();
    }

    /** The server's episode fields that every list's parser reads. */
    private static final String EPISODE = "\"videoCall\":false,\"isIsolated\":false,\"isNecessaryReconcile\":false,\"inICU\":false,"
            + "\"resolveInterconsultationMandatory\":false,\"emergencyConsultations\":false,\"surgeryReportMandatory\":false,"
            + "\"showHistoryByPatient\":false,\"notProtocolsAllowed\":false,\"notMixesAllowed\":false,\"notFavoritesAllowed\":false,\"processId\":null";

    /** A patient as the lists send it, and its episode's fields after it ("episodeId", then the given ones). */
    private static String patient(String id, String name, String episode, String fields) {
        return "{\"identifier\":\"" + id + "\",\"nhc\":\"nhc-" + id + "\",\"name\":\"" + name + "\",\"lastName1\":\"Ruiz\",\"mobile\":null,"
                + "\"telephone1\":null,\"telephone2\":null,\"telephone3\":null,\"telephoneNursingHome\":null,\"residenceNumber\":null,"
                + "\"otherResidenceInformation\":null,\"postalCodeResidence\":null,\"townResidence\":null,\"provinceResidence\":null"
                + (episode == null ? "" : ",\"episodeId\":\"" + episode + "\"," + fields + EPISODE) + "}";
    }

    /** A list page of two episodes, Ana's (episode id1) and Eva's (id2), under the given key. */
    private static String page(String key, boolean nested, String id1, String id2, String fields) {
        String[] rows = new String[2];
        for (int i = 0; i < 2; i++) {
            String id = "b" + (i + 1), name = i == 0 ? "Ana" : "Eva", episode = i == 0 ? id1 : id2;
            rows[i] = nested ? "{\"patient\":" + patient(id, name, null, null) + ",\"episodeId\":\"" + episode + "\"," + fields + EPISODE + "}"
                    : patient(id, name, episode, fields);
        }
        return "{\"rowCount\":2,\"" + key + "\":[" + rows[0] + "," + rows[1] + "]}";
    }

    private static final String SURGERY = "\"theater\":\"Q1\",\"surgeryOperationDateTexto\":\"15/12/2026\",\"surgeryInitialTime\":\"09:00:00\","
            + "\"surgeryFinishTime\":\"10:00:00\",\"box\":null,\"latexAllergy\":false,\"coagulation\":false,\"diabetic\":false,\"emergency\":false,"
            + "\"anesthesiaOK\":false,\"oncology\":false,\"?\":false,\"private\":false,\"freeElection\":false,\"hospitalized\":false,\"wandering\":false,"
            + "\"allergy\":false,\"severalInterventions\":false,\"activeFatherEpisode\":false,\"reportAnesthesia\":false,\"reportSpecialist\":false,";
    private static final String REHABILITATION = "\"date\":\"2026-12-15T00:00:00\",\"startTime\":\"10:00:00\",\"socialHistory\":false,"
            + "\"dischargeRehabilitator\":false,\"isolation\":false,\"ambulantPriorAdmission\":false,";

    /** A consult as the consults' list sends it, for the given patient, asked by the given service. */
    private static String consult(String id, String name, String service) {
        return "{\"petitionId\":\"" + id + "\",\"patientId\":\"b1\",\"patientName\":\"" + name + "\",\"patientSurname1\":\"Ruiz\",\"patientSurname2\":\"\","
                + "\"prestationId\":\"P1\",\"prestationDescription\":\"Interconsulta\",\"petitionerService\":\"" + service + "\",\"petitionDate\":1781517600000,"
                + "\"petitionState\":\"PendienteRealizacion\",\"isForm\":false,\"isNote\":false,\"priority\":\"Normal\"}";
    }

    /** The row of the area's list (once it replaced the one before), as laid out in home's window, that shows this name. */
    private static View rowShowing(Fragment episodes, Fragment before, String name) throws InterruptedException {
        View[] row = {null};
        AppObjects.idleUntil(() -> {
            Fragment list = episodes.getChildFragmentManager().findFragmentById(R.id.pager);
            if (list == null || list == before || list.getView() == null) return false;
            for (RecyclerView rows : new RecyclerView[]{list.getView().findViewById(R.id.listRecyclerView), list.getView().findViewById(R.id.swipe_recycler)}) {
                for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                    if (shows(rows.getChildAt(i), name)) row[0] = rows.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The launcher opens home at a C3 center, whose lists come from the server. Each area (the first
     *  opened, the others tapped) lists the patients of the server's answer, and a row opens the
     *  area's patient screen with the row's episode; the list's request sends the unit filter, and
     *  its header names today's date as today. The
     *  header offers the user's centers; the consults tab lists the center's answered consults, and
     *  a row opens its detail. Closing home clears its retained component. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, qualifiers = "w411dp-h891dp",
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void eachAreaListsTheAnsweredPatientsAndARowOpensItsScreen() throws Exception {
        String[] areas = {"Interconsultas", "Pase de Rehabilitacion", "Hospitalizacion", "Urgencias", "Quirofanos", "Consultas Externas"};
        Class<?>[] screens = {PatientActivity.class, RehabilitationPatientActivity.class, PatientActivity.class, PatientActivity.class, SurgeryPatientActivity.class, PatientActivity.class};
        // The extra that carries the row's episode (the rehabilitation pass goes as a whole).
        String[][] episodeExtras = {{"param4", "EP-1"}, null, {"param4", "EP-1"}, {"param4", "EP-1"}, {ActivityParam.ACTIVITY_PARAM_1.name(), "Q-1"}, {"param4", "C-1"}};
        StoredPatients.storeSignedInDoctorAtC3Center(areas);
        try (BackEnd backEnd = BackEnd.start()) {
            for (String part : new String[]{"serviceByCenterAll", "sectionAreaAll", "CexServices", "ORService"}) {
                backEnd.answer(part, "[{\"identifier\":\"S1\",\"name\":\"Medicina\"},{\"identifier\":\"S2\",\"name\":\"Cirugia\"}]");
            }
            backEnd.answer("users%2Fservices", "[{\"serviceId\":\"S1\",\"serviceName\":\"Medicina\"},{\"serviceId\":\"S2\",\"serviceName\":\"Cirugia\"}]");
            backEnd.answer("rehabilitation/patients", page("appointments", true, "R-1", "R-2", REHABILITATION));
            backEnd.answer("ORScheduling", page("patients", false, "Q-1", "Q-2", SURGERY));
            backEnd.answer("patients/Cex/", page("appointments", true, "C-1", "C-2", ""));
            backEnd.answer("filterPatients", page("patients", false, "EP-1", "EP-2", "\"area\":\"" + areas[0] + "\",\"alert\":\"none\","));
            Intent intent = Launches.nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
            HomeActivity home = controller.get();
            AppObjects.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
            Fragment episodes = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            RecyclerView areaList = episodes.getView().findViewById(R.id.recyclerView);
            Fragment before = null;
            List<String> dateLabels = new ArrayList<>();
            for (int i = 0; i < areas.length; i++) {
                if (i > 0) {
                    backEnd.answer("filterPatients", page("patients", false, "EP-1", "EP-2", "\"area\":\"" + areas[i] + "\",\"alert\":\"none\","));
                    AppObjects.awaitBackgroundTasks();
                    AppObjects.laidOut(areaList).getChildAt(i).performClick();
                }
                View row = rowShowing(episodes, before, "Ana Ruiz");
                assertNotNull(areas[i], row);
                before = episodes.getChildFragmentManager().findFragmentById(R.id.pager);
                TextView dateLabel = before.requireView().findViewById(R.id.subsection_arrived_today);
                if (dateLabel != null) dateLabels.add(dateLabel.getText().toString());
                row.performClick();
                Intent screen = Launches.nextStarted(home);
                assertEquals(areas[i], screens[i].getName(), screen.getComponent().getClassName());
                if (episodeExtras[i] != null) assertEquals(areas[i], episodeExtras[i][1], screen.getStringExtra(episodeExtras[i][0]));
            }
            assertTrue(backEnd.bodyOf("filterPatients").contains("\"units\":[]"));
            // The list header names today's date, the default one, as today.
            assertTrue(dateLabels.toString(), dateLabels.contains(home.getString(R.string.today)));

            home.findViewById(R.id.header_section).performClick();
            assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
            // The consults tab lists the center's answered consults, and a row opens its detail.
            backEnd.answer("interconsultationList", "[" + consult("IC-1", "Ana", "Cardiologia") + "," + consult("IC-2", "Eva", "Neumologia") + "]");
            ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.string.interconsulta);
            AppObjects.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WelrotoFragment);
            RecyclerView consults = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.recyclerView);
            AppObjects.idleUntil(() -> consults.getChildCount() == 2);
            assertTrue(shows(consults.getChildAt(0), "Ana Ruiz") && shows(consults.getChildAt(1), "Eva Ruiz"));
            consults.getChildAt(1).performClick();
            Intent consult = Launches.nextStarted(home);
            assertEquals(InterconsultationDetailActivity.class.getName(), consult.getComponent().getClassName());
            assertEquals("IC-2", consult.getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name()));
            assertEquals(StoredPatients.CENTER, consult.getStringExtra(ActivityParam.ACTIVITY_PARAM_2.name()));
            InterconsultationDetailActivity detail = Robolectric.buildActivity(InterconsultationDetailActivity.class, consult).setup().get();
            AppObjects.idleUntil(() -> "Neumologia".contentEquals(((TextView) detail.findViewById(R.id.detail_subject)).getText()));
            assertEquals("Neumologia", ((TextView) detail.findViewById(R.id.detail_subject)).getText().toString());
            // Closing the screen clears its retained component through Hilt's retained lifecycle.
            controller.pause().stop().destroy();
        }
    }

    /** A hospital attendant's home: the tapped task area lists the answered tasks under their header,
     *  whose sort picker offers Date, Area, State and Patient; Area, picked, closes it, is kept in
     *  the area's stored filter, and the list is asked for again ordered by area. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"}, qualifiers = "w411dp-h891dp",
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theAttendantsTaskListIsReloadedInThePickedOrder() throws Exception {
        StoredPatients.storeSignedInAttendant();
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("ORService", "[{\"identifier\":\"S1\",\"name\":\"Medicina\"},{\"identifier\":\"S2\",\"name\":\"Cirugia\"}]");
            backEnd.answer("hospitalporter%2Fstate%2Flist", "[{\"id\":\"S1\",\"description\":\"PENDIENTE\"},{\"id\":\"S2\",\"description\":\"INICIADA\"}]");
            backEnd.answer("TypeTaskAreaColour", "[{\"key\":\"A1\",\"value\":\"#336699\"},{\"key\":\"A2\",\"value\":\"#993366\"}]");
            backEnd.answer("hospitalporter/task/list", "{\"rowCountTotal\":2,\"tasks\":[" + StoredPatients.hospitalTask("T-1", "Traslado a Rayos", "Planta 2") + "," + StoredPatients.hospitalTask("T-2", "Traslado a Quirofano", "Planta 2") + "]}");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, Launches.nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get())).setup().get();
            AppObjects.idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
            Fragment episodes = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            RecyclerView areas = episodes.getView().findViewById(R.id.recyclerView);
            AppObjects.idleUntil(() -> AppObjects.laidOut(areas).getChildCount() == 2);
            // The attendant's areas: Quirofanos, then Celador, the task list.
            areas.getChildAt(1).performClick();
            RecyclerView[] tasks = {null};
            AppObjects.idleUntil(() -> {
                Fragment list = episodes.getChildFragmentManager().findFragmentById(R.id.pager);
                tasks[0] = list instanceof ActiveEpisodesFragment && list.getView() != null ? AppObjects.laidOut((RecyclerView) list.getView().findViewById(R.id.recyclerView)) : null;
                return tasks[0] != null && tasks[0].getChildCount() == 3;
            });
            assertTrue(backEnd.bodyOf("hospitalporter/task/list").contains("\"orderByColumn\":\"Date\""));

            tasks[0].getChildAt(0).findViewById(R.id.iv_dropdown).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            RadioGroup orders = picker.findViewById(R.id.radio_group_4);
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < orders.getChildCount(); i++) {
                texts.add(((RadioButton) orders.getChildAt(i)).getText().toString());
            }
            assertEquals(Arrays.asList("Date", "Area", "State", "Patient"), texts);
            picker.findViewById(R.string.label_report_area).performClick();
            AppObjects.awaitBackgroundTasks();
            assertFalse(picker.isShowing());
            assertTrue(backEnd.bodyOf("hospitalporter/task/list").contains("\"orderByColumn\":\"Area\""));
            SearchFilter kept = AppObjects.offMain(() -> (SearchFilter) AppObjects.invoke(AppObjects.get("filterLocalSource2"), "loadFilter", StoredPatients.CENTER, "Celador", "ana"));
            assertEquals(ReportType.AREA, kept.getDateMode());
        }
    }

    /** An area's legend, opened as the episode screen opens it: the colour section and the patient figures. */
    @Test
    public void theLegendShowsTheAreaSections() throws Exception {
        ComponentActivity host = Launches.host();
        Bundle extras = new Bundle();
        extras.putString(ActivityParam.ACTIVITY_PARAM_2.name(), "Hospitalizacion");
        extras.putString(ActivityParam.ACTIVITY_PARAM_1.name(), "Hospitalizacion");
        new EventBus(new Navigator(host)).openArea(RequestType.AREA, StoredPatients.center(), "b2", "E2", "Hospitalizacion", "H2", extras);
        PatientListLegendActivity legend = Robolectric.buildActivity(PatientListLegendActivity.class, Launches.nextDelivered(host)).setup().get();

        ViewGroup sections = legend.findViewById(R.id.content_layout);
        AppObjects.idleUntil(() -> sections.getChildCount() == 2);
        assertEquals(2, sections.getChildCount());
        // The statuses' section: its title, then each status in the device's language.
        assertEquals("Pending", ((TextView) ((ViewGroup) sections.getChildAt(0)).getChildAt(1).findViewById(R.id.title_text_7)).getText().toString());
        // The figures' section: its title, then one row per figure.
        assertEquals(1 + Attachment.values().length, ((ViewGroup) sections.getChildAt(1)).getChildCount());
    }

    /** A patient's episode list, opened by the episode screen's own method (hosted here, as its screen
     *  needs the server): the patient is found and answered (a search typed before then is no
     *  crash), the answered episodes are the list's
     *  rows, each headed by its ward, with its admission date, and each (the Quirofanos one too)
     *  opens the patient screen on its own episode. Its filter button hands the center on
     *  to the episode-type filter, whose answer reloads the list and is kept for its next
     *  opening, and the toolbar's home arrow leaves the list. */
    @Test
    @Config(shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theEpisodeListShowsTheAnsweredEpisodesAndItsFilterGetsTheCenter() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            String episode = StoredPatients.listedPatient("b2", "Eva", "Sanz", "EP-1").replace("\"identifier\":\"b2\"", "\"identifier\":\"EP-1\"")
                    .replace("}", ",\"admissionDate\":\"2024-03-01T10:00:00\"}");
            backEnd.answer("episodes/patientEpisodes", "[" + episode + "," + episode.replace("EP-1", "EP-2").replace("Hospitalizacion", "Urgencias")
                    + "," + episode.replace("EP-1", "Q-1").replace("Hospitalizacion", "Quirofanos") + "]");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            EpisodeDetailFragment detail = new EpisodeDetailFragment();
            home.getSupportFragmentManager().beginTransaction().add(detail, "episode")
                    .setMaxLifecycle(detail, Lifecycle.State.CREATED).commitNow();
            detail.showPatientForm(StoredPatients.booking("b2", "Eva", "Sanz"), null, StoredPatients.center());
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(EpisodeListActivity.class.getName(), intent.getComponent().getClassName());
            EpisodeListActivity list = Robolectric.buildActivity(EpisodeListActivity.class, intent).setup().get();
            // A search typed (and cleared) before the list has come leaves the screen open.
            list.findViewById(R.id.search_icon).performClick();
            ((EditText) list.findViewById(R.id.search_input)).setText("Eva");
            ((EditText) list.findViewById(R.id.search_input)).setText("");

            RecyclerView episodes = list.findViewById(R.id.recycler_view_4);
            AppObjects.idleUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 3);
            assertEquals(Arrays.asList("Hospitalizacion", "Urgencias", "Quirofanos"), AppObjects.rowTexts(episodes, R.id.row_header));
            assertEquals(Arrays.asList("3/1/24 10:00", "3/1/24 10:00", "3/1/24 10:00"), AppObjects.rowTexts(episodes, R.id.row_date));
            // Each row opens the patient screen on its own episode.
            String[] ids = {"EP-1", "EP-2", "Q-1"};
            for (int i = 0; i < ids.length; i++) {
                AppObjects.laidOut(episodes).getChildAt(i).performClick();
                Intent opened = shadowOf(list).getNextStartedActivity();
                assertEquals(PatientActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(ids[i], opened.getStringExtra("param4"));
            }
            assertTrue(backEnd.bodyOf("episodes/patientEpisodes").contains("\"patientId\":\"b2\""));
            list.findViewById(R.id.filter_icon).performClick();
            Intent filter = shadowOf(list).getNextStartedActivity();
            assertEquals(FilterEpisodeTypeActivity.class.getName(), filter.getComponent().getClassName());
            assertEquals("H2", filter.getStringExtra(ActivityParam.ACTIVITY_PARAM_3.name()));
            // The filter's answer, a service and an episode type: the list is asked again with
            // them and shows the answered rows, and keeps them for the user.
            backEnd.answer("episodes/patientEpisodes", "[" + episode + "," + episode.replace("EP-1", "EP-2").replace("Hospitalizacion", "Urgencias") + "]");
            ArrayList<Referral> chosen = new ArrayList<>(Arrays.asList(new Referral("S1", "S1", Referral.ItemKind.SERVICE), new Referral("E1", "E1", Referral.ItemKind.EPISODE)));
            shadowOf(list).receiveResult(filter, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_3.name(), chosen));
            AppObjects.idleUntil(() -> episodes.getAdapter().getItemCount() == 2);
            assertEquals(Arrays.asList("Hospitalizacion", "Urgencias"), AppObjects.rowTexts(episodes, R.id.row_header));
            String filtered = "\"episodeTypeIds\":[\"E1\"],\"serviceIds\":[\"S1\"]";
            String reloaded = backEnd.bodyOf("episodes/patientEpisodes");
            assertTrue(reloaded, reloaded.contains(filtered));
            // A second opening asks with the kept ones, and its filter icon shows them kept; they
            // are kept by a task of their own.
            AppObjects.awaitBackgroundTasks();
            int asked = backEnd.paths().size();
            EpisodeListActivity again = Robolectric.buildActivity(EpisodeListActivity.class, intent).setup().get();
            AppObjects.idleUntil(() -> ((RecyclerView) again.findViewById(R.id.recycler_view_4)).getAdapter() != null);
            assertTrue(backEnd.paths().subList(asked, backEnd.paths().size()).stream().anyMatch(path -> path.contains("episodes/patientEpisodes")));
            String reopened = backEnd.bodyOf("episodes/patientEpisodes");
            assertTrue(reopened, reopened.contains(filtered));
            assertEquals(R.drawable.ic_star_2, shadowOf(((ImageView) again.findViewById(R.id.filter_icon)).getDrawable()).getCreatedFromResId());
            assertFalse(list.isFinishing());
            assertTrue(list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(list.isFinishing());
        }
    }

    /** Turned with the phone, a patient's episode list is built again and pauses. */
    @Test
    public void theEpisodeListTurnedWithThePhoneIsBuiltAgain() throws Exception {
        ComponentActivity host = Launches.host();
        EpisodeListActivity.launchFrom(host, "b2", null, "b2", StoredPatients.center().getId(), null);
        Launches.turnedWithThePhone(host, EpisodeListActivity.class, R.id.recycler_view_4);
    }
}
