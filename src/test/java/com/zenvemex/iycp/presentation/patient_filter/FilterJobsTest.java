package com.zenvemex.iycp.presentation.patient_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.events.LocalStore;
import app.model.FilterRecord;
import app.model3.Booking;
import app.model3.MedicalSection;
import app.model3.Petition;
import app.model3.Scheduled;
import app.model3.SearchField;
import app.model3.SearchFilter;
import app.model3.SelectOption;
import app.repository.LocalTypeFilterRepository;
import app.repository.SectionServiceLoader;
import app.ui2.Navigator;
import app.ui4.EpisodePetitionsFragment;
import app.ui4.EpisodeTab;
import app.ui4.PatientNavigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterMedicalObjectByTypeActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterPetitionByStatusActivity;
import com.zenvemex.iycp.presentation.episode_detail.view.PatientActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.PatientFilterActivity;
import com.zenvemex.iycp.presentation.patient_filter.view.SeparateListOfPatientFilterByElementsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The patient filter of home's area list, over the stores a doctor's sign-in leaves and the filter database,
 *  and the history-type and petition-status filters of a patient's episode screen. */
@RunWith(RobolectricTestRunner.class)
public class FilterJobsTest {
    private static final String AREA = "Pase de Rehabilitacion";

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

    /** The treatments the doctor filtered by before are listed; one is taken out and the rest kept
     *  in the filter database. The treatment list the row opens shows the server's treatments with
     *  the kept one on; one more turned on is kept too when the list is left. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aTreatmentTakenOutOfTheFilterStaysOut() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            SearchFilter saved = new SearchFilter();
            saved.addTreatment(new SelectOption("t1", "Fisioterapia"));
            saved.addTreatment(new SelectOption("t2", "Logopedia"));
            SectionServiceLoader filters = AppObjects.get("sectionServiceLoader");
            AppObjects.offMain(() -> {
                filters.save(StoredPatients.doctor(), "H2", AREA, null, Arrays.asList(SearchField.ASSIGNED_TO_ME_WITH_THERAPISTS, SearchField.TREATMENTS), saved);
                return null;
            });
            Intent intent = Launches.nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            AppObjects.idleUntil(() -> home.findViewById(R.id.recyclerView) != null
                    && ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter() != null);
            // Home's unanswered requests are reported to the failure-report address (its path, decodeString(-197355741290832L)).
            AppObjects.awaitBackgroundTasks();
            assertTrue(backEnd.bodyOf("-197355741290832").contains("\"error_code\":404"));
            home.findViewById(R.id.bannerImage).performClick();
            PatientFilterActivity filter = Robolectric.buildActivity(PatientFilterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

            RecyclerView rows = filter.findViewById(R.id.recyclerView);
            AppObjects.idleUntil(() -> rows.getAdapter() != null);
            View treatments = AppObjects.laidOut(rows).getChildAt(1);
            RecyclerView chosen = treatments.findViewById(R.id.category_type_list);
            assertEquals(2, AppObjects.laidOut(chosen).getChildCount());
            assertEquals("Fisioterapia", ((TextView) chosen.getChildAt(0).findViewById(R.id.label)).getText().toString());
            chosen.getChildAt(0).findViewById(R.id.image).performClick();

            treatments.findViewById(R.id.field_value).performClick();
            Intent elements = Launches.nextStarted(filter);
            assertEquals(SeparateListOfPatientFilterByElementsActivity.class.getName(), elements.getComponent().getClassName());
            List<?> kept = (List<?>) AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("filterLocalSource"), "loadFilters", "H2", AREA, "ana", FilterRecord.FilterKind.PRESTATIONS));
            assertEquals(1, kept.size());
            assertEquals("t2", ((SelectOption) kept.get(0)).getId());

            backEnd.answer("treatmentTypes", "[{\"id\":\"t1\",\"description\":\"Fisioterapia\"},{\"id\":\"t2\",\"description\":\"Logopedia\"},"
                    + "{\"id\":\"t3\",\"description\":\"Terapia ocupacional\"}]");
            SeparateListOfPatientFilterByElementsActivity list = Robolectric.buildActivity(SeparateListOfPatientFilterByElementsActivity.class, elements).setup().get();
            RecyclerView answered = list.findViewById(R.id.entry_list);
            AppObjects.idleUntil(() -> answered.getAdapter() != null);
            assertEquals(3, AppObjects.laidOut(answered).getChildCount());
            assertEquals("Terapia ocupacional", ((TextView) answered.getChildAt(2).findViewById(R.id.field_title)).getText().toString());
            assertTrue(((CompoundButton) answered.getChildAt(1).findViewById(R.id.entry_toggle)).isChecked());
            answered.getChildAt(2).findViewById(R.id.entry_toggle).performClick();
            // An attendant-state group's switch turned on puts its state in the filter.
            list.showElements(Arrays.asList(new Scheduled("s1", "Ingresado", new ArrayList<>())), SearchField.HOSP_ATT_STATE);
            AppObjects.laidOut(answered).getChildAt(0).findViewById(R.id.expandableMode_switch).performClick();
            assertEquals(Arrays.asList(new SelectOption("s1", "Ingresado")), ((SearchFilter) ReflectionHelpers.getField(ReflectionHelpers.getField(list, "presenter"), "episodeFilter")).getHospAttStates());
            shadowOf(list).clickMenuItem(android.R.id.home);
            AppObjects.awaitBackgroundTasks();
            List<?> stored = (List<?>) AppObjects.offMain(() -> AppObjects.invoke(AppObjects.get("filterLocalSource"), "loadFilters", "H2", AREA, "ana", FilterRecord.FilterKind.PRESTATIONS));
            assertEquals(Arrays.asList("t2", "t3"), Arrays.asList(((SelectOption) stored.get(0)).getId(), ((SelectOption) stored.get(1)).getId()));

            // Hospitalizacion's filter: its unit group lists the answered units.
            backEnd.answer("serviceByCenterAll", "[{\"identifier\":\"S1\",\"name\":\"Medicina\"},{\"identifier\":\"S2\",\"name\":\"Cirugia\"}]");
            backEnd.answer("unitByCenterAll", "[{\"identifier\":\"U1\",\"name\":\"Planta 1\"},{\"identifier\":\"U2\",\"name\":\"Planta 2\"}]");
            AppObjects.laidOut((RecyclerView) home.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
            home.findViewById(R.id.bannerImage).performClick();
            PatientFilterActivity hospital = Robolectric.buildActivity(PatientFilterActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            RecyclerView groups = hospital.findViewById(R.id.recyclerView);
            AppObjects.idleUntil(() -> groups.getAdapter() != null);
            AppObjects.laidOut(groups).getChildAt(2).findViewById(R.id.field_arrow).performClick();
            assertEquals("Planta 1", ((TextView) AppObjects.laidOut(groups).getChildAt(3).findViewById(R.id.field_title)).getText().toString());
            assertEquals("Planta 2", ((TextView) groups.getChildAt(4).findViewById(R.id.field_title)).getText().toString());
        }
    }

    /** The patient's episode screen, as the patient list opens it for a patient without an episode. */
    private static PatientActivity patientScreen(Booking patient) throws Exception {
        ComponentActivity caller = Launches.host();
        new PatientNavigator(new Navigator(caller)).openWithNote(patient, null, false, null);
        PatientActivity screen = Robolectric.buildActivity(PatientActivity.class, Launches.nextDelivered(caller)).setup().get();
        Dialogs.shownMessage();
        // The case comes only from the case lookup (episode store, then a server call): its error gives way, the presenter takes the case as startCall's onPrepared does and opens it as checkAccess does.
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        failed.setOnDismissListener(null);
        failed.dismiss();
        Object consultation = ReflectionHelpers.getField(screen, "presenter9");
        ReflectionHelpers.setField(consultation, "session", StoredPatients.center());
        ReflectionHelpers.setField(consultation, "consultation", patient);
        ReflectionHelpers.setField(consultation, "appointment", StoredPatients.doctor());
        AppObjects.invoke(consultation, "openVideoSession", EpisodeTab.HISTORY);
        return screen;
    }

    private static String historyEntry(String id, String type, String summary) {
        return "{\"identifier\":\"" + id + "\",\"clinicalConceptType\":\"" + type + "\",\"isAvMaterial\":false,\"summary\":\"" + summary
                + "\",\"resultType\":\"" + type + "\"}";
    }

    /** An entry whose result the server names by its type and id. */
    private static String historyEntry(String id, String type, String summary, String resultType, String resultId) {
        return historyEntry(id, type, summary).replace("\"resultType\":\"" + type + "\"", "\"resultType\":\"" + resultType + "\",\"resultId\":\"" + resultId + "\"");
    }

    /** The screen a history row's card opens, and the result id it is handed (param5). */
    private static String opened(PatientActivity screen, RecyclerView rows, int row, Class<?> expected) {
        AppObjects.laidOut(rows).getChildAt(row).findViewById(R.id.photo_card).performClick();
        Intent result = Launches.nextDelivered(screen);
        assertEquals(expected.getName(), result.getComponent().getClassName());
        return result.getStringExtra("param5");
    }

    /** The texts of a card's views. */
    private static List<String> texts(View card, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(((TextView) card.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The captions of a laid-out history list's rows: each entry's section. */
    private static List<String> captions(RecyclerView rows) {
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < AppObjects.laidOut(rows).getChildCount(); i++) {
            captions.add(((TextView) rows.getChildAt(i).findViewById(R.id.captionText)).getText().toString());
        }
        return captions;
    }

    /** The patient's history shows the answered entries. The types chosen on the filter its list opens
     *  (one taken back) are sent back to the list, which keeps them and shows the stored entries of those types. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void historyTypesChosenOnTheFilterAreKept() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("history%2FbyNhcGrouped%2Fana%2F2%2Fnhc-b2", "[" + historyEntry("N-1", "Nota", "Nota de ingreso").replace("}",
                            ",\"service\":\"Cardiologia\",\"lastDate\":\"2024-03-05T10:30:00\",\"isGrouped\":true,\"templateCode\":\"TPL-7\"}") + ","
                    + historyEntry("I-2", "Informe", "Informe de alta", "Informe", "RES-INF-9") + ","
                    + historyEntry("P-3", "Peticion", "Hemograma", "analitica", "RES-AN-4") + "]");
            PatientActivity screen = patientScreen(StoredPatients.booking("b2", "Eva", "Sanz"));
            AppObjects.awaitBackgroundTasks();
            View history = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
            RecyclerView entries = history.findViewById(R.id.recyclerView);
            AppObjects.idleUntil(() -> entries.getAdapter() != null && entries.getAdapter().getItemCount() == 3);
            String report = screen.getString(R.string.medical_section_report);
            assertEquals(Arrays.asList(screen.getString(R.string.medical_section_note), report, screen.getString(R.string.medical_section_analytics)), captions(entries));
            // Once the cards' heights are applied, each stored entry opens the result the server named: the report its report screen, the petition's analytics its result screen.
            AppObjects.awaitBackgroundTasks();
            assertEquals("RES-INF-9", opened(screen, entries, 1, MedicalReportActivity.class));
            assertEquals("RES-AN-4", opened(screen, entries, 2, PetitionRepresentationActivity.class));
            // The stored note's card shows its summary, service and last date.
            View note = entries.getChildAt(0);
            assertEquals(Arrays.asList("Nota de ingreso", "Cardiologia", "3/5/24 10:30"), texts(note, R.id.name_text, R.id.price_text_2, R.id.detail_text));
            // The grouped note's toggle shows; expanding it asks for the group's entries, which show under it.
            backEnd.answer("history%2FNotesUngrouped%2F", "[" + historyEntry("N-11", "Nota", "Evolucion dia 2") + "," + historyEntry("N-12", "Nota", "Evolucion dia 3") + "]");
            assertEquals(View.VISIBLE, note.findViewById(R.id.image).getVisibility());
            note.findViewById(R.id.image).performClick();
            AppObjects.idleUntil(() -> entries.getAdapter().getItemCount() == 5);
            assertTrue(backEnd.last("history%2FNotesUngrouped%2F").getPath().contains("%2FTPL-7%2F200%2F0"));
            AppObjects.laidOut(entries);
            assertEquals(Arrays.asList("Evolucion dia 2"), texts(entries.getChildAt(1), R.id.episode_title_text));
            assertEquals(Arrays.asList("Evolucion dia 3"), texts(entries.getChildAt(2), R.id.episode_title_text));
            // The stored note's card opens its note screen, which finds the stored entry by its id and shows its type and summary.
            backEnd.answer("history%2FdetailNote%2FN-1", "{\"detail\":\"Paciente estable\",\"creatorUser\":\"ana\",\"typeNoteId\":\"NT1\",\"visibility\":3,\"priority\":1,\"printable\":false}");
            note.findViewById(R.id.photo_card).performClick();
            MedicalNoteActivity noteScreen = Robolectric.buildActivity(MedicalNoteActivity.class, Launches.nextDelivered(screen)).setup().get();
            TextView noteText = noteScreen.findViewById(R.id.note_text);
            AppObjects.idleUntil(() -> ((TextView) noteScreen.findViewById(R.id.note_title)).getText().length() > 0);
            assertEquals(screen.getString(R.string.medical_section_note) + ": Nota de ingreso", noteText.getText().toString());
            history.findViewById(R.id.filter_icon).performClick();
            Intent sent = Launches.nextDelivered(screen);
            FilterMedicalObjectByTypeActivity filter = Robolectric.buildActivity(FilterMedicalObjectByTypeActivity.class, sent).setup().get();

            View rows = filter.getWindow().getDecorView();
            AppObjects.idleUntil(() -> rows.findViewWithTag(MedicalSection.NOTE) != null);
            for (MedicalSection type : new MedicalSection[]{MedicalSection.REPORT, MedicalSection.NOTE, MedicalSection.FORM, MedicalSection.NOTE}) {
                rows.findViewWithTag(type).performClick();
            }
            shadowOf(filter).clickMenuItem(android.R.id.home);
            Intent chosen = shadowOf(filter).getResultIntent();
            List<String> types = Arrays.asList("Informe", "Formulario");
            assertEquals(types, chosen.getStringArrayListExtra(ActivityParam.ACTIVITY_PARAM_3.name()));

            shadowOf(screen).receiveResult(sent, shadowOf(filter).getResultCode(), chosen);
            LocalTypeFilterRepository kept = AppObjects.get("localEntryRepository2");
            LocalStore session = AppObjects.get("localStore");
            AppObjects.awaitBackgroundTasks();
            assertEquals(types, AppObjects.offMain(() -> kept.loadEntries(session.getToken())));
            AppObjects.idleUntil(() -> entries.getAdapter().getItemCount() == 1);
            assertEquals(Arrays.asList(report), captions(entries));
        }
    }

    private static Petition petition(String id, String title) {
        Petition petition = new Petition();
        petition.setIdentifier(id);
        petition.setTitle(title);
        petition.setDescription(title);
        petition.setSummary(title);
        petition.setReference("R-" + id);
        petition.setCategory("Pendiente Realización");
        petition.setStatusCode(Petition.PetitionStatus.PENDING.ordinal());
        petition.setEndDate(new Date(1709290800000L));
        return petition;
    }

    /** The patient's petitions open the status filter; one status group is taken out, one put in and
     *  one status taken back; the screen keeps the statuses chosen and the list reloads with them, a
     *  server call. */
    @Test
    public void petitionStatusesChosenOnTheFilterGoBackToTheList() throws Exception {
        Booking patient = StoredPatients.booking("b2", "Eva", "Sanz");
        PatientActivity screen = patientScreen(patient);
        BottomNavigationView tabs = screen.findViewById(R.id.bottom_navigation);
        AppObjects.awaitBackgroundTasks();
        tabs.setSelectedItemId(R.id.menu_episodes);
        AppObjects.awaitBackgroundTasks();
        // The petitions come back from the server (the tab's request ends there): the list gets two, as the presenter's answer hands them on.
        EpisodePetitionsFragment petitions = (EpisodePetitionsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        petitions.showItems(ReflectionHelpers.getField(ReflectionHelpers.getField(petitions, "presenter"), "selected"), Arrays.asList(petition("P1", "Hemograma"), petition("P2", "Radiografia")));
        RecyclerView rowsShown = petitions.requireView().findViewById(R.id.list);
        assertEquals(2, rowsShown.getAdapter().getItemCount());
        petitions.requireView().findViewById(R.id.filter_icon).performClick();
        Intent sent = Launches.nextDelivered(screen);
        FilterPetitionByStatusActivity filter = Robolectric.buildActivity(FilterPetitionByStatusActivity.class, sent).setup().get();

        View rows = filter.getWindow().getDecorView();
        AppObjects.idleUntil(() -> rows.findViewWithTag(Petition.PetitionStatus.CANCELED) != null);
        rows.findViewWithTag(Petition.PetitionStatus.WITH_RESULT).performClick();
        rows.findViewWithTag(Petition.PetitionStatus.CANCELED).performClick();
        rows.findViewWithTag(Petition.PetitionEventState.PENDING_CITATION).performClick();
        shadowOf(filter).clickMenuItem(android.R.id.home);
        Intent chosen = shadowOf(filter).getResultIntent();
        assertEquals(Arrays.asList("Pendiente Activación", "Pendiente Validación", "Pendiente Realización", "Realizada", "Anulada"),
                chosen.getStringArrayListExtra(ActivityParam.ACTIVITY_PARAM_3.name()));

        Dialogs.forget();
        shadowOf(screen).receiveResult(sent, shadowOf(filter).getResultCode(), chosen);
        assertEquals(Arrays.asList(Petition.PetitionEventState.PENDING_ACTIVATION, Petition.PetitionEventState.PENDING_VALIDATION,
                Petition.PetitionEventState.PENDING_PERFORMING, Petition.PetitionEventState.FINISHED, Petition.PetitionEventState.CANCELLED),
                screen.getStatusOptions());
        assertTrue(Dialogs.dialogShown(screen.getString(R.string.message_with_action)));
    }
}
