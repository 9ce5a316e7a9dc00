package com.zenvemex.iycp.presentation.code_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.model3.Dimensions;
import app.model3.FormField;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.util2.ActivityParam;

import com.zenvemex.iycp.R;

import java.util.HashMap;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The barcode scanner, opened as a form question opens it; the scanner view finds no code, so it is typed by hand. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void aCodeTypedByHandGoesBackToTheQuestion() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentActivity form = Launches.host();
        FormField center = new FormField();
        center.setCode("2");
        center.setMode("hce");
        HashMap<String, String> question = new HashMap<>();
        question.put("questionCode", "Q-7");
        new ActivityNavigatorImpl(form, new Navigator(form)).onItemCreated(center, new Dimensions(0xff336699, -1),
                R.string.form_presenter_summary, question, false, Launches.launcher(form));
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, Launches.nextDelivered(form)).setup().get();

        scanner.findViewById(R.id.torch_button).performClick();
        Dialog manualEntry = ShadowDialog.getLatestDialog();
        ((EditText) manualEntry.findViewById(R.id.inputField)).setText("84123456");
        manualEntry.findViewById(R.id.cancelButton).performClick();

        assertTrue(scanner.isFinishing());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("84123456", result.getStringExtra(ActivityParam.ACTIVITY_PARAM_5.name()));
        assertEquals("Q-7", result.getStringExtra("questionCode"));
    }
}
