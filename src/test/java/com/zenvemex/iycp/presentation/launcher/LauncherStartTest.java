package com.zenvemex.iycp.presentation.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.usecase.AppObjects;

import com.zenvemex.iycp.presentation.white_list.AskForRegistrationInWhiteListActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the manifest's application and launcher, injected by the composition root. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** A device that is not on the white list yet is sent to the registration screen. */
    @Test
    public void freshInstallOpensTheWhiteListRegistration() throws InterruptedException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(AskForRegistrationInWhiteListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        Robolectric.buildActivity(AskForRegistrationInWhiteListActivity.class, next).setup();
    }
}
