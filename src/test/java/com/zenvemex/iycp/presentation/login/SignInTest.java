package com.zenvemex.iycp.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.BackEnd;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Dimensions;
import app.model3.FormField;
import app.repository.CenterPreferences;
import app.repository.PreferenceSessionStore;
import app.repository.SettingsRepository;
import app.ui2.Navigator;
import app.usecase.AppObjects;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.demo_news.view.NewsActivity;
import com.zenvemex.iycp.presentation.home.view.HomeActivity;
import com.zenvemex.iycp.presentation.launcher.LauncherActivity;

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

/** Sign-in, on the screen the launcher opens for a registered device with no session. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.zenvemex.iycp.data.remote_data_source", "app.ui"},
        shadows = {BackEnd.Online.class, BackEnd.ToServer.class})
public class SignInTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Before
    public void registerDevice() throws Exception {
        Launches.checkActivities();
        AppObjects.registerDevice();
    }

    private static LoginActivity openFromLauncher(String user, String password) throws Exception {
        Intent intent = Launches.nextStarted(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // A supported device: the "device not supported" dialog stays closed.
        assertTrue(Dialogs.shownOn(screen).isEmpty());
        // The sign-in's own layout, not the discharge form's.
        assertNull(screen.findViewById(R.id.radioGroup));
        ((EditText) screen.findViewById(R.id.name_input)).setText(user);
        ((EditText) screen.findViewById(R.id.email_input)).setText(password);
        return screen;
    }

    @Test
    public void theDemoUserOpensTheNews() throws Exception {
        LoginActivity screen = openFromLauncher("google.reviewer", "DEMO_PASSWORD");
        screen.findViewById(R.id.cancel_button).performClick();
        Intent next = Launches.nextStarted(screen);
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(NewsActivity.class, next).setup();
    }

    /**
     * Another user signs in with the back end answering: the account check offers the user's
     * centers (the default one chosen), the token request carries the chosen center, the user's
     * info, settings and scribe flag are read, and once the PIN offer is declined home opens and
     * checks for updates with the app's version.
     */
    @Test
    public void anotherUserSignsInAndReachesHome() throws Exception {
        try (BackEnd backEnd = BackEnd.start()) {
            backEnd.answer("-197785238020432", "{}");
            backEnd.answer("whitelist%2Fcenter", json("[{'id':'C1','name':'Hospital Norte','abbreviation':'HN','externalId':'E1','defaulCenter':false,'urlTag':'c3','host':'norte'},"
                    + "{'id':'C2','name':'Hospital Sur','abbreviation':'HS','externalId':'E2','defaulCenter':false,'urlTag':'c3','host':'sur'}]"));
            backEnd.answer("usercenter", json("[{'centerId':'C1','centerName':'Hospital Norte','centerAbbreviation':'HN','centerExternalId':'E1','defaulCenter':false,'urlTag':'c3'},"
                    + "{'centerId':'C2','centerName':'Hospital Sur','centerAbbreviation':'HS','centerExternalId':'E2','defaulCenter':true,'urlTag':'c3'}]"));
            backEnd.answer("/token", json("{'access_token':'tk1','refresh_token':'rf1','expires_in':3600}"));
            backEnd.answer("userinfo", json("{'BriefinfoAgg':{'id':'D7','username':'ana','rol':'Medico','name':'Ana','lastName1':'Ruiz','lastName2':'Gil','email':'ana@sur.example'},"
                    + "'SectionsByDoctoragg':[{'id':'S1','name':'Cardiologia','workstation':'W1','default':true},{'id':'S2','name':'Neumologia','workstation':'W2','default':false}],"
                    + "'ServicesByDoctorAgg':[{'id':'V1','name':'Cardiologia','abbr':'CAR','externalId':'X1'},{'id':'V2','name':'Neumologia','abbr':'NML','externalId':'X2'}]}"));
            backEnd.answer("subcribeddevice", "{}");
            backEnd.answer("presentation%2Fconfiguration", json("[{'key':'MilisegundosValidezLoginAcciones','value':'600000'},{'key':'MaxFotos','value':'5'}]"));
            backEnd.answer("scribeSettings", json("{'scribeIA':true}"));
            LoginActivity screen = openFromLauncher("ana", "secret");
            View signIn = screen.findViewById(R.id.cancel_button);
            AppObjects.idleUntil(() -> backEnd.last("usercenter") != null);
            AppObjects.idleUntil(signIn::isEnabled);
            Spinner centers = screen.findViewById(R.id.category_spinner);
            assertEquals(2, centers.getCount());
            assertEquals("Hospital Norte", ((FormField) centers.getItemAtPosition(0)).getName());
            assertEquals("Hospital Sur", ((TextView) centers.getSelectedView()).getText().toString());

            assertTrue(signIn.isShown());
            signIn.performClick();
            // The offer to keep a PIN for this new user, declined.
            Dialog[] pinOffer = {null};
            AppObjects.idleUntil(() -> (pinOffer[0] = Dialogs.shownOn(screen).stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.negativeButton) != null).findFirst().orElse(null)) != null);
            pinOffer[0].findViewById(R.id.negativeButton).performClick();
            Intent home = Launches.nextStarted(screen);
            assertEquals("centerId=QzI%3D&password=c2VjcmV0&grant_type=password&username=YW5h", backEnd.bodyOf("/token"));
            assertEquals("C2", AppObjects.<CenterPreferences>get("centerPreferences").getSavedCenterId());
            // The doctor's info, kept as the session under the center's external id.
            PreferenceSessionStore sessions = AppObjects.get("preferenceSessionStore");
            assertEquals("ana@sur.example", AppObjects.offMain(() -> sessions.getSession("E2")).getDepartment());
            assertEquals(600000L, AppObjects.<SettingsRepository>get("settingsRepository").getCacheAge("E2"));
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            Robolectric.buildActivity(HomeActivity.class, home).setup();
            AppObjects.idleUntil(() -> backEnd.last("application%2Fversion") != null);
            assertTrue(backEnd.last("application%2Fversion").getPath().endsWith("Mobility%2F1.0%2FAndroid"));
        }
    }

    private static String json(String singleQuoted) {
        return singleQuoted.replace('\'', '"');
    }

    /** The navigator's openWebView, on a device where the microphone and camera are granted: the
     *  page, which needs them, loads under the title the screen falls back to. */
    @Test
    public void theWebViewOpensItsPage() throws Exception {
        ComponentActivity host = Launches.host();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        new ActivityNavigatorImpl(host, new Navigator(host)).openWebView("https://portal.example/citas", new Dimensions(0xff336699, 0xffffffff));
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, Launches.nextDelivered(host)).setup().get();
        WebView page = screen.findViewById(R.id.included_view_3);
        assertEquals("https://portal.example/citas", shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(screen).getLastRequestedPermission());
        TextView title = screen.findViewById(R.id.web_view_toolbar).findViewById(R.id.title_12);
        assertEquals(screen.getString(R.string.appointments_title), title.getText().toString());
    }
}
