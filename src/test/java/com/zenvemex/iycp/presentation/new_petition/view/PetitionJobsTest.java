package com.zenvemex.iycp.presentation.new_petition.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.AndroidEnvironment;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.binding.SwitchRowBinding;
import app.consent.ConsentDocument;
import app.model3.Encounter;
import app.model3.Booking;
import app.model3.ClinicalRecord;
import app.model3.Dimensions;
import app.model3.EntryMode;
import app.model3.ExternalConsultation;
import app.model3.LabeledNode;
import app.model3.MedicalNode;
import app.model3.Option;
import app.model3.PatientSummary;
import app.model3.PetitionSnapshot;
import app.model3.ValidationRules;
import app.prescription2.Refreshable;
import app.repository.PetitionListRepository;
import app.ui2.ActionViewHolder;
import app.ui2.ActivityDestination;
import app.ui2.EpisodeActions;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_object_as_url.PetitionRepresentationActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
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

/** The petition screens, each opened as its caller opens it, up to or past its server call. */
@RunWith(RobolectricTestRunner.class)
public class PetitionJobsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private Booking patient;
    private ExternalConsultation consultation;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** The stored case, and two of the patient's consultations. */
    @Before
    public void storeCase() throws Exception {
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
        patient = StoredPatients.storeListedPatients();
        consultation = StoredPatients.storeConsultations(patient);
    }

    /** A petition of the episode's list opens its confirmation, as the list's row opens it. */
    private ConfirmPetitionCreationActivity openConfirmation() {
        hub.onBatchCompleted(patient.getKey2(), consultation.getName(), patient.getId(), consultation.getCode(), "PET-1", "T-1",
                new Dimensions(0xff336699, -1), null, null, ActivityDestination.PATIENT_VIEW, null, EntryMode.MANUAL);
        return Robolectric.buildActivity(ConfirmPetitionCreationActivity.class, Launches.nextDelivered(host)).setup().get();
    }

    /** The confirmation, once its own load has ended, as the screens it opens find it. */
    private ConfirmPetitionCreationActivity loadedConfirmation() throws Exception {
        ConfirmPetitionCreationActivity confirmation = openConfirmation();
        Dialogs.shownMessage();
        Dialogs.forget();
        return confirmation;
    }

    /**
     * A new petition of the episode, as the episode detail opens it: the answered groups give the
     * first group's favourite prestations, one is switched on, and the approve action takes the
     * petition with it to its confirmation. The confirmation shows the chosen prestation and the
     * answered questions, copies the stored episode's diagnosis as the reason, and its confirm
     * action (the PIN checked a moment ago) sends the petition for the episode. A petition of the
     * patient's hospital-list episode copies that episode's answered diagnosis.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void anEpisodeOpensANewPetition() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("workstationsByEpisode", "[{\"id\":\"W1\",\"workStation\":\"Laboratorio\",\"description\":\"Analitica\",\"active\":true,"
                    + "\"nonPresentialAssestment\":false,\"acronym\":\"LAB\"},{\"id\":\"W2\",\"workStation\":\"Radiologia\",\"description\":\"Imagen\",\"active\":true,"
                    + "\"nonPresentialAssestment\":false,\"acronym\":null}]");
            backEnd.answer("favourites", "[" + prestation("PR1", "Hemograma") + "," + prestation("PR2", "Bioquimica") + "]");
            backEnd.answer("priority", "[{\"id\":\"P1\",\"name\":\"Normal\"},{\"id\":\"P2\",\"name\":\"Urgente\"}]");
            backEnd.answer("PrestationsAdditionalDataAll", "[" + question("I1", "Observaciones") + "," + question("I2", "Peso") + "]");
            backEnd.answer("PrestationRepeatedByEpisodeId", "[]");
            backEnd.answer("addPetition", "[{\"id\":\"O-1\",\"description\":\"Hemograma\"},{\"id\":\"O-2\",\"description\":\"Bioquimica\"}]");
            // The episode's diagnosis, as the episode list's parser writes it and its store keeps it.
            consultation.setDiagnostic("Neumonia");
            StoredPatients.storeEpisodes(patient.getId(), consultation);
            ConfirmPetitionCreationActivity confirm = approvedPetition(patient, consultation);
            assertNotNull(backEnd.last("favourites%2FAnalitica"));
            ViewGroup chosen = confirm.findViewById(R.id.email_row);
            assertEquals(1, chosen.getChildCount());
            assertEquals("Hemograma", ((TextView) chosen.getChildAt(0).findViewById(R.id.question_title)).getText().toString());
            assertEquals(2, ((ViewGroup) confirm.findViewById(R.id.content_row)).getChildCount());
            ((CompoundButton) confirm.findViewById(R.id.optional_check_box)).setChecked(true);
            assertEquals("Neumonia", ((TextView) confirm.findViewById(R.id.input_field)).getText().toString());
            AppObjects.pinCheckedNow();
            confirm.findViewById(R.id.save_fab).performClick();
            AppObjects.awaitBackgroundTasks();

            assertEquals(confirm.getResources().getQuantityString(R.plurals.loading_string, 1), Dialogs.dialogMessageOn(confirm));
            String sent = backEnd.bodyOf("addPetition");
            assertTrue(sent, sent.startsWith("{\"episodeId\":\"EP-3\",\"centerId\":\"2\","));
            assertTrue(sent, sent.contains("\"priority\":\"P1\",\"reason\":\"Neumonia\","));
            assertTrue(sent, sent.contains("\"prestations\":[{\"id\":\"PR1\"}],\"workstationId\":\"W1\""));

            // A petition of the patient's hospital-list episode: its confirmation copies the diagnosis the list answered.
            Booking listed = StoredPatients.storeHospitalEpisode();
            confirm = approvedPetition(listed, listed.getAppointment());
            ((CompoundButton) confirm.findViewById(R.id.optional_check_box)).setChecked(true);
            assertEquals("Fractura", ((TextView) confirm.findViewById(R.id.input_field)).getText().toString());
        }
    }

    /**
     * A chosen prestation that needs informed consent is checked, before the petition is sent, against those already
     * under way: the server is asked by its id, and one that it answers as under way goes to the informed consent as
     * duplicated, and the petition is not sent.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void aPrestationAlreadyUnderWayGoesToTheInformedConsent() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            answerTheEpisode(backEnd);
            backEnd.answer("favourites", "[" + prestation("PR1", "Hemograma").replace("\"hasInformedConsent\":false", "\"hasInformedConsent\":true") + "]");
            backEnd.answer("PrestationsAdditionalDataAll", "[]");
            backEnd.answer("imagecircuitstate", "[{\"prestationId\":\"PR1\",\"isActiveAppointment\":true,\"orderResult\":false}]");
            ConfirmPetitionCreationActivity confirm = approvedPetition(patient, consultation);
            ((CompoundButton) confirm.findViewById(R.id.optional_check_box)).setChecked(true);
            AppObjects.pinCheckedNow();
            confirm.findViewById(R.id.save_fab).performClick();
            AppObjects.awaitBackgroundTasks();

            String asked = backEnd.bodyOf("imagecircuitstate");
            assertTrue(asked, asked.contains("\"prestations\":[\"PR1\"]"));
            Intent consent = shadowOf(confirm).getNextStartedActivity();
            assertEquals(PetitionInformedConsentActivity.class.getName(), consent.getComponent().getClassName());
            List<MedicalNode> duplicated = consent.getParcelableArrayListExtra("param10");
            assertEquals("Hemograma", duplicated.get(0).getName());
            assertNull(backEnd.last("addPetition"));
        }
    }

    /**
     * The scribe's confirmation of the episode, opened with the doctor's assignment as its source: the prestations of
     * the snapshot kept for the episode are asked for by id, and the answered ones, one with its preoperative, are the
     * petition's chosen ones.
     */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theScribesConfirmationShowsItsProposedPrestations() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            answerTheEpisode(backEnd);
            // The second is surgical, with a preoperative of its own.
            backEnd.answer("prestations/info", "[" + prestation("PR1", "Hemograma") + "," + prestation("PR2", "Bioquimica")
                    .replace("\"isSurgical\":false", "\"isSurgical\":true,\"preoperatives\":[" + prestation("PR3", "Preoperatorio") + "]") + "]");
            AppObjects.<PetitionListRepository>get("petitionListRepository").saveTriple(
                    new PetitionSnapshot(Arrays.asList("PR1", "PR2"), null, null, null, null), StoredPatients.CENTER, patient.getDisplayKey(), consultation.getCode());

            hub.onBatchCompleted(patient.getKey2(), "d7", patient.getId(), consultation.getCode(), null, null,
                    new Dimensions(0xff336699, -1), null, null, ActivityDestination.PATIENT_VIEW, null, EntryMode.ARTIFICIAL_INTELLIGENCE);
            ConfirmPetitionCreationActivity confirm =
                    Robolectric.buildActivity(ConfirmPetitionCreationActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.awaitBackgroundTasks();

            String asked = backEnd.bodyOf("prestations/info");
            assertTrue(asked, asked.contains("\"PR1\"") && asked.contains("\"PR2\""));
            ViewGroup chosen = confirm.findViewById(R.id.email_row);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < chosen.getChildCount(); i++) {
                names.add(((TextView) chosen.getChildAt(i).findViewById(R.id.question_title)).getText().toString());
            }
            // The snapshot's ids are kept without an order.
            Collections.sort(names);
            assertEquals(Arrays.asList("Bioquimica", "Hemograma"), names);
        }
    }

    /** The new petition's recipient step hides its selection strip when the selection comes back empty. */
    @Test
    @Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
            shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void anEmptySelectionHidesTheRecipientsStrip() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            answerTheEpisode(backEnd);
            hub.openEditPetitionManual(patient, consultation, new Dimensions(0xff336699, -1), null, null, ActivityDestination.PATIENT_VIEW, null, null);
            CreatePetitionActivity screen = Robolectric.buildActivity(CreatePetitionActivity.class, Launches.nextDelivered(host)).setup().get();
            AppObjects.awaitBackgroundTasks();
            screen.showResults(new ArrayList<>(Collections.singletonList(new MedicalNode("Analitica"))));
            shadowOf(Looper.getMainLooper()).idle();
            ((PetitionRecipientFragment) screen.getSupportFragmentManager().findFragmentById(R.id.six_table)).showList(new ArrayList());
            assertEquals(View.GONE, screen.getRecyclerView().getVisibility());
        }
    }

    /** Extra questions appended to a shown list arrive as inserted rows, the first with its section title after the header and main questions. */
    @Test
    public void appendedExtraQuestionsAreInsertedRows() {
        PetitionQuestionAdapter adapter = new PetitionQuestionAdapter(new ArrayList<>(Arrays.asList(new MedicalNode("A"), new MedicalNode("B"))),
                new ArrayList(), true, new AndroidEnvironment(host), null, null);
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { events.add("+" + start + "," + count); }
            @Override public void onItemRangeChanged(int start, int count) { events.add("~" + start + "," + count); }
        });
        adapter.appendExtraItems(Collections.singletonList(new MedicalNode("C")));
        adapter.appendExtraItems(Collections.singletonList(new MedicalNode("D")));
        assertEquals(Arrays.asList("+3,2", "+5,1"), events);
    }

    /** The episode's diagnosis, stored; its one workstation and priority and no repeated prestation, as the server answers them. */
    private void answerTheEpisode(BackEnd backEnd) throws Exception {
        consultation.setDiagnostic("Neumonia");
        StoredPatients.storeEpisodes(patient.getId(), consultation);
        backEnd.answer("workstationsByEpisode", "[{\"id\":\"W1\",\"workStation\":\"Laboratorio\",\"description\":\"Analitica\",\"active\":true,"
                + "\"nonPresentialAssestment\":false,\"acronym\":\"LAB\"}]");
        backEnd.answer("priority", "[{\"id\":\"P1\",\"name\":\"Normal\"}]");
        backEnd.answer("PrestationRepeatedByEpisodeId", "[]");
    }

    /** The episode's new petition, as the episode detail opens it: the first favourite switched on and approved; its confirmation, loaded. */
    private ConfirmPetitionCreationActivity approvedPetition(Booking patient, Encounter episode) throws Exception {
        hub.openEditPetitionManual(patient, episode, new Dimensions(0xff336699, -1), null, null, ActivityDestination.PATIENT_VIEW, null, null);
        CreatePetitionActivity screen =
                Robolectric.buildActivity(CreatePetitionActivity.class, Launches.nextDelivered(host)).setup().get();
        AppObjects.awaitBackgroundTasks();
        assertEquals("Hemograma", ((TextView) screen.findViewById(R.id.question_title)).getText().toString());
        ((CompoundButton) screen.findViewById(R.id.stateSwitch)).setChecked(true);
        AppObjects.awaitBackgroundTasks();
        shadowOf(screen).clickMenuItem(R.id.approve);

        Intent confirmation = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmPetitionCreationActivity.class.getName(), confirmation.getComponent().getClassName());
        ConfirmPetitionCreationActivity confirm = Robolectric.buildActivity(ConfirmPetitionCreationActivity.class, confirmation).setup().get();
        AppObjects.awaitBackgroundTasks();
        return confirm;
    }

    /** A petition question (an optional text) as the server sends it. */
    private static String question(String id, String name) {
        return "{\"indicatorId\":\"" + id + "\",\"code\":\"C-" + id + "\",\"description\":\"" + name + "\",\"type\":\"Texto\",\"required\":false,\"tableName\":null}";
    }

    /** A favourite prestation as the server sends it. */
    private static String prestation(String id, String name) {
        return "{\"id\":\"" + id + "\",\"description\":\"" + name + "\",\"isProfile\":false,\"isFolder\":false,\"hasInformedConsent\":false,\"hasClinicalReason\":false,"
                + "\"isFavourite\":true,\"isPhotoMandatory\":false,\"isSurgical\":false,\"sectionId\":\"S1\"}";
    }

    /** The confirmation looks the episode up and asks the server for the petition. */
    @Test
    public void aListedPetitionOpensItsConfirmation() throws Exception {
        ConfirmPetitionCreationActivity screen = openConfirmation();

        assertEquals(screen.getString(R.string.message_with_action), Dialogs.shownMessage());
    }

    /** The confirmation's chosen elements open their list, which asks the server for the petition's record. */
    @Test
    public void theConfirmationOpensItsSelectedElements() throws Exception {
        ConfirmPetitionCreationActivity confirmation = loadedConfirmation();
        ClinicalRecord petition = new ClinicalRecord();
        petition.setCode("PET-1");
        confirmation.submitPetition(patient, consultation.getName(), consultation.getCode(), new Dimensions(0xff336699, -1), "T-1", petition,
                new ArrayList<>(), EntryMode.MANUAL, null);

        SelectedPetitionElementsActivity screen =
                Robolectric.buildActivity(SelectedPetitionElementsActivity.class, Launches.nextDelivered(confirmation)).setup().get();

        assertEquals(screen.getString(R.string.generic_error), Dialogs.shownMessage());
    }

    /** A multiple-choice question: one of its options switched on comes back as the answer. */
    @Test
    public void aQuestionsChosenOptionsReturnToTheConfirmation() throws Exception {
        ConfirmPetitionCreationActivity confirmation = loadedConfirmation();
        ValidationRules question = new ValidationRules();
        question.setRuleId("Q-1");
        question.setName("Alergias");
        question.setErrors(new ArrayList<>(Arrays.asList("Latex", "Penicilina", "Yodo")));
        confirmation.petitionCardBinder.startActivity(question, patient.getKey2(), consultation.getName(), patient.getId(), consultation.getCode(),
                0xff336699, 0xffffffff, new ArrayList<>());

        MultipleSelectionPetitionQuestionActivity screen =
                Robolectric.buildActivity(MultipleSelectionPetitionQuestionActivity.class, Launches.nextDelivered(confirmation)).setup().get();
        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
        RecyclerView options = screen.findViewById(R.id.secondary_list);
        // The placeholder bars above the list fill the test screen: the list is given room of its own.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        ((SwitchCompat) options.getChildAt(1).findViewById(R.id.switch_view)).setChecked(true);
        screen.getOnBackPressedDispatcher().onBackPressed();

        Intent result = shadowOf(screen).getResultIntent();
        List<Option> chosen = result.getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_0.name());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(1, chosen.size());
        assertEquals("Penicilina", chosen.get(0).getLabel());
        assertEquals("Q-1", result.getStringExtra(ActivityParam.ACTIVITY_PARAM_1.name()));
    }

    /** The confirmation's pending consent opens the informed consent, which asks the server for the consent documents. */
    @Test
    public void theConfirmationOpensTheInformedConsent() throws Exception {
        ConfirmPetitionCreationActivity confirmation = loadedConfirmation();
        PatientSummary section = new PatientSummary();
        section.setId("Consultas Externas");
        section.setSurname("Consultas Externas");
        ClinicalRecord petition = new ClinicalRecord();
        petition.setDate(Calendar.getInstance());
        confirmation.openInformedConsent(patient, consultation, section, null, null, petition, null,
                new ArrayList<>(Arrays.asList(new MedicalNode("Colonoscopia"), new MedicalNode("Biopsia"))), null);

        PetitionInformedConsentActivity screen =
                Robolectric.buildActivity(PetitionInformedConsentActivity.class, Launches.nextDelivered(confirmation)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A signed consent's row binds with its switch locked on, and binding it saves nothing, as no one switched it. */
    @Test
    public void aSignedConsentsRowSavesNothingAsItBinds() {
        List<LabeledNode> saved = new ArrayList<>();
        ActionViewHolder row = new ActionViewHolder(new AndroidEnvironment(host),
                SwitchRowBinding.inflate(LayoutInflater.from(host), null, false).getRoot());
        row.setActions(new EpisodeActions() {
            @Override public void onRefresh() { }
            @Override public void onDelete(LabeledNode item) { }
            @Override public void onSave(LabeledNode item, Refreshable refreshable) { saved.add(item); }
            @Override public boolean canEdit(LabeledNode item) { return true; }
            @Override public boolean canStart(LabeledNode item) { return false; }
        });
        ConsentDocument signed = new ConsentDocument("C-1", "Consentimiento", "", false, new ArrayList());
        signed.setSigned(true);

        row.bind(signed);

        assertTrue(saved.isEmpty());
    }

    /** An analytics result of the episode opens its representation, which asks the server for the document. */
    @Test
    public void anAnalyticsResultOpensItsRepresentation() throws Exception {
        hub.onDocumentClosed(patient, consultation, "DOC-9");

        PetitionRepresentationActivity screen =
                Robolectric.buildActivity(PetitionRepresentationActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }
}
