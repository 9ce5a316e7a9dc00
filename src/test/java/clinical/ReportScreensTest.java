package clinical;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.clinical.FormNavigator;
import app.clinical.FormNavigatorFactory;
import app.clinical.FormNavigatorInjector;
import app.medical.check.MedicalReportNavigator;
import app.medical.check.ScribeSection;
import app.model3.Booking;
import app.model3.Dimensions;
import app.model3.Episode;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.ReportDispatcher;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.medical_report.MedicalReportActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeFormTemplateActivity;
import com.zenvemex.iycp.presentation.scribe.ScribeMedicalReportActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reports and scribe (job 12), each screen opened from its caller with a stored case. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    private ComponentActivity host;
    private FormNavigator scribeRoutes;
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
        // The scribe's section routes, joined as the composition root joins them for a screen.
        scribeRoutes = FormNavigatorFactory.create();
        FormNavigatorInjector.injectActivityLauncher(scribeRoutes, new Navigator(host));
        FormNavigatorInjector.injectPatientService(scribeRoutes, new MedicalReportNavigator(new Navigator(host)));
    }

    /** A report of the episode's list. */
    @Test
    public void aReportOfTheEpisodeEndsAtItsRequest() throws Exception {
        new ActivityNavigatorImpl(host, new Navigator(host)).onDocumentOpened(patient, episode, "R-8",
                ReportDispatcher.ReportMode.MODE_NORMAL_PATIENT_REPORT);
        MedicalReportActivity screen = Robolectric.buildActivity(MedicalReportActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.list_presenter_error), StoredCase.shownMessage());
    }

    /** The scribe's report section, as a created form sends its dictation there. */
    @Test
    public void theScribeReportEndsAtTheEpisodeRequest() throws Exception {
        scribeRoutes.openForm(ScribeSection.REPORT.ordinal(), "Dictado", patient.getKey2(), episode.getName(), patient.getId(),
                episode.getCode(), "UCI", "F-1");
        ScribeMedicalReportActivity screen =
                Robolectric.buildActivity(ScribeMedicalReportActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.error), StoredCase.shownMessage());
    }

    /** The scribe's template section, as a recording with no case found opens it. */
    @Test
    public void theScribeTemplateEndsAtTheEpisodeRequest() throws Exception {
        scribeRoutes.openFormFiltered(ScribeSection.TEMPLATE.ordinal(), patient.getKey2(), episode.getName(), patient.getId(),
                episode.getCode(), "UCI", new Dimensions());
        ScribeFormTemplateActivity screen =
                Robolectric.buildActivity(ScribeFormTemplateActivity.class, Launches.nextDelivered(host)).setup().get();

        assertEquals(screen.getString(R.string.error), StoredCase.shownMessage());
    }
}
