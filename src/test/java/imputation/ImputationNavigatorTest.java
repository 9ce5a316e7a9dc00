package imputation;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;

import app.android.Launches;
import app.model.QisEpisode;
import app.ui2.Navigator;

import com.zenvemex.iycp.presentation.qis.imputation.ui.QisImputationsActivity;
import com.zenvemex.iycp.presentation.qis.plantilla.ui.QisTemplateActivity;

import imputation.ui.ImputationIntentReader;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A surgical episode travels to the imputation and template screens. */
@RunWith(RobolectricTestRunner.class)
public class ImputationNavigatorTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void theEpisodeOpensTheImputationAndTemplateScreens() {
        QisEpisode episode = new QisEpisode();
        episode.setColumn1("QE-1");
        episode.setColumn2("QUIR-22");
        episode.setColumn5(3);
        ComponentActivity caller = Launches.host();
        Navigator navigator = new Navigator(caller);

        new ImputationIntentReader(navigator).navigateTo(episode, "patient-7", "SE-5", "center-1", false, null);
        QisImputationsActivity imputations =
                Robolectric.buildActivity(QisImputationsActivity.class, Launches.nextDelivered(caller)).setup().get();
        new ImputationNavigator(navigator).openSearch(episode, "patient-7", "SE-5", "center-1", true);
        QisTemplateActivity templates =
                Robolectric.buildActivity(QisTemplateActivity.class, Launches.nextDelivered(caller)).setup().get();

        QisEpisode read = new ImputationIntentReader(new Navigator(imputations)).readEpisode(imputations.getIntent());
        assertEquals("QUIR-22", read.getCode());
        assertEquals(Integer.valueOf(3), read.getColumn5());
        assertEquals("QE-1", new ImputationNavigator(new Navigator(templates)).getEpisode(templates.getIntent()).getId());
    }
}
