/*
 * Builds a SettingsRepository by casting the two untyped preference arguments to their store
 * types; a wrong type throws ClassCastException.
 */
package app.repository;

public abstract class SettingsRepositoryFactory implements dagger.internal.Factory {

  public static SettingsRepository create(Object accountPreferences,
      Object userPreferences,
      RemoteMapFetcher presentationRepository) {
    return new SettingsRepository((PreferenceFlagStore) accountPreferences, (UserPreferences) userPreferences,
        presentationRepository);
  }
}
