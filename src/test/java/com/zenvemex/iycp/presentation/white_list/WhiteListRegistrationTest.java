package com.zenvemex.iycp.presentation.white_list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.EditText;

import app.usecase.AppObjects;

import com.zenvemex.iycp.R;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The white-list registration screen, injected by the composition root as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListRegistrationTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    /** No request can leave the app here, so sending a number ends in the sending error. */
    @Test
    public void sendingANumberWithoutAConnectionShowsTheSendingError() throws InterruptedException {
        AskForRegistrationInWhiteListActivity screen =
                Robolectric.buildActivity(AskForRegistrationInWhiteListActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phoneInput)).setText(" 600111222 ");
        screen.findViewById(R.id.submitButton).performClick();
        AlertDialog dialog = null;
        for (int i = 0; i < 200 && (dialog == null || dialog instanceof ProgressDialog); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertEquals(screen.getString(R.string.whitelist_error_sending), shadowOf(dialog).getMessage().toString());
    }
}
