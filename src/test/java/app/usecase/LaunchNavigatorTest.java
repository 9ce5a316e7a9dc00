package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.events.AnalyticsTracker;
import app.prescription.ExpiryTracker;
import app.prescription.PreferencesStore;
import app.repository.AuthLocalDataSource;

import com.zenvemex.iycp.presentation.launcher.LaunchPresenter.LaunchView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keystore.AndroidKeyStoreStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-screen decision, over the real session store, white-list flag and local data clearer.
 *  Local data counts as cleared when the areas timestamp marked before launch is gone. */
@RunWith(RobolectricTestRunner.class)
public class LaunchNavigatorTest {
    private final List<String> opened = Collections.synchronizedList(new ArrayList<>());
    private AuthLocalDataSource session;
    private ExpiryTracker expiry;

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void markLocalData() throws Exception {
        session = AppObjects.get("authLocalDataSource");
        expiry = AppObjects.get("expiryTracker");
        expiry.markAreasNow();
    }

    private void register() throws Exception {
        AppObjects.<AnalyticsTracker>get("whitelistRegistrar").reset();
    }

    private void storeSession(long minutesAgo) throws Exception {
        AppObjects.storeSession(3600, minutesAgo);
    }

    private String launch(boolean debuggable, String key) throws Exception {
        LaunchView view = (LaunchView) Proxy.newProxyInstance(LaunchView.class.getClassLoader(),
                new Class<?>[]{LaunchView.class}, (proxy, method, args) ->
                        method.getName().equals("isDebuggable") ? debuggable : method.getName().equals("isSignatureValid"));
        LaunchNavigator navigator = AppObjects.get("launchNavigator");
        navigator.navigate(view, key, new LaunchNavigator.NavigationTarget() {
            public void onUnsupported() { opened.add("unsupported"); }
            public void openHome(boolean recovered, boolean recoveryFailed) { opened.add("home " + recovered + " " + recoveryFailed); }
            public void openLogin() { opened.add("login"); }
            public void openWhitelist() { opened.add("whitelist"); }
        });
        AppObjects.idleUntil(() -> !opened.isEmpty());
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, opened.size());
        return opened.get(0);
    }

    @Test
    public void unsupportedDeviceOpensNoScreenAndKeepsLocalData() throws Exception {
        register();
        storeSession(0);
        assertEquals("unsupported", launch(true, null));
        assertFalse(expiry.isAreasExpired());
    }

    @Test
    public void unregisteredDeviceClearsLocalDataThenOpensTheWhiteList() throws Exception {
        storeSession(0);
        assertEquals("whitelist", launch(false, null));
        assertTrue(expiry.isAreasExpired());
        assertNull(session.getAuthData());
    }

    @Test
    public void noStoredSessionOpensLoginWithoutClearing() throws Exception {
        register();
        assertEquals("login", launch(false, null));
        assertFalse(expiry.isAreasExpired());
    }

    @Test
    public void expiredSessionIsClearedBeforeLogin() throws Exception {
        register();
        storeSession(120);
        assertEquals("login", launch(false, null));
        assertTrue(expiry.isAreasExpired());
        assertNull(session.getAuthData());
    }

    @Test
    public void unreadableSessionIsClearedBeforeLogin() throws Exception {
        register();
        PreferencesStore prefs = AppObjects.get("preferencesStore");
        prefs.putString("AuthDataTable", "access_token", "plain");
        prefs.putString("AuthDataTable", "user_name", "plain");
        prefs.putInt("AuthDataTable", "column1", 2);
        assertEquals("login", launch(false, null));
        assertTrue(expiry.isAreasExpired());
    }

    @Test
    public void liveSessionOpensHomeKeepingItsData() throws Exception {
        register();
        storeSession(0);
        assertEquals("home false false", launch(false, null));
        assertFalse(expiry.isAreasExpired());
        assertEquals("ana", session.getUserName());
    }

    @Test
    public void unknownCenterKeyIsLookedUpLocallyAndLeavesTheSelectionUnsaved() throws Exception {
        register();
        storeSession(0);
        assertEquals("home true false", launch(false, "C9"));
        assertNull(AppObjects.<app.repository.CenterPreferences>get("centerPreferences").getSavedCenterId());
    }
}
