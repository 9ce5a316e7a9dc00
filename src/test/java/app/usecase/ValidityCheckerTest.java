package app.usecase;

import static org.junit.Assert.assertEquals;

import app.model3.ErrorCode;
import app.model3.ErrorInfo;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The schedule-entry check, built by the activity component's recipe over the app's objects. */
@RunWith(RobolectricTestRunner.class)
public class ValidityCheckerTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** A patient that is not in the local store is refused before the validity service is asked. */
    @Test
    public void unknownPatientIsRefusedLocallyAsNotFound() throws Exception {
        AppObjects.storeSession(3600, 0);
        ValidityChecker checker = new ValidityChecker(AppObjects.get("sessionRepositoryWrapper"),
                AppObjects.get("dataFetcher"), AppObjects.get("taskExecutor"), AppObjects.get("resourceProvider"));
        Object[] answer = new Object[1];
        checker.validate("P404", "E1", new ValidityChecker.ValidityCallback() {
            public void onValidationError(String message) { answer[0] = message; }
            public void onSuccess(Object entry) { answer[0] = entry; }
            public void onError(ErrorInfo error) { answer[0] = error.getType(); }
        });
        AppObjects.idleUntil(() -> answer[0] != null);
        assertEquals(ErrorCode.DATA_NOT_FOUND, answer[0]);
    }
}
