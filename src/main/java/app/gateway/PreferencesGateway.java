/*
 * Reads and writes one string preference through PreferencesStore.
 */
package app.gateway;

import app.prescription.PreferencesStore;

public class PreferencesGateway  {
    private final PreferencesStore preferences;

    public PreferencesGateway(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    public String getStoredValue() {
        // Both methods use the same two literals, so changing one without the other stops reads
        // from finding saved values.
        return preferences.getString("sharedPreferences5", "column1");
    }

    public void setStoredValue(String value) {
        preferences.putString("sharedPreferences5","column1", value);
    }
}
