/*
 * Static info and error logging calls, each taking a tag and message.
 */
package app.ui;

public abstract class AnalyticsLogger {
    public static void logInfo(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }
}
