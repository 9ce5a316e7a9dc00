package com.zenvemex.iycp.presentation.nursin_workplan_confirmation.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Launches;
import app.model3.FilterCriteria;
import app.model3.FormField2;
import app.model3.Reference2;
import app.ui2.Navigator;

import keystore.AndroidKeyStoreStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The task confirmation screen, opened as the work plan panel opens it for a chosen answer. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanTaskConfirmationLaunchTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void theChosenAnswerOfTheTaskOpensItsConfirmation() {
        ComponentActivity panel = Launches.host();
        FormField2 question = new FormField2();
        question.setKey("Q-1");
        FilterCriteria given = new FilterCriteria();
        given.setName("Administrada");
        FilterCriteria refused = new FilterCriteria();
        refused.setName("Rechazada");
        question.setChoices(new ArrayList<>(Arrays.asList(given, refused)));

        new ActivityNavigatorImpl(panel, new Navigator(panel))
                .onSearchResult("Curas", new Reference2("center-1", "Urgencias", "patient-7", "EP-3"), question, 1, null, null, "task-9");
        WorkPlanTaskConfirmationActivity screen =
                Robolectric.buildActivity(WorkPlanTaskConfirmationActivity.class, Launches.nextDelivered(panel)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));

        assertEquals("task-9", screen.presenter.getSessionId());
    }
}
