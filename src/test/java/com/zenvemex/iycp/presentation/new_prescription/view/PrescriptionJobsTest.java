package com.zenvemex.iycp.presentation.new_prescription.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Booking;
import app.model3.Choice;
import app.model3.Dimensions;
import app.model3.Episode;
import app.model3.FormField;
import app.model3.Measurement;
import app.model3.Prescription2;
import app.ui2.ActivityDestination;
import app.ui2.ActivityRequestCode;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.prescription.view.MedicalPrescriptionActivity;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The prescription screens, each opened as its caller opens it, up to the patient request. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionJobsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private Booking patient;
    private Episode episode;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** The stored case, and an episode of its patient. */
    @Before
    public void storeCase() throws Exception {
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
        patient = StoredPatients.storeListedPatients();
        episode = new Episode("Hospitalizacion");
    }

    /** The center the prescription form is filled in for, as the form hands it to the pickers. */
    private static FormField center() {
        FormField center = new FormField();
        center.setCode(StoredPatients.CENTER);
        center.setName("Hospital Dos");
        center.setMode("c2");
        return center;
    }

    /** The new prescription of an episode, as the episode detail's action opens it. */
    @Test
    public void anEpisodeOpensItsNewPrescription() throws Exception {
        hub.openNewPrescription(patient.getKey2(), episode.getName(), patient.getId(), episode.getCode(), ActivityDestination.PATIENT_VIEW);

        NewPrescriptionActivity screen =
                Robolectric.buildActivity(NewPrescriptionActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.message_with_action), Dialogs.shownMessage());
    }

    /**
     * Nothing in the code starts the ambulant prescription; the confirmation screen waits for its
     * result under NEW_AMBULANT_PRESCRIPTION_ACTIVITY. It is opened as that caller would, with the
     * arguments its reader (PrescriptionExtras) takes. Saving it opens the confirmation.
     */
    @Test
    public void anAmbulantPrescriptionAndItsConfirmation() throws Exception {
        new Navigator(host).navigateForResult(NewAmbulantPrescriptionActivity.class, ActivityRequestCode.NEW_AMBULANT_PRESCRIPTION_ACTIVITY.getCode(),
                patient.getId(), episode.getName(), patient.getKey2(), "EP-3", ActivityDestination.PATIENT_VIEW.ordinal(), false);

        NewAmbulantPrescriptionActivity screen =
                Robolectric.buildActivity(NewAmbulantPrescriptionActivity.class, Launches.nextDelivered(host)).setup().get();
        assertEquals(screen.getString(R.string.message_with_action), Dialogs.shownMessage());

        Dialogs.forget();
        screen.saveDetails(patient.getKey2(), episode.getName(), patient.getId(), "EP-3");
        PrescriptionConfirmationActivity confirmation =
                Robolectric.buildActivity(PrescriptionConfirmationActivity.class, Launches.nextDelivered(screen)).setup().get();
        assertEquals(confirmation.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /**
     * A tapped prescription of the episode's list opens its detail, which asks the server for the
     * patient; the detail's edit action opens the prescription's edit screen.
     */
    @Test
    public void aPrescriptionDetailOpensItsEditing() throws Exception {
        Prescription2 prescription = new Prescription2("Paracetamol");
        prescription.setId("RX-1");
        hub.onPreviewReady(patient, episode, prescription);
        MedicalPrescriptionActivity detail =
                Robolectric.buildActivity(MedicalPrescriptionActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(detail.getString(R.string.message_with_action), Dialogs.shownMessage());
        Dialogs.forget();
        detail.openDetails(patient.getKey2(), episode.getName(), patient.getId(), "EP-3", "RX-1");
        EditPrescriptionActivity screen =
                Robolectric.buildActivity(EditPrescriptionActivity.class, Launches.nextDelivered(detail)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** A mixture's additives: one kept with its amount, one switched on and given an amount, both returned. */
    @Test
    public void additivesChosenWithTheirAmountsReturnToTheMixture() throws Exception {
        Choice sodium = new Choice("1", "ClNa", "", "mEq");
        Choice potassium = new Choice("2", "ClK", "", "mEq");
        Map<Choice, Choice.Dosage> kept = new LinkedHashMap<>();
        kept.put(sodium, new Choice.Dosage(20f, null, "mEq"));
        hub.onListLoaded(new Dimensions(0xff336699, 0xffffffff), Arrays.asList(sodium, potassium), kept, Launches.launcher(host), center());

        SelectMixtureAdditivesActivity screen =
                Robolectric.buildActivity(SelectMixtureAdditivesActivity.class, Launches.nextDelivered(host)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_2);
        ((SwitchCompat) list.getChildAt(1).findViewById(R.id.toggle)).setChecked(true);
        Dialog amount = ShadowDialog.getLatestDialog();
        ((EditText) amount.findViewById(R.id.input_field_5)).setText("10");
        amount.findViewById(R.id.positive_button).performClick();
        screen.getOnBackPressedDispatcher().onBackPressed();

        Intent result = shadowOf(screen).getResultIntent();
        List<Choice> additives = result.getParcelableArrayListExtra(Choice.class.getCanonicalName());
        List<Choice.Dosage> amounts = result.getParcelableArrayListExtra(Choice.Dosage.class.getCanonicalName());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(2, additives.size());
        assertEquals(10f, amounts.get(additives.indexOf(potassium)).getAmount(), 0f);
        assertEquals(20f, amounts.get(additives.indexOf(sodium)).getAmount(), 0f);
    }

    /** Administration hours: a dose entered at 14h joins the one at 8h, returned in hour order. */
    @Test
    public void administrationHoursReturnInHourOrder() throws Exception {
        hub.onSessionExpired(new Dimensions(0xff336699, 0xffffffff), false, "mg",
                new ArrayList<>(Arrays.asList(new Measurement(8, 1f))), Launches.launcher(host), center());

        SelectPrescriptionAdministrationHoursActivity screen =
                Robolectric.buildActivity(SelectPrescriptionAdministrationHoursActivity.class, Launches.nextDelivered(host)).setup().get();
        RecyclerView hours = screen.findViewById(R.id.recycler_view_9);
        // The list shows the day's 24 hours: it is given room for all of them.
        hours.measure(0, 0);
        hours.layout(0, 0, 1000, 10000);
        ((EditText) hours.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.input_field)).setText("2");
        screen.getOnBackPressedDispatcher().onBackPressed();

        List<Measurement> doses = shadowOf(screen).getResultIntent().getParcelableArrayListExtra(ActivityParam.ACTIVITY_PARAM_5.name());
        assertEquals(2, doses.size());
        assertEquals(8, doses.get(0).getCount());
        assertEquals(14, doses.get(1).getCount());
        assertEquals(2f, doses.get(1).getAmount(), 0f);
        assertTrue(screen.isFinishing());
    }
}
