package app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import app.usecase.AppObjects;
import app.util2.TaskExecutor;

import com.zenvemex.iycp.data.remote_data_source.RemoteRequestSource;

import java.util.Arrays;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The message of the dialog a screen shows once its background work ends (progress dialogs have none). */
public final class Dialogs {

    public static String shownMessage() throws InterruptedException {
        String[] message = {null};
        AppObjects.idleUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            CharSequence text = dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage() : null;
            message[0] = text == null || text.length() == 0 ? null : text.toString();
            return message[0] != null;
        });
        awaitFailureReports();
        return message[0];
    }

    /**
     * The screen's other tasks and the reports of failed requests (each on a thread of its own,
     * reading the package's info) are let finish here, so they do not post their results into the
     * next test, which shares the main looper. A task waiting for its turn wakes every half second,
     * so the work counts as done once nothing has run for longer than that.
     */
    private static void awaitFailureReports() throws InterruptedException {
        long quietSince = System.currentTimeMillis();
        for (int i = 0; i < 150 && System.currentTimeMillis() - quietSince < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            if (backgroundWorkRunning()) {
                quietSince = System.currentTimeMillis();
            }
        }
    }

    /** A task running (not one sleeping while it waits for its turn), or a failure report. */
    private static boolean backgroundWorkRunning() {
        String runner = TaskExecutor.class.getName() + "$TaskRunner";
        return Thread.getAllStackTraces().values().stream().anyMatch(stack -> stack.length > 1
                && !(stack[0].getMethodName().equals("sleep") && stack[1].getClassName().equals(runner))
                && Arrays.stream(stack).anyMatch(frame -> frame.getClassName().equals(runner)
                        || frame.getClassName().equals(RemoteRequestSource.class.getName()) && frame.getMethodName().startsWith("lambda$report")));
    }

    /** Forgets the dialogs shown so far, so the next screen's message is the one read. */
    public static void forget() {
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
    }

    private Dialogs() {
    }
}
