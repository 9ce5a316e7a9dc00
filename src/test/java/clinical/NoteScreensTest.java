package clinical;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.model3.Booking;
import app.model3.Episode;
import app.model3.MedicalSection;
import app.model3.Reference2;
import app.model3.ReferenceKey;
import app.ui2.ActivityDestination;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_note.MedicalNoteActivity;
import com.zenvemex.iycp.presentation.new_note.view.NewNoteActivity;
import com.zenvemex.iycp.presentation.new_note.view.NoteTemplatesActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Notes (job 11), each screen opened from its caller with a stored case. */
@RunWith(RobolectricTestRunner.class)
public class NoteScreensTest {

    private ComponentActivity host;
    private ActivityNavigatorImpl hub;
    private final Booking patient = StoredCase.booking("b2", "Sanz");
    private final Episode episode = StoredCase.episode();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @After
    public void endBackgroundTasks() throws InterruptedException {
        AppObjects.awaitBackgroundTasks();
    }

    @Before
    public void storeCase() throws Exception {
        StoredCase.store();
        host = Launches.host();
        hub = new ActivityNavigatorImpl(host, new Navigator(host));
    }

    /** A note of the episode's list. */
    @Test
    public void aNoteOfTheEpisodeEndsAtItsRequest() throws Exception {
        hub.onRefreshCompleted(patient, episode, "N-5", "Evolucion", MedicalSection.NOTE, ActivityDestination.PATIENT_VIEW);
        MedicalNoteActivity screen = Robolectric.buildActivity(MedicalNoteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.error_create_note), StoredCase.shownMessage());
    }

    /** A new note from the episode detail's note editor: its types are asked for; an empty note is refused. */
    @Test
    public void aNewNoteEndsAtItsRequestAndAnEmptyOneIsRefused() throws Exception {
        hub.openNewNoteWithDefaults(new Reference2(new ReferenceKey(patient.getKey2(), episode.getName(), patient.getId()), episode.getCode()),
                null, false, ActivityDestination.PATIENT_VIEW);
        NewNoteActivity screen = Robolectric.buildActivity(NewNoteActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.comm_error_no_connection), StoredCase.shownMessage());
        screen.findViewById(R.id.fab).performClick();
        assertEquals(screen.getString(R.string.selected_or_new_service),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Nothing in the program starts the note templates: opened with the case extras it reads (center, service, patient). */
    @Test
    public void theNoteTemplatesEndAtTheEpisodeRequest() throws Exception {
        Intent intent = new Intent(host, NoteTemplatesActivity.class)
                .putExtra(ActivityParam.ACTIVITY_PARAM_1.name(), patient.getKey2())
                .putExtra(ActivityParam.ACTIVITY_PARAM_2.name(), episode.getName())
                .putExtra(ActivityParam.ACTIVITY_PARAM_3.name(), patient.getId());
        NoteTemplatesActivity screen = Robolectric.buildActivity(NoteTemplatesActivity.class, intent).setup().get();

        assertEquals(screen.getString(R.string.item_user_fetch_fail), StoredCase.shownMessage());
    }
}
