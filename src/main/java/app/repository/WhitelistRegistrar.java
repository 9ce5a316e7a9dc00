/*
 * Implements AnalyticsTracker by sending events and properties to a PathwayRemoteSource and
 * keeping one boolean flag in PreferencesStore. The flag lives in group "whitelist_registration"
 * under key "registered". trackScreenView and reset set it to true, flush removes it, and
 * isEnabled reads it.
 */
package app.repository;

import app.events.AnalyticsTracker;
import app.prescription.PreferencesStore;

import com.zenvemex.iycp.data.remote_data_source.PathwayRemoteSource;

public class WhitelistRegistrar implements AnalyticsTracker {

    private final PathwayRemoteSource remotePrefs;
    private final PreferencesStore localPrefs;

    WhitelistRegistrar(PathwayRemoteSource remotePrefs, PreferencesStore localPrefs) {
        this.remotePrefs = remotePrefs;
        this.localPrefs = localPrefs;
    }

    @Override
    public void trackEvent(String key, String value) {
        remotePrefs.dispatchPrimary(key, value);
    }

    @Override
    public void flush() {
        // Removing the key, rather than writing false, makes isEnabled fall back to its default of
        // false.
        localPrefs.removeKey("whitelist_registration", "registered");
    }

    @Override
    public void setUserProperty(String key, String value) {
        remotePrefs.dispatchSecondary(key, value);
    }

    @Override
    public boolean isEnabled() {
        // False until reset or trackScreenView has stored the flag.
        return localPrefs.getBoolean("whitelist_registration", "registered", false);
    }

    @Override
    public void reset() {
        localPrefs.putBoolean("whitelist_registration", "registered", true);
    }

    @Override
    public void trackScreenView(String primary, String secondary, String enabled) {
        remotePrefs.dispatchTertiary(primary, secondary, enabled);
        // The flag is set after the remote dispatch, so a throwing dispatch leaves it unchanged.
        reset();
    }
}
