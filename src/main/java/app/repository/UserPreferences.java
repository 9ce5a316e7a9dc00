/*
 * Stores user and session settings in two preference files, named by StorageKey.FILE_USER_OPTIONS
 * and StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS. Most keys join a caller prefix or suffix to
 * a fixed field name. Setters and getters come in pairs that must build the same key in the same
 * file; for example, setSessionFlagWithPrefix and isSecondarySessionFlagEnabled both use prefix +
 * "field20". Timestamps are epoch milliseconds taken from Calendar. shouldRefreshSession compares
 * one of them against a 30-day span. getOrderedTypes ranks four PhotoAction types by the
 * per-prefix counters that incrementCounter raises.
 */
package app.repository;

import app.events.ResourceProvider;
import app.model3.Department;
import app.model3.PhotoAction;
import app.model3.TimeSpan;
import app.model3.ViewMode;
import app.prescription.PreferencesStore;
import app.prescription.StorageKey;

import com.zenvemex.iycp.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserPreferences {
    private final PreferencesStore preferences;
    private final ResourceProvider resources;

    UserPreferences(PreferencesStore preferences, ResourceProvider resources) {
        this.preferences = preferences;
        this.resources = resources;
    }

    void saveSessionTimestamp(Calendar calendar) {
        // The key has no prefix, so one session timestamp is shared by all callers;
        // getLastSessionCalendar reads it and removeSessionEntries removes it.
        this.preferences.putLong(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), "field5", calendar.getTimeInMillis());
    }

    public void saveUserTimestamp(String str, String str2) {
        // The key is both strings followed by "field18"; getUserTimestamp must get the same pair,
        // and clearUserEntry removes keys by that same marker.
        this.preferences.putLong(StorageKey.FILE_USER_OPTIONS.toString(), str + str2 + "field18", Calendar.getInstance().getTimeInMillis());
    }

    void setSessionFlag(String str, boolean z) {
        // Read back by isAnalyticsFlagSet, which passes true as its default.
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), str + "field24", z);
    }

    void setUserFlag(boolean z) {
        this.preferences.putBoolean(StorageKey.FILE_USER_OPTIONS.toString(), "field1", z);
    }

    void setSessionFlagWithSuffix(String str, boolean z) {
        // The caller's string follows "field7" here, while most keys put it first; isRecordedFlag
        // builds the same shape with default false.
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), "field7" + str, z);
    }

    public void setSessionFlagWithPrefix(String str, boolean value) {
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), str + "field20", value);
    }

    public void setSecondaryFlag(String prefix, boolean value) {
        // Read by shouldRefreshSession and removed by removeSessionKeys.
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field22", value);
    }

    void setPlainSessionFlag(String prefix, boolean z) {
        // Read back by isLoginFlagSet, default true.
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field2", z);
    }

    public void saveItemName(String prefix, String code, Department.PatientType type) {
        // Only external-consultation codes store anything; any other code returns without writing.
        if (!Department.isExternalConsultation(code)) {
            return;
        }
        // The code is not part of the key, so the last external type saved for a prefix is the one
        // getHistoryItem returns; a null type here throws NullPointerException.
        this.preferences.putString(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), "field21" + prefix, type.getName());
    }

    public void saveSessionTimestampForKey(String prefix) {
        // The "field23" timestamp that shouldRefreshSession measures against its 30-day span.
        this.preferences.putLong(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field23", Calendar.getInstance().getTimeInMillis());
    }

    void saveAnalyticsHistoryMode(ViewMode mode) {
        // Stores the enum ordinal, so reordering ViewMode constants changes what existing stored
        // values mean when getAnalyticsHistoryMode reads them back.
        this.preferences.putInt(StorageKey.FILE_USER_OPTIONS.toString(), "field_show_analytics_history", mode.ordinal());
    }

    void markPinPromptAsked() {
        // Only ever written as true; no method here sets it back to false.
        this.preferences.putBoolean(StorageKey.FILE_USER_OPTIONS.toString(), "field_asked_to_set_pin", true);
    }

    boolean isSessionFlagSet(String prefix) {
        // Reads the "field6" key that setLoginFlag writes, with default false.
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field6", false);
    }

    public void removeSessionKeys(String prefix) {
        PreferencesStore sharedPreferences2 = this.preferences;
        StorageKey fileKey = StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS;
        // Removes both keys shouldRefreshSession consults for this prefix.
        sharedPreferences2.removeKey(fileKey.toString(), prefix + "field23");
        this.preferences.removeKey(fileKey.toString(), prefix + "field22");
    }

    public void removeSessionEntries() {
        PreferencesStore sharedPreferences2 = this.preferences;
        StorageKey fileKey = StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS;
        // Also removes the unprefixed session timestamp written by saveSessionTimestamp.
        sharedPreferences2.removeKeysContaining(fileKey.toString(), "field3");
        this.preferences.removeKey(fileKey.toString(), "field5");
    }

    // Inserts the video and photo actions by their stored counters, then returns the types in reverse order.
    public List getOrderedTypes(String prefix) {
        // Example: counters CHEMOTHERAPY 5, HEMATURIA 2, CREATE_VIDEO 3, CREATE_PHOTO 5. The
        // sorted values become [2, 3, 5, 5] with types [HEMATURIA, CREATE_VIDEO, CHEMOTHERAPY,
        // CREATE_PHOTO], and reversing gives CREATE_PHOTO, CHEMOTHERAPY, CREATE_VIDEO, HEMATURIA.
        int position;
        List timestampList = new ArrayList();
        List typeList = new ArrayList();
        PreferencesStore sharedPreferences2 = this.preferences;
        StorageKey fileKey = StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS;
        String fileName1 = fileKey.toString();
        PhotoAction definitionType1 = PhotoAction.CHEMOTHERAPY;
        // Counter keys are the prefix plus the PhotoAction's string form, the same keys
        // incrementCounter raises.
        timestampList.add(sharedPreferences2.getLong(fileName1, prefix + definitionType1));
        typeList.add(definitionType1);
        PreferencesStore sharedPreferences3 = this.preferences;
        String fileName2 = fileKey.toString();
        PhotoAction definitionType2 = PhotoAction.HEMATURIA;
        timestampList.add(sharedPreferences3.getLong(fileName2, prefix + definitionType2));
        typeList.add(definitionType2);
        // Orders the first two counters ascending, swapping types in step, so the binary searches
        // below work on a sorted list; equal values keep CHEMOTHERAPY first.
        if ((Long) timestampList.get(0) > (Long) timestampList.get(1)) {
            Collections.swap(timestampList, 0, 1);
            Collections.swap(typeList, 0, 1);
        }
        PreferencesStore sharedPreferences4 = this.preferences;
        String fileName3 = fileKey.toString();
        PhotoAction definitionType3 = PhotoAction.CREATE_VIDEO;
        long videoCount = sharedPreferences4.getLong(fileName3, prefix + definitionType3);
        // On a tie, the new type goes after the last equal value, so after the reverse it ranks
        // ahead of types with the same count.
        if (timestampList.contains(videoCount)) {
            position = timestampList.lastIndexOf(videoCount) + 1;
        } else {
            // Without a match, binarySearch returns minus the insertion point minus one; taking
            // the absolute value and subtracting one gives the insertion point. For example,
            // searching 3 in [2, 5] gives -2, so the position is 1.
            position = Math.abs(Collections.binarySearch(timestampList, videoCount)) - 1;
        }
        if (position == -1) {
            position = timestampList.size();
        }
        timestampList.add(position, videoCount);
        typeList.add(position, definitionType3);
        PreferencesStore sharedPreferences5 = this.preferences;
        String fileName4 = fileKey.toString();
        PhotoAction definitionType4 = PhotoAction.CREATE_PHOTO;
        long photoCount = sharedPreferences5.getLong(fileName4, prefix + definitionType4);
        // Same placement rule as for the video counter, now searching the three-element list.
        if (timestampList.contains(photoCount)) {
            position = timestampList.lastIndexOf(photoCount) + 1;
        } else {
            position = Math.abs(Collections.binarySearch(timestampList, photoCount)) - 1;
        }
        if (position == -1) {
            position = timestampList.size();
        }
        timestampList.add(position, photoCount);
        typeList.add(position, definitionType4);
        // Reversing puts the highest counter first; the values list is not reversed because only
        // the types are returned.
        Collections.reverse(typeList);
        return typeList;
    }

    public boolean isSecondarySessionFlagEnabled(String prefix) {
        // Default true: a prefix with nothing stored counts as enabled.
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field20", true);
    }

    public boolean hasSessionFlag17(String prefix) {
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field17");
    }

    String getStringPreference(String prefix) {
        // When nothing is stored for the prefix, the default is taken from the app's string
        // resources; saveSessionString writes this key.
        return this.preferences.getString(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field1", this.resources.getString(R.string.to_string));
    }

    Calendar getLastSessionCalendar() {
        Calendar instance = Calendar.getInstance();
        // Builds a Calendar from the shared timestamp written by saveSessionTimestamp.
        instance.setTimeInMillis(this.preferences.getLong(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), "field5"));
        return instance;
    }

    public long getUserTimestamp(String prefix, String suffix) {
        return this.preferences.getLong(StorageKey.FILE_USER_OPTIONS.toString(), prefix + suffix + "field18");
    }

    boolean isUserFlagSet() {
        return this.preferences.getBoolean(StorageKey.FILE_USER_OPTIONS.toString(), "field1");
    }

    public boolean shouldRefreshSession(String str) {
        PreferencesStore sharedPreferences2 = this.preferences;
        StorageKey fileKey = StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS;
        // The explicit "field22" flag forces a refresh regardless of age.
        if (sharedPreferences2.getBoolean(fileKey.toString(), str + "field22")) {
            return true;
        }
        // Otherwise refreshes when the "field23" timestamp is more than 30 days old; for example,
        // a timestamp saved 31 days ago returns true.
        if (Calendar.getInstance().getTimeInMillis() - this.preferences.getLong(fileKey.toString(), str + "field23") > TimeSpan.DAYS_30.getMillis()) {
            return true;
        }
        return false;
    }

    public Department.PatientType getHistoryItem(String str, String str2) {
        // Non-external codes always give null; only external consultations have a stored patient
        // type.
        if (!Department.isExternalConsultation(str2)) {
            return null;
        }
        return Department.PatientType.fromName(this.preferences.getString(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), "field21" + str));
    }

    ViewMode getAnalyticsHistoryMode() {
        // Indexes ViewMode.values() by the stored ordinal, so a stored value outside the enum's
        // range throws ArrayIndexOutOfBoundsException.
        return ViewMode.values()[this.preferences.getInt(StorageKey.FILE_USER_OPTIONS.toString(), "field_show_analytics_history")];
    }

    public long getValidityMillis(String prefix) {
        return this.preferences.getLong(StorageKey.FILE_USER_OPTIONS.toString(), prefix + "MilisegundosValidezLoginAcciones");
    }

    boolean isPinPromptAsked() {
        return this.preferences.getBoolean(StorageKey.FILE_USER_OPTIONS.toString(), "field_asked_to_set_pin");
    }

    public void incrementCounter(String prefix, PhotoAction definitionType) {
        PreferencesStore sharedPreferences2 = this.preferences;
        StorageKey fileKey = StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS;
        // Reads the current counter and writes it back plus one under the same key that
        // getOrderedTypes reads.
        long count = sharedPreferences2.getLong(fileKey.toString(), prefix + definitionType);
        this.preferences.putLong(fileKey.toString(), prefix + definitionType, count + 1);
    }

    boolean isConfirmedSessionFlag(String prefix) {
        // Paired with setPinFlag through the "field19" key, default true.
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field19", true);
    }

    boolean isRecordedFlag(String suffix) {
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), "field7" + suffix, false);
    }

    boolean isLoginFlagSet(String prefix) {
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field2", true);
    }

    boolean isAnalyticsFlagSet(String prefix) {
        return this.preferences.getBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field24", true);
    }

    public void clearUserEntry() {
        // Removes the "field18" user timestamps that saveUserTimestamp writes.
        this.preferences.removeKeysContaining(StorageKey.FILE_USER_OPTIONS.toString(), "field18");
    }

    public void setConsentFlag(String prefix, boolean flag) {
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field17", flag);
    }

    public void setLoginFlag(String prefix, boolean flag) {
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), prefix + "field6", flag);
    }

    public void saveUserOptions(Map map) {
        // Every map entry is written as a long into the user options file.
        this.preferences.putAllLongs(StorageKey.FILE_USER_OPTIONS.toString(), map);
    }

    void saveSessionString(String str, String str2) {
        this.preferences.putString(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), str + "field1", str2);
    }

    void setPinFlag(String str, boolean z) {
        this.preferences.putBoolean(StorageKey.SESSION_PERSISTENT_FILE_USER_OPTIONS.toString(), str + "field19", z);
    }
}
