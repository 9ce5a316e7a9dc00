/*
 * Reports send and receive progress. Each default method forwards to a static twin in
 * DefaultImpls, which receives this callback and writes a log line through
 * SystemUtils.Companion.logWithContext, so implementers override only what they need.
 * onReceiveProgressUpdate has no default, so every implementer must supply it.
 */
package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

public interface ProgressCallback {
    public default void onSendProgressUpdate(int step, int totalSteps) { DefaultImpls.onSendProgressUpdate(this, step, totalSteps); }
    public default void onSendProgressCompleted() { DefaultImpls.onSendProgressCompleted(this); }
    public default void onSendProgressError(String errorMsg) { DefaultImpls.onSendProgressError(this, errorMsg); }
    /**
     * This is the only abstract method, so a lambda can implement ProgressCallback, and the other
     * five then fall back to the logging defaults.
     */
    public void onReceiveProgressUpdate(int step, int totalSteps);
    public default void onReceiveProgressCompleted() { DefaultImpls.onReceiveProgressCompleted(this); }
    public default void onReceiveProgressError(String errorMsg) { DefaultImpls.onReceiveProgressError(this, errorMsg); }

    public final class DefaultImpls {
        public static void onReceiveProgressCompleted(ProgressCallback progressCallback) {
            SystemUtils.Companion.logWithContext(Application.GBF(""), false, null);
        }

        public static void onReceiveProgressError(ProgressCallback progressCallback, String errorMsg) {
            SystemUtils.Companion.logWithContext(Application.GBF("") + errorMsg, false, null);
        }

        public static void onSendProgressCompleted(ProgressCallback progressCallback) {
            SystemUtils.Companion.logWithContext(Application.GBF(""), false, null);
        }

        public static void onSendProgressError(ProgressCallback progressCallback, String errorMsg) {
            SystemUtils.Companion.logWithContext(Application.GBF("") + errorMsg, false, null);
        }

        public static void onSendProgressUpdate(ProgressCallback progressCallback, int step, int totalSteps) {
            // Builds the log text by joining step and totalSteps with strings from
            // Application.GBF; for example, step 3 of 10 places 3 and then 10 into the message.
            SystemUtils.Companion.logWithContext(Application.GBF("") + step + Application.GBF("") + totalSteps, false, null);
        }
    }
}
