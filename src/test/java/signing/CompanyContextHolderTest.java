package signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.mobile.signengine.comm.helpers.callbacks.GetCompanyContextCallback;
import com.mobile.signengine.model.SignEngineCredentials;
import com.mobile.signengine.ui.helpers.Dialogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Asking the engine for the company context with no network ends in the network-error callback;
 *  the credentials it is asked with, and the progress the engine shows meanwhile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompanyContextHolderTest {

    @Test
    public void withoutNetworkTheCallerIsToldOfANetworkError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        List<String> calls = new ArrayList<>();
        CompanyContextHolder.initialize(context);
        CompanyContextHolder.instance.getCompanyContextAsync(new SignEngineCredentials("company", "user", "secret"), new GetCompanyContextCallback() {
            public void onGetCompanyContextOKOfflineSignaturesSyncPending() { calls.add("pending"); }
            public void onGetCompanyContextOK() { calls.add("ok"); }
            public void onGetCompanyContextError(String errorMsg) { calls.add("error"); }
            public void onGetCompanyContextNetworkError() { calls.add("network"); }
        }, false);
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("[network]", calls.toString());
    }

    @Test
    public void twoUsersOfOneCompanyAreNotTheSameCredentials() {
        SignEngineCredentials ana = new SignEngineCredentials("company", "ana", "secret");
        assertFalse(ana.equals(new SignEngineCredentials("company", "luis", "secret")));
        assertTrue(ana.equals(new SignEngineCredentials("company", "ana", "secret")));
    }

    @Test
    public void aTimedProgressShowsItsTextThenHides() {
        AndroidKeyStoreStandIn.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Dialogger(activity).showTimedProgress("Signing", "Please wait", 2);
        ShadowLooper.idleMainLooper();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Signing", shadowOf(dialog).getTitle().toString());
        assertEquals("Please wait", shadowOf(dialog).getMessage().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }
}
