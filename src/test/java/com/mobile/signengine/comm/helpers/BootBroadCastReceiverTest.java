package com.mobile.signengine.comm.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mobile.signengine.model.RespuestaClausula;

import keystore.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device's start reaches the sign engine's receiver that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class BootBroadCastReceiverTest {

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void theDevicesStartStartsTheSyncService() {
        Application application = RuntimeEnvironment.getApplication();

        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SyncService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());
    }

    /** A clause sync turned away while another sync runs leaves a later one, with nothing pending, to complete. */
    @Test
    public void aClauseSyncAfterATurnedAwayOneCompletes() {
        List<String> outcomes = new ArrayList<>();
        SyncOfflineClausesCallback callback = new SyncOfflineClausesCallback() {
            @Override public void onSyncClauseOK(RespuestaClausula clausula) { }
            @Override public void onSyncClauseError(RespuestaClausula clausula, String message) { }
            @Override public void onSyncClausesCompleted() { outcomes.add("completed"); }
            @Override public void onSyncClausesError(String message) { outcomes.add("error"); }
        };
        SyncClausesService service = new SyncClausesService(RuntimeEnvironment.getApplication());
        SyncOfflineDataService.Companion.checkIfCanSync();
        service.synchronize(callback, false);
        SyncOfflineDataService.Companion.allowSync();

        service.synchronize(callback, false);

        assertEquals(Arrays.asList("error", "completed"), outcomes);
    }
}
