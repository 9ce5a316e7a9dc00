/*
 * Throttles a biometric prompt by storing in PreferencesStore when it was last asked and treating
 * it as due once more than a fixed interval has passed. markPromptAsked records the current clock
 * time, and isPromptDue compares the clock against that stored value.
 */
package app.repository;

import app.model3.TimeSpan;
import app.prescription.PreferencesStore;
import app.prescription.StorageKey;

import java.util.Calendar;

public class BiometricPromptTimer {
    private final PreferencesStore store;

    BiometricPromptTimer(PreferencesStore store) {
        this.store = store;
    }

    private long readLastAskedTime() {
        return store.getLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_LAST_ASKED_FOR_BIOMETRICS.toString());
    }

    private void writeLastAskedTime(long time) {
        store.putLong(StorageKey.FILE_NAME.toString(), StorageKey.FIELD_LAST_ASKED_FOR_BIOMETRICS.toString(), time);
    }

    /**
     * Uses a strict greater-than, so an elapsed time exactly equal to TimeSpan.MINUTES_5 is not
     * yet due.
     */
    public boolean isPromptDue() {
        long lastRequest = readLastAskedTime();
        return (Calendar.getInstance().getTimeInMillis() - lastRequest > TimeSpan.MINUTES_5.getMillis());
    }

    public void markPromptAsked() {
        writeLastAskedTime(Calendar.getInstance().getTimeInMillis());
    }
}
