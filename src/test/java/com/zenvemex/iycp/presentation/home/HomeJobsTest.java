package com.zenvemex.iycp.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Attachment;
import app.model3.RequestType;
import app.navigation.EventBus;
import app.ui2.Navigator;
import app.ui4.EpisodeDetailFragment;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.ActivityParam;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesContainerFragment;
import com.zenvemex.iycp.presentation.active_episodes_list.view.ActiveEpisodesFragment2;
import com.zenvemex.iycp.presentation.episode_detail.view.FilterEpisodeTypeActivity;
import com.zenvemex.iycp.presentation.episode_list.view.EpisodeListActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;
import com.zenvemex.iycp.presentation.legend.PatientListLegendActivity;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import welroto.ui.WelrotoFragment;

/** Home after a doctor's sign-in, its two tabs, and the lists it leads to, over the stores a doctor's sign-in leaves. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"})
public class HomeJobsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void signIn() throws Exception {
        Launches.checkActivities();
        StoredPatients.storeSignedInDoctor();
    }

    /** The launcher opens home; the episodes tab lists the center's stored areas and opens the first
     *  (rehabilitation), whose patients are a server call; the header offers the user's centers; the
     *  consults tab's list is a server call too. Closing home clears its retained component. */
    @Test
    public void homeShowsTheAreasAndBothTabsAskTheServer() throws Exception {
        Intent intent = Launches.nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = controller.get();

        assertTrue(Dialogs.dialogShown(home.getString(R.string.comm_error_no_connection)));
        Fragment episodes = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(episodes instanceof ActiveEpisodesContainerFragment);
        RecyclerView areas = episodes.getView().findViewById(R.id.recyclerView);
        assertEquals(2, areas.getAdapter().getItemCount());
        assertEquals(2, areas.getChildCount());
        assertTrue(episodes.getChildFragmentManager().findFragmentById(R.id.pager) instanceof ActiveEpisodesFragment2);
        home.findViewById(R.id.header_section).performClick();
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.string.interconsulta);
        assertTrue(Dialogs.dialogShown(home.getString(R.string.iycp_unloaded_data_label)));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WelrotoFragment);
        // Closing the screen clears its retained component through Hilt's retained lifecycle.
        controller.pause().stop().destroy();
    }

    /** An area's legend, opened as the episode screen opens it: the colour section and the patient figures. */
    @Test
    public void theLegendShowsTheAreaSections() throws Exception {
        ComponentActivity host = Launches.host();
        Bundle extras = new Bundle();
        extras.putString(ActivityParam.ACTIVITY_PARAM_2.name(), "Hospitalizacion");
        extras.putString(ActivityParam.ACTIVITY_PARAM_1.name(), "Hospitalizacion");
        new EventBus(new Navigator(host)).openArea(RequestType.AREA, StoredPatients.center(), "b2", "E2", "Hospitalizacion", "H2", extras);
        PatientListLegendActivity legend = Robolectric.buildActivity(PatientListLegendActivity.class, Launches.nextDelivered(host)).setup().get();

        ViewGroup sections = legend.findViewById(R.id.content_layout);
        AppObjects.idleUntil(() -> sections.getChildCount() == 2);
        assertEquals(2, sections.getChildCount());
        // The figures' section: its title, then one row per figure.
        assertEquals(1 + Attachment.values().length, ((ViewGroup) sections.getChildAt(1)).getChildCount());
    }

    /** A patient's episode list, opened by the episode screen's own method (hosted here, as its screen
     *  needs the server): the patient is found and answered, the answered episodes are the list's
     *  rows. Its filter button hands the center on to the episode-type filter. */
    @Test
    @Config(shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
    public void theEpisodeListShowsTheAnsweredEpisodesAndItsFilterGetsTheCenter() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            String episode = StoredPatients.listedPatient("b2", "Eva", "Sanz", "EP-1").replace("\"identifier\":\"b2\"", "\"identifier\":\"EP-1\"");
            backEnd.answer("episodes/patientEpisodes", "[" + episode + "," + episode.replace("EP-1", "EP-2").replace("Hospitalizacion", "Urgencias") + "]");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            EpisodeDetailFragment detail = new EpisodeDetailFragment();
            home.getSupportFragmentManager().beginTransaction().add(detail, "episode")
                    .setMaxLifecycle(detail, Lifecycle.State.CREATED).commitNow();
            detail.showPatientForm(StoredPatients.booking("b2", "Eva", "Sanz"), null, StoredPatients.center());
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(EpisodeListActivity.class.getName(), intent.getComponent().getClassName());
            EpisodeListActivity list = Robolectric.buildActivity(EpisodeListActivity.class, intent).setup().get();

            RecyclerView episodes = list.findViewById(R.id.recycler_view_4);
            AppObjects.idleUntil(() -> episodes.getAdapter() != null && episodes.getAdapter().getItemCount() == 2);
            assertEquals(2, episodes.getAdapter().getItemCount());
            assertTrue(backEnd.bodyOf("episodes/patientEpisodes").contains("\"patientId\":\"b2\""));
            list.findViewById(R.id.filter_icon).performClick();
            Intent filter = shadowOf(list).getNextStartedActivity();
            assertEquals(FilterEpisodeTypeActivity.class.getName(), filter.getComponent().getClassName());
            assertEquals("H2", filter.getStringExtra(ActivityParam.ACTIVITY_PARAM_3.name()));
        }
    }
}
