package app.usecase;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.checks.Supplier;
import app.model3.TimeSlot;
import app.repository.AuthLocalDataSource;
import app.util2.TaskExecutor;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The app's own objects, taken from the composition root that the manifest's application builds. */
public final class AppObjects {

    @SuppressWarnings("unchecked")
    public static <T> T get(String name) throws Exception {
        Object root = ((Supplier) RuntimeEnvironment.getApplication()).supply();
        Method method = root.getClass().getDeclaredMethod(name);
        method.setAccessible(true);
        return (T) method.invoke(root);
    }

    /** Stores user "ana"'s session as a login does, updated the given minutes ago. */
    public static void storeSession(long expiresInSeconds, long minutesAgo) throws Exception {
        TimeSlot slot = new TimeSlot();
        slot.setTitleText("token");
        slot.setDescription("refresh");
        slot.setStart(expiresInSeconds);
        slot.setEnd(System.currentTimeMillis() - minutesAgo * 60_000L);
        slot.setKey("ana");
        AppObjects.<AuthLocalDataSource>get("authLocalDataSource").saveAuthData(slot);
    }

    /** Runs the main looper, where the task executor posts results, until done. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits until no task of the app's task executor runs and delivers what they post, so that a
     * screen's late result does not reach a later test.
     */
    public static void awaitBackgroundTasks() throws InterruptedException {
        String runner = TaskExecutor.class.getName() + "$TaskRunner";
        idleUntil(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(frames -> Arrays.stream(frames).anyMatch(frame -> frame.getClassName().equals(runner))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppObjects() {
    }
}
