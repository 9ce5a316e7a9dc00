/*
 * Facade over two local stores and one remote fetcher. UserPreferences holds most flags, strings,
 * timestamps and counters, and PreferenceFlagStore holds per-form values and flags.
 * RemoteMapFetcher supplies options, which restoreSession copies into UserPreferences. Most
 * methods forward to a single store call, and the public names do not always match the store
 * method they reach, so check the delegate before changing behavior.
 */
package app.repository;

import app.model3.Department;
import app.model3.FormField;
import app.model3.PhotoAction;
import app.model3.TimeSpan;
import app.model3.ViewMode;

import com.zenvemex.iycp.domain.model.DataSourceException;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class SettingsRepository {
    private final PreferenceFlagStore preferences;
    private final UserPreferences settingsStore;
    private final RemoteMapFetcher mapFetcher;

    SettingsRepository(PreferenceFlagStore preferences, UserPreferences settingsStore, RemoteMapFetcher mapFetcher) {
        this.preferences = preferences;
        this.settingsStore = settingsStore;
        this.mapFetcher = mapFetcher;
    }

    public void setNotifyEnabled(String key, boolean value) {
        settingsStore.setConsentFlag(key, value);
    }

    public void setSyncEnabled(String key, boolean value) {
        settingsStore.setLoginFlag(key, value);
    }

    public void setAccountName(String name, String value) {
        settingsStore.saveSessionString(name, value);
    }

    public void setAutoLogin(String key, boolean value) {
        settingsStore.setPinFlag(key, value);
    }

    public void setLastSyncTime(Calendar value) {
        settingsStore.saveSessionTimestamp(value);
    }

    public void setServerUrl(String key, String value) {
        settingsStore.saveUserTimestamp(key, value);
    }

    public void setFirstRun(boolean value) {
        settingsStore.setUserFlag(value);
    }

    public void setHintShown(String key, boolean value) {
        settingsStore.setSessionFlagWithSuffix(key, value);
    }

    public void setMigrated(String key, boolean value) {
        settingsStore.setSessionFlagWithPrefix(key, value);
    }

    /**
     * Clearing the flag also records a session timestamp for that user; setting it leaves
     * timestamps untouched.
     */
    public void setLoggedIn(String username, boolean value) {
        settingsStore.setSecondaryFlag(username, value);
        if (!value) {
            settingsStore.saveSessionTimestampForKey(username);
        }
    }

    public void setDarkMode(String key, boolean value) {
        settingsStore.setSessionFlag(key, value);
    }

    public void setLocked(String key, boolean value) {
        settingsStore.setPlainSessionFlag(key, value);
    }

    public void setSessionState(String username, String key, Department.PatientType value) {
        settingsStore.saveItemName(username, key, value);
    }

    public void setUserProfile(ViewMode userType) {
        settingsStore.saveAnalyticsHistoryMode(userType);
    }

    /**
     * Its only effect is the markPinPromptAsked call on the user store.
     */
    public void clearAll() {
        settingsStore.markPinPromptAsked();
    }

    /**
     * Calls resetValue on the form flag store, while removeCredentials calls setValue and
     * storeSecret calls removeValue, so the pairing goes by delegate, not by name.
     */
    public void storeCredentials(FormField formId, String value) {
        preferences.resetValue(formId, value);
    }

    public boolean isDismissed(String key) {
        return settingsStore.isSessionFlagSet(key);
    }

    public boolean isAccountValid(FormField formId) {
        return preferences.isFlagSet(formId);
    }

    public void removeSetting(String key) {
        settingsStore.removeSessionKeys(key);
    }

    public void clearSession() {
        settingsStore.removeSessionEntries();
    }

    public void removeCredentials(FormField formId, String value) {
        preferences.setValue(formId, value);
    }

    public List getRecentItems(String key) {
        return settingsStore.getOrderedTypes(key);
    }

    public boolean isCached(String key) {
        return settingsStore.isSecondarySessionFlagEnabled(key);
    }

    public boolean isMigrated(String key) {
        return settingsStore.hasSessionFlag17(key);
    }

    public String getServerUrl(String key) {
        return settingsStore.getStringPreference(key);
    }

    public Calendar getLastSyncTime() {
        return settingsStore.getLastSessionCalendar();
    }

    public long getElapsedTime(String key, String field) {
        return settingsStore.getUserTimestamp(key, field);
    }

    public boolean isOnline() {
        return settingsStore.isUserFlagSet();
    }

    public boolean isDarkMode(String key) {
        return settingsStore.shouldRefreshSession(key);
    }

    public Department.PatientType getSessionState(String username, String key) {
        return settingsStore.getHistoryItem(username, key);
    }

    public ViewMode getUserProfile() {
        return settingsStore.getAnalyticsHistoryMode();
    }

    public long getCacheAge(String key) {
        return settingsStore.getValidityMillis(key);
    }

    /**
     * Reports isPinPromptAsked, the flag that clearAll marks.
     */
    public boolean hasPendingSync() {
        return settingsStore.isPinPromptAsked();
    }

    /**
     * Calls incrementCounter on the user store for the key and the action.
     */
    public void putObject(String key, PhotoAction value) {
        settingsStore.incrementCounter(key, value);
    }

    public Boolean getNotifyEnabled(String key) {
        return settingsStore.isConfirmedSessionFlag(key);
    }

    public boolean isAutoLogin(String key) {
        return settingsStore.isRecordedFlag(key);
    }

    public boolean isSyncLocked(String key) {
        return settingsStore.isLoginFlagSet(key);
    }

    /**
     * A stored age of 0 means none was set, so the window falls back to TimeSpan.MINUTES_5. Expiry
     * is strict: with a 60000 ms window, a last sync 60000 ms ago is still valid, and one 60001 ms
     * ago is expired.
     */
    public boolean isExpired(String key) {
        long synchronizationTime = getCacheAge(key);
        synchronizationTime = synchronizationTime == 0 ? TimeSpan.MINUTES_5.getMillis() : synchronizationTime;
        return Calendar.getInstance().getTimeInMillis() - getLastSyncTime().getTimeInMillis() > synchronizationTime;
    }

    /**
     * The remote map is fetched first, so a DataSourceException leaves the stored options
     * unchanged.
     */
    public void restoreSession(FormField formId) throws DataSourceException {
        Map options = mapFetcher.getMap(formId);
        settingsStore.saveUserOptions(options);
    }

    public void storeSecret(FormField formId, String value) {
        preferences.removeValue(formId, value);
    }

    public boolean isLocked(String key) {
        return settingsStore.isAnalyticsFlagSet(key);
    }

    public void resetDefaults() {
        settingsStore.clearUserEntry();
    }
}
