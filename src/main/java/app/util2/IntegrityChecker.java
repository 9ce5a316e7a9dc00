/*
 * Runs three environment checks (listening sockets, installed packages and the current call stack)
 * and reports a hit by throwing RuntimeException. verify runs them once on the calling thread and,
 * when they pass, starts a loop on a Handler that reruns them every intervalMillis. runScheduled
 * reposts itself after each clean run, and when a check throws it cancels the loop and rethrows.
 * pendingCheck holds the one posted Runnable, so schedule and cancelSchedule can replace or remove
 * it. The Handler takes the looper of the thread that builds this object.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.google.firebase.f_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.model3.TimeSpan;

public class IntegrityChecker {
    private final long intervalMillis = TimeSpan.SECOND_10.getMillis();
    private final Context context;
    private final Handler handler;
    private Runnable pendingCheck;

    public IntegrityChecker(Context context) {
        this.context = context;
        this.handler = new Handler();
    }

    /**
     * Runs netstat -ltp through su with stderr merged into stdout and looks for any signature in
     * each line, ignoring case. An IOException, for example when su is absent, is swallowed and
     * the check passes. The break leaves only the signature loop, so every line is still read.
     */
    private void checkFridaProcess() {
        String[] signatures = {"frida", "27042", "4444"};
        boolean detected = false;
        Process process = null;

        try {
            ProcessBuilder builder = new ProcessBuilder("su", "-c", "/system/bin/netstat", "-ltp");
            builder.redirectErrorStream(true);
            process = builder.start();
            // Closing the process input signals end of input to the command.
            process.getOutputStream().close();

            try (BufferedReader streamReader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String buffer = streamReader.readLine(); buffer != null; buffer = streamReader.readLine()) {
                    for (String signature : signatures) {
                        if (buffer.toLowerCase().contains(signature.toLowerCase())) {
                            detected = true;
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            // noop
        } finally {
            if (process != null) {
                // The process is destroyed whether or not reading succeeded.
                process.destroy();
            }
        }

        if (detected) {
            throw new RuntimeException("Found frida attached");
        }
    }

    /**
     * Reposts only after a clean run, so a hit stops the periodic loop.
     */
    private void runScheduled() {
        try {
            runChecks();
            schedule();
        } catch (Exception e) {
            cancelSchedule();
            throw e;
        }
    }

    private void checkXposedPackages() {
        for (ApplicationInfo appInfo : context.getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (appInfo.packageName.equals("de.robv.android.xposed.installer") ||
                    (appInfo.packageName.equals("com.saurik.substrate"))) {
                throw new RuntimeException("Found xposed or substrate package");
            }
        }
    }

    /**
     * Throws and catches an exception only to capture the current stack. A hit is either the same
     * class name seen twice or either of two hook class names appearing.
     */
    private void checkStackTrace() {
        boolean detected = false;

        try {
            throw new Exception("detecting injected code by trace");
        } catch (Exception e) {
            int count = 0;

            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    count++;

                    if (count == 2) {
                        detected = true;
                    }
                }

                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2") || stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge")) {
                    detected = true;
                }
            }

            if (detected) {
                throw new RuntimeException("Found xposed or substrate on stacktrace");
            }
        }
    }

    private void runChecks() {
        checkFridaProcess();
        checkXposedPackages();
        checkStackTrace();
    }

    /**
     * On a hit it calls f_2.q with the context, waits two seconds, ignoring any interrupt, and
     * then rethrows the original exception; on success it starts the periodic loop.
     */
    public void verify() {
        try {
            runChecks();
        } catch (RuntimeException e) {
            f_2.q(context);

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e2) {
                // noop
            }

            throw e;
        }

        schedule();
    }

    public void schedule() {
        // Cancelling first keeps at most one pending check, however often schedule is called.
        cancelSchedule();

        pendingCheck = () -> runScheduled();
        handler.postDelayed(pendingCheck, intervalMillis);
    }

    public void cancelSchedule() {
        // pendingCheck is not cleared, so repeated cancels are harmless.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
    }
}
