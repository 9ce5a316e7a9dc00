/*
 * A lazily created singleton logger; only warnings reach the Android log, under one fixed tag, and
 * the other levels drop their message.
 */
package perf.log;

import android.util.Log;

class PerformanceLogger {
    private static PerformanceLogger instance;

    private PerformanceLogger() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PerformanceLogger getInstance() {
        if (instance == null) {
            instance = new PerformanceLogger();
        }

        return instance;
    }

    void logVerbose(String message) {
    }

    void logDebug(String message) {
    }

    void logInfo(String message) {
    }

    void logWarning(String message) {
        Log.w("FirebasePerformance", message);
    }
}
