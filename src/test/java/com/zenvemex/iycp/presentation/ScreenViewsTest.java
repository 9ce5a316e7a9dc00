package com.zenvemex.iycp.presentation;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.android.Launches;
import app.usecase.AppObjects;

import keystore.AndroidKeyStoreStandIn;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens every screen of the manifest as a bare intent would. A screen may stop where it reads its
 * extras, but not before, on a view its layout lacks or holds under another class or parent.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenViewsTest {

    @Rule
    public final TestRule backgroundTasks = AppObjects.awaitingBackgroundTasks();

    private static final Pattern NULL_RECEIVER = Pattern.compile("^Cannot invoke \"([\\w.$]+)\\.\\w+\\(");
    private static final Pattern CAST_TARGET = Pattern.compile("cannot be cast to class ([\\w.$]+)");

    @BeforeClass
    public static void installDeviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void noScreenStopsOnAMissingOrMistypedView() throws Exception {
        Launches.checkActivities();
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)
                .activities;
        List<String> failures = new ArrayList<>();
        for (ActivityInfo screen : screens) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(screen.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException leftOutOfTheBuild) {
                continue;
            }
            try {
                Robolectric.buildActivity(type, new Intent()).setup();
            } catch (RuntimeException | LinkageError e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                if (isAboutAView(cause)) failures.add(screen.name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** A binding's or a fragment's missing view, a null view used, or a cast to a view or its params. */
    private static boolean isAboutAView(Throwable cause) {
        String message = String.valueOf(cause.getMessage());
        if (message.startsWith("Missing required view") || message.startsWith("No view found for id")) {
            return true;
        }
        Matcher matcher = cause instanceof NullPointerException ? NULL_RECEIVER.matcher(message)
                : cause instanceof ClassCastException ? CAST_TARGET.matcher(message) : null;
        if (matcher == null || !matcher.find()) return false;
        try {
            Class<?> type = Class.forName(matcher.group(1), false, ScreenViewsTest.class.getClassLoader());
            return View.class.isAssignableFrom(type) || ViewGroup.LayoutParams.class.isAssignableFrom(type);
        } catch (ClassNotFoundException javaLangName) {
            return false;
        }
    }
}
