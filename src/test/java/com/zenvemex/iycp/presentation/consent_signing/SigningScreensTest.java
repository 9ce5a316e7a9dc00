package com.zenvemex.iycp.presentation.consent_signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.consent.SignatureState;
import app.model3.Booking;
import app.model3.Episode;
import app.ui2.Navigator;
import app.usecase.AppObjects;

import com.mobile.signengine.ui.fields.NewBiometricSignaturePanel;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.demo_news.view.NewsActivity;
import com.zenvemex.iycp.presentation.demo_sign.view.SignActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The signing screens, opened from their callers. Both lay out the sign engine's signature panel,
 * which asks for its layout inflater by a hidden name; hidden names are not decoded here, so both
 * stop where the panel is inflated.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningScreensTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void checkActivities() {
        Launches.checkActivities();
    }

    private static void assertStopsAtTheSignaturePanel(Class<? extends android.app.Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Throwable stop = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(screen, intent).setup());
        while (stop.getCause() != null) stop = stop.getCause();
        assertEquals(NullPointerException.class, stop.getClass());
        assertEquals(NewBiometricSignaturePanel.class.getName(), stop.getStackTrace()[0].getClassName());
        assertEquals("initViews", stop.getStackTrace()[0].getMethodName());
    }

    @Test
    public void theConsentOpensFromTheEpisodeAndStopsAtThePanel() {
        ComponentActivity episode = Launches.host();
        Booking patient = new Booking();
        patient.setKey2("center-1");
        patient.setId("patient-7");

        new ActivityNavigatorImpl(episode, new Navigator(episode))
                .onLinkCreated(patient, new Episode("EP-3"), "doc-5", SignatureState.PENDING_BOTH_SIGNATURE, "Eva Ruiz");

        assertStopsAtTheSignaturePanel(ConsentSigningActivity.class, Launches.nextDelivered(episode));
    }

    @Test
    public void theSignScreenOpensFromTheNewsAndStopsAtThePanel() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();

        news.findViewById(R.id.floating_button).performClick();

        assertStopsAtTheSignaturePanel(SignActivity.class, Launches.nextDelivered(news));
    }
}
