package com.zenvemex.iycp.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.android.ActivityNavigatorImpl;
import app.android.Dialogs;
import app.android.Launches;
import app.model3.Dimensions;
import app.model3.ErrorCode;
import app.model3.FormField;
import app.model3.TypedValue2;
import app.repository.CenterPreferences;
import app.ui2.Navigator;
import app.usecase.AppObjects;
import app.usecase.LoginUseCase;

import com.zenvemex.iycp.R;
import com.zenvemex.iycp.presentation.demo_news.view.NewsActivity;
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

/** Sign-in, on the screen the launcher opens for a registered device with no session. */
@RunWith(RobolectricTestRunner.class)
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

    /** Another user's first step is the account check, a server call. */
    @Test
    public void anotherUserReachesTheSignInCall() throws Exception {
        LoginActivity screen = openFromLauncher("ana", "secret");
        assertEquals(screen.getString(R.string.comm_error_no_connection), Dialogs.shownMessage());
    }

    /** The sign-in call itself, with a chosen center: the center is kept, the call ends offline. */
    @Test
    public void theSignInCallKeepsTheCenterAndEndsOffline() throws Exception {
        FormField center = new FormField();
        center.setCode("C2");
        center.setDescription("Hospital Sur");
        center.setMode("hce");
        TypedValue2[] error = {null};
        AppObjects.<LoginUseCase>get("loginUseCase").login("ana", "secret", center, new LoginUseCase.LoginCallback() {
            public void onSuccess(Object result) { }
            public void onError(TypedValue2 result) { error[0] = result; }
            public void onDemoError() { }
            public void onDemoSuccess() { }
        });
        AppObjects.idleUntil(() -> error[0] != null);
        assertEquals(ErrorCode.CONNECTION_ERROR, error[0].getType());
        assertEquals("C2", AppObjects.<CenterPreferences>get("centerPreferences").getSavedCenterId());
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
