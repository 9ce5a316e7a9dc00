package app.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.usecase.AppObjects;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A caller's side of a screen start: a host activity with activity checking on, as on a device
 * where an undeclared screen does not start, and the started intent as another process gets it.
 */
public final class Launches {

    /** Turns activity checking on: starting a screen the manifest does not declare fails. */
    public static void checkActivities() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    public static ComponentActivity host() {
        checkActivities();
        return Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    public static ActivityResultLauncher<Intent> launcher(ComponentActivity host) {
        return host.getActivityResultRegistry().register("test", new ActivityResultContracts.StartActivityForResult(), result -> { });
    }

    /** The next intent the caller starts, once its background work has started it. */
    public static Intent nextStarted(Activity caller) throws InterruptedException {
        Intent[] next = {null};
        AppObjects.idleUntil(() -> (next[0] = shadowOf(caller).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The host's next started intent, written to a parcel and read back, as the system delivers it. */
    public static Intent nextDelivered(Activity host) {
        Intent sent = shadowOf(host).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        delivered.setExtrasClassLoader(Launches.class.getClassLoader());
        return delivered;
    }

    /** The host's next screen, opened, recreated as a turn of the phone recreates it, then paused: the given view is there again. */
    public static <T extends Activity> void turnedWithThePhone(Activity host, Class<T> screen, int viewId) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(screen, nextDelivered(host)).setup();
        AppObjects.awaitBackgroundTasks();
        controller.recreate();
        assertNotNull(screen.getSimpleName(), controller.get().findViewById(viewId));
        controller.pause();
    }

    private Launches() {
    }
}
