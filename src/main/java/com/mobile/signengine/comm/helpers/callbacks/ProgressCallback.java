package com.mobile.signengine.comm.helpers.callbacks;

import com.mobile.signengine.Application;
import com.welrotix.utilities.SystemUtils;

public interface ProgressCallback {
    public void onSendProgressUpdate(int step, int totalSteps);
    public void onSendProgressCompleted();
    public void onSendProgressError(String errorMsg);
    public void onReceiveProgressUpdate(int step, int totalSteps);
    public void onReceiveProgressCompleted();
    public void onReceiveProgressError(String errorMsg);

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
            SystemUtils.Companion.logWithContext(Application.GBF("") + step + Application.GBF("") + totalSteps, false, null);
        }
    }
}
