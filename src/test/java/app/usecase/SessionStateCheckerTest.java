package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model3.ErrorInfo;
import app.repository.BiometricPromptTimer;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pending session or biometric prompt due, over the real session store and prompt timer. */
@RunWith(RobolectricTestRunner.class)
public class SessionStateCheckerTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static String check() throws Exception {
        String[] answer = new String[1];
        AppObjects.<SessionStateChecker>get("sessionStateChecker").checkState(new SessionStateChecker.StateCallback() {
            public void onPending() { answer[0] = "pending"; }
            public void onSuccess(Object due) { answer[0] = "prompt " + due; }
            public void onError(ErrorInfo error) { answer[0] = "error"; }
        });
        AppObjects.idleUntil(() -> answer[0] != null);
        return answer[0];
    }

    private static boolean promptDue() throws Exception {
        return AppObjects.<BiometricPromptTimer>get("biometricPromptTimer").isPromptDue();
    }

    @Test
    public void noStoredSessionAsksForNothing() throws Exception {
        assertEquals("prompt false", check());
        assertTrue(promptDue());
    }

    /** A session whose whole minute has passed, but not its seconds, is locked and not pending. */
    @Test
    public void lockedSessionAsksForBiometricsOnceInFiveMinutes() throws Exception {
        AppObjects.storeSession(59, 0);
        assertEquals("prompt true", check());
        assertFalse(promptDue());
        assertEquals("prompt false", check());
    }

    @Test
    public void expiredSessionIsPendingAndStillMarksThePrompt() throws Exception {
        AppObjects.storeSession(59, 2);
        assertEquals("pending", check());
        assertFalse(promptDue());
    }
}
