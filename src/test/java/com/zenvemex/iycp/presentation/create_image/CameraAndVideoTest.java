package com.zenvemex.iycp.presentation.create_image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.camera.CameraFragment;
import app.camera.CaptureFragment;
import app.gallery.upload.MediaUploadQueue;
import app.gallery.upload.MediaUploadQueueFactory;
import app.model3.Booking;
import app.model3.FormField;
import app.model3.PhotoAction;
import app.ui.uploads.UploadListAdapter;
import app.ui2.Navigator;
import app.ui4.EpisodeDetailFragment;
import app.usecase.AppObjects;
import app.usecase.StoredPatients;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The camera screen and the video player, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class CameraAndVideoTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private ComponentActivity caller;
    private FormField center;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void openCaller() {
        caller = Launches.host();
        center = new FormField();
        center.setCode("2");
        center.setMode("hce");
    }

    /** The photo for a path (as the QIS screens ask for one) goes to the plain camera; this device has none. */
    @Test
    public void theCameraForAPhotoFileReportsThatNoCameraStarts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ocr.jpg");

        CameraActionsActivity.launchCamera(caller, Launches.launcher(caller), photo.getAbsolutePath());
        CameraActionsActivity camera = Robolectric.buildActivity(CameraActionsActivity.class, Launches.nextDelivered(caller)).setup().get();
        AppObjects.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.capture_fragment_container) instanceof CameraFragment);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(camera.getString(R.string.login_init_error), shadowOf(error).getMessage().toString());
    }

    /**
     * The episode screen's camera action (its screen hosted in home, as home's episode list hosts
     * it): the patient's case is found at its center, its fresh copy shows in the patient row, and
     * the photo chosen among the types finds that this device has no camera; a petition's photo
     * (onItemUpdated) and a form's (onProgressChanged) open the same photo screen.
     */
    @Test
    public void theEpisodeScreensCameraFindsTheCaseAndReportsThatNoCameraStarts() throws Exception {
        StoredPatients.storeSignedInDoctor();
        Booking listed = StoredPatients.storeHospitalEpisode();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("aggregations%2Fv2%2Fpatient", StoredPatients.patientAnswer());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            EpisodeDetailFragment episode = new EpisodeDetailFragment();
            home.getSupportFragmentManager().beginTransaction().add(episode, "episode").setMaxLifecycle(episode, Lifecycle.State.CREATED).commitNow();

            episode.showImageEditor(listed, listed.getAppointment());
            CameraActionsActivity camera = Robolectric.buildActivity(CameraActionsActivity.class, Launches.nextDelivered(home)).setup().get();

            RadioGroup types = camera.findViewById(R.id.radio_group_2);
            AppObjects.idleUntil(() -> types.getCheckedRadioButtonId() != -1);
            assertEquals("600100200", ((TextView) camera.findViewById(R.id.stateName)).getText().toString());
            camera.findViewById(R.id.radio_button2).performClick();

            assertPhotoScreen(camera);
            assertTrue(backEnd.last("aggregations%2Fv2%2Fpatient").getPath().endsWith("%2FH2%2Fnhc-b2"));
            ActivityNavigatorImpl navigator = new ActivityNavigatorImpl(home, new Navigator(home));
            navigator.onItemUpdated(listed, listed.getAppointment(), "P-7", "Herida", true);
            assertPhotoScreen(Robolectric.buildActivity(CameraActionsActivity.class, Launches.nextDelivered(home)).setup().get());
            navigator.onProgressChanged(listed.getKey2(), listed.getAppointment().getName(), listed.getId(), listed.getAppointment().getCode(), PhotoAction.CREATE_PHOTO, Launches.launcher(home));
            assertPhotoScreen(Robolectric.buildActivity(CameraActionsActivity.class, Launches.nextDelivered(home)).setup().get());
        }
    }

    /** The photo screen: no camera starts on this device, and the caption input waits empty (no note given). */
    private static void assertPhotoScreen(CameraActionsActivity camera) throws InterruptedException {
        assertEquals(camera.getString(R.string.login_init_error), Dialogs.dialogMessageOn(camera));
        assertTrue(camera.getSupportFragmentManager().findFragmentById(R.id.capture_fragment_container) instanceof CaptureFragment);
        assertEquals("", ((TextView) camera.findViewById(R.id.input)).getText().toString());
    }

    /**
     * A queued photo's upload starts under a new id (its worker thread's): the uploads list moves its
     * row to that id, so the restart and the progress that follow reach that row.
     */
    @Test
    public void anUploadsRowFollowsItsUploadWhenItStartsUnderANewId() {
        MediaUploadQueue queue = MediaUploadQueueFactory.create(null, null, new TaskExecutor(null, Thread::new), null, null, null, null, null);
        queue.addFile(center, new Booking(), "Herida", "photo.jpg", "image/jpeg", "", new ArrayList(), new HashMap(), null);
        UploadListAdapter rows = new UploadListAdapter(null, 0xff2e7d32, queue, center);
        List<Integer> changed = new ArrayList<>();
        rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                changed.add(positionStart);
            }
        });

        rows.moveItem(MediaUploadQueue.MediaType2.PHOTO, 42L, 0L);
        rows.notifyProgress(42L, 50);

        assertEquals(Arrays.asList(0, 0), changed);
    }

    @Test
    public void aRecordedVideoPlaysFromItsFile() {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "videos/visita.mp4");

        new ActivityNavigatorImpl(caller, new Navigator(caller)).onPermissionChanged(video.getAbsolutePath(), 0xff2e7d32, center);
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, Launches.nextDelivered(caller)).setup().get();

        VideoView view = player.findViewById(R.id.video_view);
        assertEquals("file://" + video.getAbsolutePath(), shadowOf(view).getVideoURIString());
        // The bars keep the colour the camera screen passed.
        assertEquals(0xff2e7d32, player.getWindow().getStatusBarColor());
    }
}
