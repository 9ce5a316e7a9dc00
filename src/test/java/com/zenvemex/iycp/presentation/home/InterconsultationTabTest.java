package com.zenvemex.iycp.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.events.AnalyticsTracker;
import app.usecase.AppObjects;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Home's interconsultation tab: a fragment that Hilt's fragment manager builds from the home
 * screen's component, which Hilt's activity manager built from the application's.
 */
@RunWith(RobolectricTestRunner.class)
public class InterconsultationTabTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    private static Intent nextStarted(Activity caller) throws InterruptedException {
        Intent[] next = {null};
        AppObjects.idleUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The tab's list asks the server for the consults; offline it tells the data did not load. */
    @Test
    public void theTabAsksForTheConsults() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppObjects.<AnalyticsTracker>get("whitelistRegistrar").reset();
        AppObjects.storeSession(3600, 0);
        Intent intent = nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();
        // The home's own first call, for the account's centers, ends offline first.
        AppObjects.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.reset();

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.string.interconsulta);
        AppObjects.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals(home.getString(R.string.iycp_unloaded_data_label),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Closing the screen clears its retained component through Hilt's retained lifecycle.
        controller.pause().stop().destroy();
    }
}
